/*
 * Builds a white panel of five numbered buttons, laid out two per row by a GridBagLayout on an
 * inner panel, and turns clicks into drawing commands. Buttons 1 and 3 set GridPanel's function
 * through its static setFunction. Buttons 2, 3 and 4 send string commands to the IActions object
 * passed to setIface, which must be set before those buttons are clicked. Buttons 2 and 4 flip a
 * flag on each click, so repeated clicks alternate between two commands.
 */
package org.cyvevo.draw;

import java.awt.Color;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Panel2 extends JPanel
{
    JButton jbPointer, jbDotted, jbClear,jbSnap, jb5;
    /**
     * Receiver of the string commands; it stays null until setIface is called, and the handlers
     * for buttons 2, 3 and 4 call it.
     */
    IActions iact;
    boolean snap = true;
    /**
     * snap starts true and dotted false, so the first click on button 4 sends "GF" and the first
     * on button 2 sends "DOT".
     */
    boolean dotted = false;

    public void setIface(IActions iface)
	{
		System.out.println("SEt the iface");
		iact=iface;
	}
	
    public Panel2()
    {


	System.out.println("there a new shagging p2 for ya");
	jbPointer = new JButton("1");
	jbDotted = new JButton("2");
	jbClear = new JButton("3");
	jbSnap = new JButton("4");
	jb5 = new JButton("5");

	
	Container cp = new JPanel();
	this.setBackground(Color.white);

	jbPointer.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    LineEvent();
		}
	    });


	jbDotted.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    System.out.println("Line Clicked");
		    DottedLine();
		}
	    });

	jbClear.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    Clear();
		}
	    });

	 jbSnap.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		   
		    Snap();
		
		}
	    });


	GridBagLayout g = new GridBagLayout();
	GridBagConstraints c = new GridBagConstraints();
	cp.setLayout(g);
	c.ipady =0;
	// Buttons fill a two-column grid: 1 and 2 on row 0, 3 and 4 on row 1, and 5 alone at column 0
	// of row 2.
	c.weightx = 1.0;  c.weighty = 1.0; c.gridwidth = 1; c.anchor = GridBagConstraints.NORTH;
	c.gridx = 0; c.gridy = 0; g.setConstraints(jbPointer, c);
	cp.add(jbPointer);
	
	c.weightx = 1.0;  c.weighty = 1.0;
	c.gridx = 1; c.gridy = 0;  c.anchor = GridBagConstraints.NORTH;
	g.setConstraints(jbDotted, c);
	cp.add(jbDotted);
	
	c.weightx = 1.0;  c.weighty = 1.0;
	c.gridx = 0; c.gridy = 1; g.setConstraints(jbClear, c);
	cp.add(jbClear);

	c.weightx = 1.0;  c.weighty = 1.0;
	c.gridx = 1; c.gridy = 1; c.anchor = GridBagConstraints.NORTH;g.setConstraints(jbSnap, c);
	cp.add(jbSnap);

	
	c.weightx = 1.0;
	c.gridx = 0; c.gridy = 2;  c.anchor = GridBagConstraints.NORTH;
	g.setConstraints(jb5, c);
	cp.add(jb5);
	add(cp);
  
    }//cons

    
     public void LineEvent()
     {

	GridPanel.setFunction(0);
	 
     }

     public void DottedLine()
     {
	 
	 // Sends the command for the current state and then flips the flag, so clicks alternate "DOT",
	 // "DF", "DOT" and so on.
	 if(dotted)
	 {
	     iact.CallAction("DF");
	     dotted=false;
	 }
	 else
	 {
	     iact.CallAction("DOT");
	     dotted= true;
	 }
     }

     
     public void Snap()
     {
	 if(snap)
	 {
	     iact.CallAction("GF");
	     snap = false;
	 }
	 else
	 {
	     iact.CallAction("GT");
	     snap = true;
	 }
     }

     public void Clear()
     {
	 // Sets GridPanel's function to 2 before sending "S" to the IActions receiver.
	 GridPanel.setFunction(2);
  	 iact.CallAction("S");
     }

}//class
