/*
 * A line segment whose integer endpoints are stored already divided by a zoom level, with an
 * optional colour and stroke. Two Draw overloads paint it with drawLine and restore the caller's
 * colour, while the Graphics overload draws nothing. getSlope and getC give the y = mx + c form of
 * the line, and drawThickLine fills a rectangle around any segment passed to it.
 */
package org.cyvevo.draw;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.io.Serializable;

public class  TgLine extends TgShape implements Serializable
{

	 int x1,y1;
     int x2,y2;
     int zoomLvl;
     Stroke s1;
     Color lineColor = null;
     boolean thickOrThin;
     boolean isDotted = false;
     boolean partOfAnswer = false;
     public void setIsDottted(boolean isDotted)
     {
    	 this.isDotted = isDotted;
     }
     public boolean getIsDotted()
     {
    	 return isDotted;
     }
     public int getX1()
     {
     	return this.x1;
     }
     public int getY1()
     {
     	return this.y1;
     }
     public int getX2()
     {
     	return this.x2;
     }
     public int getY2()
     {
     	return this.y2;
     }
     public void setX1(int x1)
     {
     	this.x1 = x1;
     }
     public void setY1(int y1)
    {
    	this.y1 = y1;
    }
    public void setX2(int x2)
    {
    	this.x2 = x2;
    }
    public void setY2(int y2)
    {
    	this.y2 = y2;
    }
     public void setStroke(Stroke s1)
     {
     	this.s1 = s1;
     }
     public void setZoomLvl(int zoomLvl)
     {
     	this.zoomLvl = zoomLvl;
     }
     public void setThickOrThin(boolean thickOrThin)
     {
     	this.thickOrThin = thickOrThin;
     }
     public void setColor(Color lineColor)
     {
     	this.lineColor = lineColor;
     }
    
    /**
     * For (0,0)-(2,3) the slope is 3/2 = 1.5. A vertical segment returns 1.
     */
    public float getSlope()
    {
    	if(x2-x1 != 0)
    		return (float)(y2-y1)/(x2-x1);
    	else 
    		return 1;
    }
    
    /**
     * The intercept comes from y1 - m*x1. For (1,3)-(3,7), m = 2 and c = 1. For a vertical line
     * the slope of 1 gives y1 - x1.
     */
    public float getC()
    {
    	return y1 - getSlope()*x1;
    }
    
    	
    
	public void Draw(Graphics2D g)
    {
		// The black default is written into the field, so it stays for later calls.
		if(lineColor == null)
			lineColor = Color.black;
		
        Color tmpc = g.getColor();
        g.setColor(lineColor);
        g.drawLine(x1,y1,x2,y2);
        g.setColor(tmpc);
    }
    /**
     * Sets stroke s1, where the line has one, on g and leaves it set. Only the colour is restored.
     */
    public void Draw(Graphics2D g,boolean fill)
    {
    	if(s1 != null)
    		g.setStroke(s1);
    	
		if(lineColor == null)
			lineColor = Color.black;
		
        Color tmpc = g.getColor();
        g.setColor(lineColor);
        g.drawLine(x1,y1,x2,y2);
        g.setColor(tmpc);
    }
    
    public void Draw(Graphics g)
    {
    }
    
    public void setMyStroke(Stroke s1)
    {
    	this.s1 = s1;
    }
    
    /**
     * Integer division truncates, so x1 = 25 at zoom 2 is stored as 12. A zoom of 0 throws
     * ArithmeticException.
     */
    public TgLine(int x1,int y1,int x2, int y2,int zoomLvl,Stroke s1)
    {
    	this.x1 = x1/zoomLvl;
    	this.y1 = y1/zoomLvl;
    	this.x2 = x2/zoomLvl;
    	this.y2 = y2/zoomLvl;
    	this.zoomLvl = zoomLvl;
    	this.s1=s1;
    }
    public TgLine(int x1,int y1,int x2, int y2,int zoomLvl)
    {
    	this.x1 = x1/zoomLvl;
    	this.y1 = y1/zoomLvl;
    	this.x2 = x2/zoomLvl;
    	this.y2 = y2/zoomLvl;
    	this.zoomLvl = zoomLvl;
    }
    public TgLine(int x1,int y1,int x2, int y2,int zoomLvl,Color lineColor,boolean thickOrThin,Stroke s1)
    {
    	this.x1 = x1/zoomLvl;
    	this.y1 = y1/zoomLvl;
    	this.x2 = x2/zoomLvl;
    	this.y2 = y2/zoomLvl;
    	this.lineColor = lineColor;
    	this.thickOrThin = thickOrThin;
    	this.s1 = s1;
    }
    
    /**
     * Divides the already stored coordinates again, so the effect compounds: 40 after refresh(2)
     * twice becomes 10.
     */
    public void refresh(int zoomLvl)
    {
    	x1/=zoomLvl;
    	y1/=zoomLvl;
    	x2/=zoomLvl;
    	y2/=zoomLvl;
    	this.zoomLvl = zoomLvl;
    }
    
    /**
     * Uses only its parameters, not the line's fields. It offsets both endpoints by half the width
     * at right angles to the segment. For (0,0)-(10,0) with width 4: scale = 0.2, ddx = -0.0, and
     * ddy = 2. After adding ±0.5 and truncating, dx = 0 and dy = 2, giving corners (0,2), (0,-2),
     * (10,-2) and (10,2).
     */
    public void drawThickLine(Graphics2D g, int x1, int y1, int x2, int y2, int lineWidth, Color color) {
    	  // The thick line is in fact a filled polygon
    	  g.setColor(color);
    	  int dX = x2 - x1;
    	  int dY = y2 - y1;
    	  // line length
    	  double lineLength = Math.sqrt(dX * dX + dY * dY);

    	  double scale = lineWidth / (2 * lineLength);

    	  // The x,y increments from an endpoint needed to create a rectangle...
    	  double ddx = -scale * dY;
    	  double ddy = scale * dX;
    	  ddx += (ddx > 0) ? 0.5 : -0.5;
    	  ddy += (ddy > 0) ? 0.5 : -0.5;
    	  int dx = (int)ddx;
    	  int dy = (int)ddy;

    	  // Now we can compute the corner points...
    	  int xPoints[] = new int[4];
    	  int yPoints[] = new int[4];

    	  xPoints[0] = x1 + dx; yPoints[0] = y1 + dy;
    	  xPoints[1] = x1 - dx; yPoints[1] = y1 - dy;
    	  xPoints[2] = x2 - dx; yPoints[2] = y2 - dy;
    	  xPoints[3] = x2 + dx; yPoints[3] = y2 + dy;

    	  g.fillPolygon(xPoints, yPoints, 4);
    	}
    
    public void setWhetherPartOfAnswer(boolean partOfAnswer)
    {
    	this.partOfAnswer = partOfAnswer;
    }
    
    public boolean partOfAns()
    {
    	return partOfAnswer;
    }
    /**
     * Prints as "(x1:1,y1:2)(x2:3y2:4)", with no comma between x2 and y2.
     */
    public String toString()
    {
    	return "(x1:"+x1+",y1:"+y1 +")" +"(x2:"+x2+"y2:"+y2+")";
    }
    
}
