/*
 * Applet with a toolbar of toggle buttons. Each button's listener sends a fixed action string to
 * iact, the IActions target that the GridPanel built in init registers through setIface. All
 * buttons share one group, so only one stays pressed. The grid sits in the first tab.
 */
package org.cyvevo.draw;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.border.EtchedBorder;

public class Next extends JApplet
{
	protected JToolBar m_toolBar;
	private JTabbedPane tabbedPane = null;
	/**
	 * Null until a GridPanel built with this applet calls setIface. init creates that panel after
	 * the listeners are attached, so it is set before any click can reach them.
	 */
	IActions iact;
	
	public void setIface(IActions a)
	{
		System.out.println("SEt the iface");
		iact = a;
	}
	
	JToggleButton submitButton = null;
	/**
	 * submitButton exists only after init. GridPanel calls this after a correct CHECK.
	 */
	public void disableSubmit()
	{
		submitButton.setEnabled(false);
	}


  public void init()
  {
    setSize(450,350);
	tabbedPane = new JTabbedPane();
	
  	m_toolBar = new JToolBar();
    
   AbstractButton drawButton = new JToggleButton("Draw", true);
    drawButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("DF");   } });
    m_toolBar.add(drawButton);
    
    AbstractButton eraseButton = new JToggleButton("Erase", false);
    	eraseButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("ERASE"); } });
    m_toolBar.add(eraseButton);
   
    // Sends S, which clears the user's lines and switches the panel to pointer mode.
    AbstractButton refreshButton = new JToggleButton("RefreshDrawing 3", false);
    	refreshButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("S");  } });
    m_toolBar.add(refreshButton);
    
   AbstractButton dottedButton = new JToggleButton("Construction Lines", false);
    	dottedButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("DOT"); } });
    m_toolBar.add(dottedButton);
      
   AbstractButton pointerButton = new JToggleButton("Pointer", false);
    pointerButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("POINTER");   } });
    m_toolBar.add(pointerButton);
    
   AbstractButton saveButton = new JToggleButton("Save", false);
    saveButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("SAVE");   } });
    m_toolBar.add(saveButton);
    
    submitButton = new JToggleButton("Submit Answer", false);
    submitButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("CHECK");   } });
    m_toolBar.add(submitButton);
    
    
    
	// Being grouped, the buttons are mutually exclusive, so Save or Submit stays pressed until
	// another button is chosen.
	ButtonGroup bgroup =  new ButtonGroup();
	bgroup.add(drawButton);
	bgroup.add(eraseButton);
	bgroup.add(refreshButton);
	bgroup.add(dottedButton);
	bgroup.add(pointerButton);
	bgroup.add(saveButton);
	bgroup.add(submitButton);
	
 	
    // The constructor registers this applet's target and fetches the server lines, so init waits
    // on that fetch.
    GridPanel grid = new GridPanel(this);
    		grid.setBorder(new EtchedBorder());
        grid.setLayout(new FlowLayout());
       
     
        JComponent explanation = new JPanel();
        explanation.setBorder(new EtchedBorder());
        getContentPane().add(m_toolBar,BorderLayout.NORTH);
        
        getContentPane().add(new JButton("123"),BorderLayout.SOUTH);
      
        tabbedPane.addTab("Drawing ",grid);
         tabbedPane.addTab("Explanation",explanation);
        getContentPane().add(tabbedPane,BorderLayout.CENTER);
       
	 show();
    setVisible(true);
  
  }
  
  public static void main(String[] args)
  {
   	// Only constructs the applet: without a call to init no toolbar or panel is built.
   	new Next();
  }
}
