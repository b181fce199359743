/*
 * Loads a drawing question from an XML file at a fixed path and turns each edge of each shape into
 * a TgLine between its two named points. Each line is flagged as part of the answer or as dotted
 * from the edge's text fields. The constructor runs the load once and discards the result, and
 * main only builds a Driver.
 */
package org.cyvevo.draw;

import java.io.File;
import java.io.FileInputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class Driver {

   

    public Vector getPoints(){

        Vector ret = new Vector();
        try {   
            File xmlFile = new File("c:\\temp\\question\\question.xml");
            FileInputStream l_FileInputStream = new FileInputStream(xmlFile);
            QUESTION question = QUESTION.unmarshal(l_FileInputStream);
            l_FileInputStream.close();
            List shape = question.getSHAPE();

            // Maps point name to POINT. It is created once for all shapes, so points from earlier
            // shapes stay visible to later edges, and a repeated name replaces the earlier point.
            Hashtable hPoints = new Hashtable();
            Iterator i = shape.iterator();
            while(i.hasNext()) {
                SHAPE currentShape = (SHAPE)i.next();
                List points = currentShape.getPOINT();
                Iterator j = points.iterator();
               POINT current_point;
                while(j.hasNext()) {
                     current_point = (POINT)j.next();
                    hPoints.put(current_point.getPNAME(),current_point);
                }
               List edges = currentShape.getEDGE();
                j = edges.iterator();
                EDGE e;
                while(j.hasNext()) {
                     e = (EDGE)j.next();
                    String start = e.getE1();
                    String end = e.getE2();
                    // An edge that names an unknown point gives null here. That
                    // NullPointerException, or a NumberFormatException from a non-numeric
                    // coordinate, ends the whole load at the catch below.
                    POINT a = (POINT)hPoints.get(start);
                    int startX = Integer.parseInt(a.getX());
                    int startY = Integer.parseInt(a.getY());
                    POINT b = (POINT)hPoints.get(end);
                    int endX = Integer.parseInt(b.getX());
                    int endY = Integer.parseInt(b.getY());
                     TgLine tgl = new TgLine(startX,startY,endX,endY,1);
                    // The match ignores case, so "true" also marks the line; any other text leaves
                    // the line unmarked.
                    if(e.getANSWER().equalsIgnoreCase("TRUE")){
                        tgl.setWhetherPartOfAnswer(true);
                    }

                    if(e.getTYPE().equalsIgnoreCase("DOTTED")){
                        tgl.setIsDottted(true);
                    }

                    ret.addElement(tgl);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public Driver(){
        getPoints();


    }

    public  static void main(String[] args){
        new Driver();
    }

}
