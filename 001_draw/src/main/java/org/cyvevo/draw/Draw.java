/*
 * Serves stored line data for five questions over HTTP. init configures the application from the
 * propsLocation init parameter, then asks Driver for the edges of questions 1 to 5 and keeps them
 * in hashPoints. doGet and doPost both answer with the stored Vector for the QNumber request
 * parameter, written as one Java-serialized object.
 */
package org.cyvevo.draw;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.cyvevo.servlet.SBConfigClass;

public class Draw extends HttpServlet
{
static Logger log = Logger.getLogger(Draw.class.getName());

private Hashtable hashPoints = new Hashtable();

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		doPost(req,res);
	}

	public void init(ServletConfig sc)
	{
		String propsLocation = sc.getInitParameter("propsLocation");
		String realPath = sc.getServletContext().getRealPath("");
		// Only the first two characters of the context's real path are passed on.
		SBConfigClass.initConfig(propsLocation,realPath.substring(0,2));		
		log.info("Inited Draw Class class");
		Driver d = new Driver();
		// STORING ALL QUESTIONS IN AN OVERALL HASHTABLE
		String[] qNumbers = {"1","2","3","4","5"};
		for(int i=0;i<qNumbers.length;i++)
		{
			hashPoints.put(qNumbers[i],d.getPoints(qNumbers[i]));
			log.debug("Placed a question into the hashTable!");
		}

	}	
	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		res.setContentType("text/plain");
		ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
		// An unknown QNumber writes a serialized null, while a request without one throws
		// NullPointerException, since Hashtable rejects a null key.
		out.writeObject(hashPoints.get(req.getParameter("QNumber")));
		out.close();
	}
}
