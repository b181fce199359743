/*
 * Abstract base for drawable shapes: three Draw overloads and a zoom-level refresh, all abstract.
 */
package org.cyvevo.draw;

import java.awt.Graphics;
import java.awt.Graphics2D;

public abstract class TgShape
{
	public abstract void Draw(Graphics2D g2d);
	public abstract void Draw(Graphics2D g2d,boolean fill);
	public abstract void Draw(Graphics g);
	public abstract void refresh(int zoomLvl);
}
