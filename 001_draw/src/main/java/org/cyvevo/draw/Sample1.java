/*
 * Applet whose paint draws three short lines showing BasicStroke caps: a 9-pixel gray round-capped
 * horizontal line, then 6-pixel blue butt-capped and red square-capped vertical lines.
 */
package org.cyvevo.draw;

import java.applet.Applet;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class Sample1 extends Applet {
	/**
	 * Overwritten with the current Graphics on every paint call.
	 */
	Graphics2D g2;
	
    public void init() {
    	}
    

    public void paint(Graphics g) {
    	Point2D.Double firstPoint;
      	Point2D.Double secondPoint;
      	firstPoint = new Point2D.Double(10, 20);
      	secondPoint = new Point2D.Double(20, 20);
      	g2 = (Graphics2D) g; 
      	
      	Line2D line = new Line2D.Double();

      	line.setLine(firstPoint, secondPoint);
      	BasicStroke newPen = new BasicStroke(9,BasicStroke.CAP_ROUND,BasicStroke.JOIN_MITER);
      	
      	g2.setColor(Color.gray);
        g2.setStroke(newPen);
        g2.draw(line);
        
        
      	// The same Line2D object is reused. Each setStroke call replaces the previous stroke on
      	// g2, so the stroke must be set before each draw.
      	line.setLine(30,10,30,30);
      	BasicStroke newPen2 = new BasicStroke(6,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND);
      	g2.setColor(Color.blue);
        g2.setStroke(newPen2);
      	g2.draw(line);
      	
    	line.setLine(40,10,40,30);
      	// A square cap extends each end by half the width, 3 pixels here, which butt caps do not
      	// do.
      	BasicStroke newPen4 = new BasicStroke(6,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_ROUND);
      	g2.setColor(Color.red);
        g2.setStroke(newPen4);
      	g2.draw(line);
      	
    }
    
   
}
