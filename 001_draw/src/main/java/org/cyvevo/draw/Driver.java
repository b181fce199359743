/*
 * Loads one question's XML file, unmarshals it into QUESTION, SHAPE, POINT and EDGE objects, and
 * turns each edge into a TgLine of width 1. Points are collected by PNAME first, then each edge's
 * E1 and E2 names are looked up to give the line's end coordinates, and the answer and dotted
 * flags come from its ANSWER and TYPE text.
 */
package org.cyvevo.draw;

import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.cyvevo.servlet.GeometryProperties;

public class Driver
{
	public Vector getPoints(String questionNumber)
	{
		Vector vEdges = new Vector();
		try
		{
			File file = new File(GeometryProperties.getAppletFilesLoc() + "/Question" + questionNumber + ".xml");
			FileInputStream fileInputStream = new FileInputStream(file);
			
			QUESTION question = QUESTION.unmarshal(fileInputStream);
			fileInputStream.close();
			List listSHAPE = question.getSHAPE();

			// The table is shared across shapes, so an edge may use a point from an earlier shape,
			// and a repeated PNAME keeps the last point read.
			Hashtable hPoints = new Hashtable();
			// Get Shape
			

			Iterator mainList = listSHAPE.iterator();
			while(mainList.hasNext())
			{				
				// for each mainList
				SHAPE s = (SHAPE)mainList.next();
				
				// Get Points and stuff into list
				List lPoints = s.getPOINT();
			
				Iterator it1 = lPoints.iterator();
				
				while(it1.hasNext())
				{
					POINT p = (POINT)it1.next();
					hPoints.put(p.getPNAME(),p);
				}

				// Get Edges and stuff into appropriate hashTables
				List lEdges = s.getEDGE();
				Iterator it2 = lEdges.iterator();
				while(it2.hasNext())
				{
					EDGE e = (EDGE)it2.next();
					POINT p = (POINT)hPoints.get(e.getE1());
	       				int x1,x2,y1,y2,width=1;
					// Coordinates must be integer text; an unknown point name or a non-numeric
					// value throws, and the catch below then returns only the edges built so far.
					x1 = Integer.parseInt(p.getX());
					y1 = Integer.parseInt(p.getY());
					p = (POINT)hPoints.get(e.getE2());
					x2 = Integer.parseInt(p.getX());
					y2 = Integer.parseInt(p.getY());
					// Check whether this is part of the answer, if so set that property
					TgLine tgl = new TgLine(x1,y1,x2,y2,width);
					if( (e.getANSWER()).equalsIgnoreCase("TRUE") )
						tgl.setWhetherPartOfAnswer(true);
					if( (e.getTYPE()).equalsIgnoreCase("DOTTED") )
						tgl.setIsDottted(true);
					
					vEdges.addElement(tgl);
				}
			}
			return vEdges;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return vEdges;		
	}	
	public static void main(String[] args)
	{
		new Driver();
	}
}
