/*
 * Draws a light grey grid with 40-pixel spacing and lets the user drag out one straight line whose
 * end point snaps to the nearest grid crossing. The panel registers itself as its own mouse and
 * motion listener in init. From there, mousePressed stores the raw start point in x1y1, while
 * mouseDragged and mouseReleased store the snapped end point in x2y2 and request a repaint. paint
 * then redraws the grid and the line from those two shared points. Only one line is kept, because
 * each press replaces the start point.
 */
package org.cyvevo.draw;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.SwingUtilities;

public class AppPanel extends Applet implements MouseListener, MouseMotionListener
{
	Graphics2D g2;
	private int panelW, panelH;
	private Rectangle oldPanelBounds, newPanelBounds;   
	private Image offscreenImage;
	private Graphics offscreenGraphics;
	Robot robot;
	boolean snap = false;
	boolean drawCompInProgress = true;

	Point x1y1 = new Point(0,0);
	Point x2y2 = new Point(0,0);

	int x1,y1,x2 = 0, y2 = 0;

	public void init()
	{
		try
		{
			// If Robot creation fails, the error is only printed and robot stays null.
			robot = new Robot();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		addMouseListener(this);
		addMouseMotionListener(this);
		setBackground(Color.white);
		snap = false;
	}

	public void paint(Graphics g)
	{
		g2 = (Graphics2D) g;
		int gridSize = 40;
		// Bounds are read again on every paint so the grid follows resizing; mouseClicked reads
		// newPanelBounds, so it depends on paint having run at least once.
		newPanelBounds = getBounds();
		panelW = newPanelBounds.width;
		panelH = newPanelBounds.height;
		// DRAW A GRID PATTERN
		g2.clearRect(0,0,panelW,panelH);
		g2.setColor(new Color(.9f,.9f,.9f));
		// Lines start at gridSize rather than 0, so the panel's own top and left edges get no grid
		// line.
		for (int y= gridSize; y<panelH; y+=gridSize)
		{
			g2.drawLine(0,y,panelW,y);
		}
		
		for (int x= gridSize; x<panelW; x+=gridSize)
		{
			g2.drawLine(x,0,x,panelH);
		}
		g2.setColor(Color.black);
		g2.drawLine(40,40,40,260);
		// These locals hide the int fields of the same names; the drawn line comes only from the
		// two Point fields.
		int x1 = new Double(x1y1.getX()).intValue();
		int y1 = new Double(x1y1.getY()).intValue();
		int x2 = new Double(x2y2.getX()).intValue();
		int y2 = new Double(x2y2.getY()).intValue();

		System.out.println(x1);System.out.println(y1);System.out.println(x2);System.out.println(y2);
		// A zero coordinate is taken to mean no point yet, so nothing is drawn before the first
		// press and drag; y2 is not tested, and a start point on the top or left edge also skips
		// the line.
		if(x1 != 0 && y1 != 0 && x2 != 0)
		{
			System.out.println("Drawing a line now at some stage");
			g2.drawLine(x1,y1,x2,y2);
		}	
		
	
	}

	public void mousePressed(MouseEvent evt)
	{
		System.out.println("Pressed");
		// The start point is stored as pressed, not snapped, unlike the end point set by drag and
		// release.
		x1y1 = new Point(evt.getX(), evt.getY());
			
	}



	public void  mouseMoved(MouseEvent evt)
	{
		setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
	int mx = evt.getX();
	int my = evt.getY();
	int x, y = 0;
	// snap to the nearest grid line
	int remainder = mx % 40;
	if(remainder <= 20)
		x = mx-remainder;
	else
		x=(mx+(40-remainder));
	
		
	
	remainder = my % 40;
	if(remainder <= 20)
		y = my-remainder;
	else
		y=(my+(40-remainder));
	
	

	Point p = new Point(x,y);
	// Converts the snapped point in place to screen coordinates.
	SwingUtilities.convertPointToScreen(p, AppPanel.this);
	

	// Sleeps 300 milliseconds on the thread that delivers the event, so later mouse events wait
	// for that time.
	try{Thread.currentThread().sleep(300);}catch(Exception ex){ex.printStackTrace();}	
	} 

	public void mouseDragged(MouseEvent evt)
	{
		System.out.println("Mouse Dragged**");
		int mx = evt.getX();
		int my = evt.getY();
		int x, y = 0;
		int remainder = mx % 40;
		if(remainder <= 20)
			x = mx-remainder;
		else
			x=(mx+(40-remainder));
	
		remainder = my % 40;
		if(remainder <= 20)
			y = my-remainder;
		else
			y=(my+(40-remainder));
		// Uses the same nearest-40 rounding as mouseMoved; replacing x2y2 and repainting makes the
		// line follow the drag.
		x2y2 = new Point(x,y);
		repaint();


	}

	public void mouseReleased(MouseEvent evt)
	{
		System.out.println("Mouse Release");
		int mx = evt.getX();
		int my = evt.getY();
		int x, y = 0;
		int remainder = mx % 40;
		if(remainder <= 20)
			x = mx-remainder;
		else
			x=(mx+(40-remainder));
	
		remainder = my % 40;
		if(remainder <= 20)
			y = my-remainder;
		else
			y=(my+(40-remainder));
		x2y2 = new Point(x,y);
		repaint();
		// The released, snapped point stays as the final end; the logged values are the raw event
		// position, not the snapped one.
		System.out.println((new Double(x1y1.getX())).intValue()  + ":" + (new Double(x1y1.getY())).intValue()  + ":" + evt.getX() + ":" + evt.getY());
	}

	public void mouseClicked(MouseEvent evt)
	{
		System.out.println("x is " + evt.getX() + "y is " + evt.getY());

		System.out.println("Click");
		snap = false;	
		System.out.println("?" + getAlignmentX());
		System.out.println("?" + getAlignmentY());
		System.out.println("Location " + getLocation());
		System.out.println("Location on Screen :" + getLocationOnScreen());

		System.out.println("Panel x " + getX());
		System.out.println("Panel y " + getY());

		Point p = evt.getPoint();
		System.out.println("->" + p.getX() + p.getY());
		panelW = newPanelBounds.width;
		panelH = newPanelBounds.height;
		System.out.println("Panel W =" + panelW);
		System.out.println("Panel H =" + panelH);

		
	}

	public void mouseEntered(MouseEvent evt)
	{
		System.out.println("Mouse Entered");
	}

	public void mouseExited(MouseEvent evt)
	{
		System.out.println("Mouse Exited");
	}
}
