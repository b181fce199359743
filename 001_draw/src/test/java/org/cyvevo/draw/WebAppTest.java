/*
 * Calls the web app's servlets over HTTP and reads their serialized answers, with Jetty running
 * for the whole class.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Vector;

import org.cyvevo.servlet.UpdateDrawingStats;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class WebAppTest {

    @ClassRule
    public static ExternalResource webApp = TestHost.webApp();

    @Test
    public void getPointsAnswersTheQuestionsLines() throws Exception {
        // Question 2 has three given lines, one of them dotted, and one answer line.
        assertEquals("(x1:80,y1:240)(x2:280y2:240); (x1:80,y1:240)(x2:80y2:80); (x1:80,y1:80)(x2:280y2:80) dotted; "
                + "(x1:280,y1:240)(x2:80y2:80) answer; ", TestHost.describe((Vector) TestHost.read("GetPoints?QNumber=2")));
    }

    @Test
    public void getPointsAnswersNullForAnUnknownQuestion() throws Exception {
        // A question number with no file answers null rather than failing.
        assertNull(TestHost.read("GetPoints?QNumber=9"));
    }

    @Test
    public void updateDrawingStatsRecordsAndCountsTheUsersAttempts() throws Exception {
        // The answers rise from 1 to 2 for the same question and user, and the record keeps the
        // second attempt's correct value.
        assertEquals(1, TestHost.read("UpdateDrawingStats?questionId=1&userId=21&correct=0"));
        assertEquals(2, TestHost.read("UpdateDrawingStats?questionId=1&userId=21&correct=1"));
        assertEquals("question 1, user 21, correct 1",
                UpdateDrawingStats.attempts.get(UpdateDrawingStats.attempts.size() - 1));
    }
}
