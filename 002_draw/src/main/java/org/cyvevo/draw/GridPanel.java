/*
 * Grid drawing panel. A mouse press and a mouse release are snapped to a 40-pixel grid, and the
 * pair becomes a TgLine in shapes; dragging moves a preview end that paint draws. In erase mode a
 * press removes nearby lines instead. At construction, lines read from a server are split into
 * shapesFromServer, which are drawn under the user's lines, and answerShapes, which CHECK compares
 * against. CallAction is reached through IActions from the toolbar; it switches modes and runs
 * checking and XML export. Status text goes to Next when one was given, otherwise to MainFrame.
 */
package org.cyvevo.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GridPanel extends JPanel implements MouseListener,MouseMotionListener,IActions{
	
	/**
	 * Set at the start of every paint. drawZLine uses it, so it is meaningful only once paint has
	 * run. Being static, it is shared by all panels.
	 */
	static Graphics2D g2;
	private int panelW, panelH;
	private Rectangle oldPanelBounds,newPanelBounds;		
	private Image offscreenImage;
	private Graphics offscreenGraphics;
	boolean drawCompInProgress = true;
	final String strTitle = "Results of Submission";
	final String strCorrect = "Well done ! The answer you submitted was correct";
	final String strIncorrect = "Sorry. Thats answer was not correct. Please try again";
	
	boolean eraseMode = false;
	Stroke currentStroke;
	Stroke regular;
	Stroke dottedStroke;
	boolean dotted =false;
	
	/**
	 * When false, roundPt returns coordinates unchanged.
	 */
	boolean snapToGrid = true;
	static int function =0;
	
	/**
	 * x1y1 is the snapped start of the line being drawn and x2y2 the preview end. mouseReleased
	 * resets x2y2 to (0,0), which stops paint from drawing the preview.
	 */
	Point x1y1  = new Point(0,0);
	Point x2y2  = new Point(0,0);

	/**
	 * Snapped start from mousePressed and end from mouseReleased, used to build the stored line.
	 */
	int x1,y1,x2;
	int y2 = 0;
	
	/**
	 * The user's own lines. removeLine, CHECK and SAVE cast every element to TgLine.
	 */
	Vector shapes;
	Vector shapesFromServer;
	Vector answerShapes;
	
	MainFrame mf;
	
	Next n;
	/**
	 * Point names handed out in order by SAVE.
	 */
	String letters[] = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};
	
	
	JPanel p = new JPanel();
	boolean pointer = false;
	
	/**
	 * Only creates the three lists. It registers no listeners, builds no dotted stroke and loads
	 * nothing from the server.
	 */
	public GridPanel(JFrame f){
		shapes = new Vector();
		shapesFromServer = new Vector();
		answerShapes = new Vector();
		}

		/**
		 * Registers for mouse events and builds the dotted stroke (10 pixels drawn, 5 skipped). It
		 * then registers with Next, so toolbar buttons reach CallAction, and loads the server
		 * lines.
		 */
		public GridPanel(Next n2){
		n=n2;
		shapes = new Vector();
		shapesFromServer = new Vector();
		answerShapes = new Vector();
			addMouseListener(this);
			addMouseMotionListener(this);
		setBackground(Color.red);
		
    float [] arrFloats = { 10.0f, 5.0f  };
    dottedStroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, arrFloats, 0);
		
		repaint();
		n.setIface(this);
		
		getPoints();
		}
		
		/**
		 * Same setup as the Next constructor, but it registers through the MainFrame's second
		 * panel.
		 */
		public GridPanel(MainFrame f){
		shapes = new Vector();	
		shapesFromServer = new Vector();
		answerShapes = new Vector();	
			
		mf=f;
		
		addMouseListener(this);
		addMouseMotionListener(this);
		
		setBackground(Color.black);
		
    float [] arrFloats = { 10.0f, 5.0f  };
    dottedStroke = new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, arrFloats, 0);
		
		f.getPanel2().setIface(this);
		
		
		
		repaint();
		getPoints();
		
		}
		
                                                                                                                                              
    /**
     * Clears the panel and draws light grid lines every 40 pixels, starting at 40. It then draws
     * server lines, then user lines over them, then the drag preview.
     */
    public void paint(Graphics g) {
     g2 = (Graphics2D)g;
    
     int count ;    
     
     int gridBox =40;
     newPanelBounds = getBounds();
    panelW = newPanelBounds.width;
    panelH = newPanelBounds.height;
    
     g2.clearRect(0, 0, panelW, panelH);
    
    // draw the grid
    g2.setColor(new Color(0.9F,0.9F,0.9F));
    for( count=gridBox; count< panelH; count+=gridBox)
           g2.drawLine(0, count, panelW, count);
    for( count=gridBox; count< panelW; count+=gridBox)
           g2.drawLine(count, 0, count, panelH);
                                                                                                                                       
    g2.setColor(Color.black);
    // The stroke is read before drawZLine can replace it with the dotted one, so regular keeps the
    // Graphics' own stroke.
    regular = g2.getStroke();
    drawZLine();    
    
    
    
    
    for(int i=0 ; i <  shapesFromServer.size() ; i++){
	    TgShape sh = (TgShape) shapesFromServer.elementAt(i);
	    	   	   sh.refresh(1);
	   	  
	    	  sh.Draw(g2,true);
    }
    
   
   
     for(int i=0 ; i <  shapes.size() ; i++){
	    TgShape sh = (TgShape) shapes.elementAt(i);
	    	   	   sh.refresh(1);
	   	  
	    	  sh.Draw(g2,true);
    }
   
    
    // preview of the line currently being dragged
    int x1,y1,x2,y2;
    	   			  x1 = new Double(x1y1.getX()).intValue();
    	   			  
    	   			  y1 = new Double(x1y1.getY()).intValue();
    	   			 
    	   			  x2= new Double(x2y2.getX()).intValue();
    	   			  y2 = new Double(x2y2.getY()).intValue();
    	   			    	   			  
    	   			  // The preview is drawn only when the start x, the start y and the end x are
    	   			  // all nonzero, so a drag starting on row or column 0 shows no preview.
    	   			  // drawZLine first reapplies the dotted or regular stroke for the current
    	   			  // mode.
    	   			  if(x1 != 0 && y1 != 0 &&   x2!=0)
    	   			  {
    drawZLine(); 			  
    g2.drawLine(x1,y1,x2,y2); 
    	   			  }
    	   			 
   }
	
	
	
	
	/**
	 * Removes every line that passes within epsilon pixels of (x,y). For line (0,0)-(40,0), a click
	 * at (20,3) removes it, but (60,0) keeps it. Every element must be a TgLine.
	 */
	public void removeLine(int x,int y )
	{
	System.out.println( " OK TRYING");	
	
		for( int i=0 ; i< shapes.size() ;i++)		{
		
		TgLine t = (TgLine)shapes.elementAt(i);
		
		int epsilon = 14;
		boolean inCloseProximity = false;
	if ( Line2D.ptSegDist(t.getX1(), t.getY1(), t.getX2(), t.getY2(), x, y) < epsilon)
	 inCloseProximity=true;
		
		
		if(inCloseProximity)
		{
			System.out.println( "MAN Oh Man");			
		// i-- makes the element that shifts into slot i get tested next; without it the line after
		// a removed one would be skipped.
		shapes.removeElementAt(i--);
		this.repaint();
		}
		}		
	
	}
	
	/**
	 * Erase is tested before pointer because ERASE also sets pointer. Otherwise the press records
	 * the snapped start point.
	 */
	public void mousePressed(MouseEvent evt){
		
 // This is when the 1st point is set
   	if ( eraseMode)
   	{
   		System.out.println( "FUCK REMOVE SOMETHING HERE");
   		removeLine(evt.getX(), evt.getY() );
   		return;
    }
   		
   	
     
     if ( pointer   )   {
     	return;
     }
     
    x1y1 =new Point(   evt.getX(), evt.getY());
		 // Replaces the raw point with the snapped one.
		 x1y1 =new Point(   roundPt(evt.getX(), 40),roundPt(evt.getY(),40));
        x1 = roundPt(evt.getX(), 40);						   		
   		y1 = roundPt(evt.getY(),40);		
    }
	
	public void mouseMoved(MouseEvent evt)
	{
		// Crosshair while drawing, default arrow in pointer or erase mode. The status shows raw,
		// unsnapped coordinates.
		if (pointer) { 	setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );




			    }
			else{	setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));}
	
		int x,y;
		x = evt.getX();
		y =evt.getY();
   		
   (n != null ? n : mf).showStatus("x:"+x+"y:"+y);
   	}
	
	
	public void mouseDragged(MouseEvent evt)
	{
		if ( pointer  )  { 	return;  }
   	int x ,y;
   	 int mx,my;
   	 
   	 mx = evt.getX();
   	 my = evt.getY();
    
        x = roundPt(evt.getX(), 40);						   		
   		y = roundPt(evt.getY(),40);		
    
  
   	// The preview end is snapped, while the status below shows the raw position.
   	x2y2 = new Point( x,y);
   	
   	(n != null ? n : mf).showStatus("x:"+mx+"y:"+my);
     this.repaint();
   }
	
	
	/**
	 * Builds a line from the start stored by mousePressed to the snapped release point. Dotted
	 * lines get dottedStroke and red; other lines get currentStroke, which is whichever stroke
	 * drawZLine last chose during paint.
	 */
	public void mouseReleased(MouseEvent evt)
	{
		
		
	if ( pointer || eraseMode  )	return;		
     		 
     		 	    x2y2  = new Point(0,0);
		
         		 	   	x2 = roundPt(evt.getX(), 40);						   		
        		 	   		y2 = roundPt(evt.getY(),40);
        		 
        	 	TgLine line = null;			
				 	  if (dotted)
				 	  {
					  	
				 		line = new TgLine(x1,y1,x2,y2,1, dottedStroke);
				 		System.out.println( "Color set");
				 	line.setColor(Color.red);
				 			line.setIsDottted(true);
				 			shapes.addElement(line);
				 					
				 	  }
				 	  else
				 	  {
				 		line = new TgLine(x1,y1,x2,y2,1, currentStroke);
				 			shapes.addElement(line);
				 	  }		
				 		repaint();
     		
	}
	
	
	public void mouseClicked(MouseEvent evt)
	{
		// Relies on newPanelBounds, which only paint sets.
		panelW = newPanelBounds.width;
    panelH = newPanelBounds.height;
	}
	public void mouseEntered(MouseEvent evt)
	{}
	public void mouseExited(MouseEvent evt)
	{}
	
	
	/**
	 * Rounds to the nearest multiple of 40, with ties going down. For 57 the remainder 17 is at
	 * most 20, giving 40; for 61 the remainder 21 gives 61+19=80; for 60 the remainder 20 gives
	 * 40.
	 */
	public int roundPt(int a, int amount)
	{
		
		if (snapToGrid == false)return a;
		int b = a;
		
		int gap = 40;
		int result;
		int rem;
		result = 0;
		rem  = b % amount;
			 if (rem<=amount/2)
			 	result = b-(rem);
			 	else
			 	result  = b+(gap-rem);
		
		return result;
	}
	
	
	public static void setFunction(int a)
	{}
	
	/**
	 * Each block compares action case-insensitively, and an unknown string changes nothing. S
	 * clears the user's lines and enters pointer mode. GF and GT switch snapping off and on;
	 * Next's toolbar sends neither.
	 */
	public synchronized void CallAction(String action)
	{
		if (action.equalsIgnoreCase("S"))
		{
			pointer = true;
			eraseMode = false;
			dotted =false;
			shapes = new Vector();
			this.repaint();			
		}
		
		if (action.equalsIgnoreCase("GF"))
		{
			pointer = false;	
			dotted = false;
			snapToGrid = false;
			eraseMode = false;
		}
		
		if (action.equalsIgnoreCase("GT"))
		{		pointer = false;
			snapToGrid = true;
			eraseMode = false;
		}
		
		if (action.equalsIgnoreCase("DOT"))
		{
				pointer = false;
				dotted = true;
			eraseMode = false;
		}
		
		
		if (action.equalsIgnoreCase("DF"))
		{
			pointer = false;
			dotted = false;
			eraseMode = false;
		}
		
		if (action.equalsIgnoreCase("POINTER"))
		{	eraseMode = false;
			dotted = false;
			pointer = true;
		}
		
		
		// Leaves dotted as it was. Setting pointer stops drag and release from drawing, while
		// mousePressed checks eraseMode first.
		if (action.equalsIgnoreCase("ERASE"))		
		{    	eraseMode = true;
			 pointer = true;
		}
		
		
	// Solid user lines are matched against answer lines; dotted construction lines are neither
	// counted nor matched. The check passes only when the number of matches equals both the number
	// of answer lines and the number of solid lines drawn.
	if (action.equalsIgnoreCase("CHECK"))		
		{  System.out.println("Doinxxx11 some checking a right ?" );		
	Vector matched = new  Vector();
	boolean right = true;
	int correct= 0;		
		
	int linesDrawn = 0;
	// Taken before the loop because matched answer lines are removed from answerShapes during it.
	int ans = answerShapes.size();		
		
		for(int i=0 ; i <  shapes.size() ; i++){
	    TgLine sh1 = (TgLine) shapes.elementAt(i);
	    if (  sh1.getIsDotted() == false ){ 
	    	linesDrawn++;
	    	
	    	int x1 = (sh1.getX1());
	    	int y1 = (sh1.getY1());
	    	int x2 = (sh1.getX2());
	    	int y2 = (sh1.getY2());
		for(int ii=0 ; ii <  answerShapes.size() ; ii++){
	    TgLine sh2 = ( TgLine) answerShapes.elementAt(ii);
	 
System.out.println("REAL "+	sh2.toString());	    	     	
	    	int ax1 = (sh2.getX1());
	    	int ay1 = (sh2.getY1());
	    	int ax2 = (sh2.getX2());
	    	int ay2 = (sh2.getY2());
	 	
		  // endpoints may be given in either order
		  if (     ( (ax1==x1)  || (ax1 == x2) ) && ((ay1 == y1) || (ay1 == y2)) &&( (ax2==x2)  || (ax2 == x1) ) && ((ay2 == y2) || (ay2 == y1))) 
		  {
		  	
		  	if ( matched.contains(sh2)==false)
		  	{ if (sh1.getSlope() == sh2.getSlope())  {
		  	  correct++;
		  	  
		  	matched.addElement(sh2);
		  	 // Removing the match keeps one answer line from counting twice. The break stops the
		  	 // loop over the shrunken Vector at once.
		  	 answerShapes.removeElement(sh2);
		  	  break;
		  		
		  	}
		  	}
		  }
		
    	  
	  } 
	  }
		
	    }
	if ((correct==ans) && right == true && (correct == linesDrawn) )	{
	
		 JOptionPane.showMessageDialog(this,strCorrect,strTitle, JOptionPane.INFORMATION_MESSAGE);				
	n.disableSubmit();
	}
		else JOptionPane.showMessageDialog(this,strIncorrect,strTitle, JOptionPane.WARNING_MESSAGE);				
				// put them back in
			for(int i2=0 ; i2 < matched.size() ; i2++){	
				answerShapes.addElement(matched.elementAt(i2));
		}			
		
		}
	
		
		
	
		// Prints XML to standard output with two new lettered points per line. After Z the letters
		// start again with a number: A1, B1 and so on.
		if (action.equalsIgnoreCase("SAVE"))		
		{   	
		StringBuffer save =new StringBuffer();	
			int letterCounter =-1;	
			System.out.println(  "<QUESTION>");
			System.out.println("<QNAME>Question1a</QNAME>");
			System.out.println("<SHAPE>");
			System.out.println("<SNAME>FrontElev</SNAME>");
			String save1;
			String save2;
			
			for(int i=0 ; i <  shapes.size() ; i++){
	    TgLine sh = (TgLine  ) shapes.elementAt(i);
	    System.out.println("<POINT>");

                // The counter runs from 0, so 25 gives Z and 26 gives A1. Every line gets two
                // fresh names, even where it shares an endpoint with another line.
                save1 = letters[++letterCounter % letters.length] + (letterCounter < letters.length ? "" : letterCounter / letters.length);
	    System.out.println("<PNAME>"+save1+"</PNAME>");
	    System.out.println("<X>"+sh.getX1()+"</X>");
	    System.out.println("<Y>"+sh.getY1()+"</Y>");
	    System.out.println("</POINT>");
	    
                System.out.println("<POINT>");
                save2 = letters[++letterCounter % letters.length] + (letterCounter < letters.length ? "" : letterCounter / letters.length);
	    System.out.println("<PNAME>"+save2+"</PNAME>");
	    System.out.println("<X>"+sh.getX2()+"</X>");
	    System.out.println("<Y>"+sh.getY2()+"</Y>");
	    System.out.println("</POINT>");
	    
	    // Edges are buffered and printed after the loop, so all POINT elements come before all
	    // EDGE elements.
	    save.append("<EDGE>\n");
	    save.append("<ENAME>"+save1+save2+"</ENAME>\n");
	    save.append("<E1>"+save1+"</E1>\n");
	    save.append("<E2>"+save2+"</E2>\n");
	    save.append("<COLOR>BLACK</COLOR>\n");
	    save.append("<TYPE>FULL</TYPE>\n");
	    save.append("<ANSWER>FALSE</ANSWER>\n");
	    save.append("</EDGE>\n");
	    
	 	    
		}
			
			System.out.println(save.toString());
			
			
		}
		
		
		
	}
	
	/**
	 * Sets the stroke on the shared g2 and records it in currentStroke, which mouseReleased uses
	 * for solid lines.
	 */
	public void drawZLine()
	{
	  if (dotted == true)
	    {
	    g2.setStroke(dottedStroke);
	    currentStroke=dottedStroke;
	    }
	  else { 
	  	g2.setStroke(regular);
	  	currentStroke =regular;
	  }
	}

