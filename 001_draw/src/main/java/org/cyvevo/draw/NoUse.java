/*
 * Opens a window showing a GridPanel, built with a reference to this frame, inside a scroll pane
 * that asks for 50 by 50 pixels; closing the window disposes it.
 */
package org.cyvevo.draw;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class NoUse extends JFrame {

        //A frame showing a GridPanel inside a scroll pane
       public NoUse()
    {
	
	    JScrollPane jsp;
	    GridPanel gp = new GridPanel(this);
	    
	   
	    jsp = new JScrollPane(gp);
	   jsp.setPreferredSize(new Dimension(50,50));
	    gp.revalidate();
	    getContentPane().add(jsp);
	    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
	    show();
	    this.setVisible(true);
	

	
    }
    
    public static void main(String args[])
    {
	new NoUse();
    }
}
