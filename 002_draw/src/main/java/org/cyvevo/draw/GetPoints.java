package org.cyvevo.draw;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.Vector;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet that serves the lines of the question file, as Driver reads them at init, as a
 * Java-serialized Vector.
 */
public class GetPoints extends HttpServlet
{
private Vector points;

	public void init()
	{
		points = new Driver().getPoints();
	}

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		doPost(req,res);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		res.setContentType("text/plain");
		ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
		out.writeObject(points);
		out.close();
	}
}