/**
 * Reads one serialized Vector of TgLine from the server. Dotted lines get the dotted stroke and
 * red, the rest a default BasicStroke, and each line goes to answerShapes or shapesFromServer by
 * partOfAns. On an exception the lists keep what was added before it.
 */
public void getPoints(){

		
		try {   

			URL url = new URL ("http://127.0.0.1:8080/draw/Draw?");
			
			URLConnection connection = new URL("http://127.0.0.1:8080/geometry/GetPoints?").openConnection();	
			
			// Each class named in the stream must pass isPointDataClass before it is resolved; any
			// other class raises InvalidClassException.
			ObjectInputStream objin = new ObjectInputStream(connection.getInputStream()) {
				protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
					if (!isPointDataClass(desc.getName()))
						throw new InvalidClassException(desc.getName(), "Unexpected class in point data");
					return super.resolveClass(desc);
				}
			};
				Vector shapes2 =(Vector) objin.readObject();
				objin.close();
				
				for(int i=0 ; i < shapes2.size() ; i++){			
				TgLine line =(TgLine)shapes2.elementAt(i);

					if ( line.getIsDotted() )
					{
						
						line.setStroke(dottedStroke);
							line.setColor(Color.red);
					}
					else line.setStroke(new BasicStroke());
					
					if (line.partOfAns())
						answerShapes.addElement(line);
					else shapesFromServer.addElement(line);
				}
				
				System.out.println("GOT "+shapes2.size()+" Elements back from servlet");
      
		} catch (Exception e) {
        				e.printStackTrace();
    			}
		
	
	
	}

	/**
	 * Leading '[' markers are stripped. A primitive array leaves one letter and is accepted, and
	 * an object array such as [Ljava.lang.Integer; is unwrapped to java.lang.Integer. indexOf from
	 * 10, just past "java.lang.", accepts java.lang.String but rejects names with a further dot,
	 * such as java.lang.reflect.Proxy.
	 */
	private static boolean isPointDataClass(String name) {
		boolean array = false;
		while (name.startsWith("[")) {
			name = name.substring(1);
			array = true;
		}
		if (array) {
			if (name.length() == 1) return true;
			if (name.startsWith("L") && name.endsWith(";"))
				name = name.substring(1, name.length() - 1);
		}
		return name.startsWith("org.cyvevo.draw.")
			|| (name.startsWith("java.lang.") && name.indexOf('.', 10) < 0)
			|| name.equals("java.util.Vector")
			|| name.equals("java.awt.Color");
	}
	
}
