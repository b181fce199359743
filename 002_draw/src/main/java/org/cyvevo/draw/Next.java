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

/**
 * Applet holding the toolbar and the drawing tab. Each button sends an action code to iact.
 */
public class Next extends JApplet
{
	protected JToolBar m_toolBar;
	private JTabbedPane tabbedPane = null;
	/**
	 * Set by the GridPanel constructor. A click before that would fail, and init creates the
	 * GridPanel before showing anything.
	 */
	IActions iact;
	
	public void setIface(IActions a)
	{
		System.out.println("SEt the iface");
		iact = a;
	}
	
	JToggleButton submitButton = null;
	/**
	 * Called only after a correct CHECK. Needs init to have run.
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
    
   // Starts selected, which matches GridPanel's starting mode: no pointer, no dots, no erase.
   AbstractButton redrawFullButton = new JToggleButton("Draw", true);
    redrawFullButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("DF");   } });
    m_toolBar.add(redrawFullButton);
    
    AbstractButton eraseIconButton = new JToggleButton("Erase", false);
    	eraseIconButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("ERASE"); } });
    m_toolBar.add(eraseIconButton);
   
    // Sends "S", which clears the user's lines and enters pointer mode.
    AbstractButton startFullButton = new JToggleButton("RefreshDrawing 3", false);
    	startFullButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { iact.CallAction("S");  } });
    m_toolBar.add(startFullButton);
    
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
    
    
    
	// Only one toggle is selected at a time. Save and Submit stay selected after a click until
	// another button is pressed.
	ButtonGroup bgroup =  new ButtonGroup();
	bgroup.add(redrawFullButton);
	bgroup.add(eraseIconButton);
	bgroup.add(startFullButton);
	bgroup.add(dottedButton);
	bgroup.add(pointerButton);
	bgroup.add(saveButton);
	bgroup.add(submitButton);
	
 	
    // The constructor registers the panel with setIface and fetches the server lines.
    GridPanel g = new GridPanel(this);
    		g.setBorder(new EtchedBorder());
        g.setLayout(new FlowLayout());
       
     
        JComponent q2 = new JPanel();
        q2.setBorder(new EtchedBorder());
        getContentPane().add(m_toolBar,BorderLayout.NORTH);
        
        getContentPane().add(new JButton("123"),BorderLayout.SOUTH);
      
        tabbedPane.addTab("Drawing ",g);
         tabbedPane.addTab("Explanation",q2);
        getContentPane().add(tabbedPane,BorderLayout.CENTER);
       
	 show();
    setVisible(true);
  
  }
  
  /**
   * Constructs the applet without calling init, so no toolbar or panel is built.
   */
  public static void main(String[] args)
  {
   	new Next();
  }
}
