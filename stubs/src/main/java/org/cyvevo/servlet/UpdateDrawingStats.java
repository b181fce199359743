/*
 * Stand-in for the site's results store, which is not part of this program: it keeps the
 * applet's attempts in memory for as long as the server runs.
 */
package org.cyvevo.servlet;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Records one attempt at a question (questionId, userId, correct), logs it, and answers with the
 * serialized Integer count of the attempts it holds for that user.
 */
public class UpdateDrawingStats extends HttpServlet
{
static Logger log = Logger.getLogger(UpdateDrawingStats.class.getName());

/** One "question q, user u, correct c" line per attempt, oldest first. */
public static final List attempts = new ArrayList();

	public void doGet(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		doPost(req,res);
	}

	public void doPost(HttpServletRequest req, HttpServletResponse res) throws IOException, ServletException
	{
		String userId = req.getParameter("userId");
		String attempt = "question " + req.getParameter("questionId") + ", user " + userId
			+ ", correct " + req.getParameter("correct");
		int count = 0;
		synchronized(attempts)
		{
			attempts.add(attempt);
			for(int i=0;i<attempts.size();i++)
			{
				if(((String)attempts.get(i)).contains(", user " + userId + ","))
					count++;
			}
		}
		log.info("Recorded attempt: " + attempt);
		res.setContentType("text/plain");
		ObjectOutputStream out = new ObjectOutputStream(res.getOutputStream());
		out.writeObject(Integer.valueOf(count));
		out.close();
	}
}
