package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * Part 2's jobs, against its web app, which serves the question file in this folder.
 */
public class Part2Test {

    static final String GIVEN = "(x1:80,y1:80)(x2:280y2:80); (x1:280,y1:240)(x2:80y2:240); "
            + "(x1:80,y1:80)(x2:280y2:240) dotted; ";
    static final String ANSWERS = "(x1:280,y1:80)(x2:280y2:240) answer; (x1:80,y1:240)(x2:80y2:80) answer; ";

    @ClassRule
    public static ExternalResource webApp = TestHost.webApp();

    @Test
    public void driverReadsTheQuestionFile() {
        assertEquals(GIVEN + ANSWERS, TestHost.describe(new Driver().getPoints()));
    }

    @Test
    public void getPointsAnswersTheDriversLines() throws Exception {
        assertEquals(GIVEN + ANSWERS, TestHost.describe((Vector) TestHost.read("GetPoints?")));
    }

    @Test
    public void nextShowsTheLinesAndOnlyARightCheckDisablesSubmit() throws Exception {
        Next next = TestHost.open(new Next());
        GridPanel grid = (GridPanel) next.iact;
        assertEquals(GIVEN, TestHost.describe(grid.shapesFromServer));
        assertEquals(ANSWERS, TestHost.describe(grid.answerShapes));

        TestHost.drag(grid, 280, 240, 280, 80);
        TestHost.click(next.submitButton);
        assertTrue(TestHost.answerDialog().startsWith("Results of Submission: Sorry"));
        TestHost.idle();
        assertTrue(next.submitButton.isEnabled());

        TestHost.drag(grid, 80, 80, 80, 240);
        TestHost.click(next.submitButton);
        assertTrue(TestHost.answerDialog().startsWith("Results of Submission: Well done"));
        TestHost.idle();
        assertFalse(next.submitButton.isEnabled());
        TestHost.close(next);
    }

    @Test
    public void mainFrameShowsTheQuestionsLines() throws Exception {
        MainFrame frame = TestHost.open(new MainFrame());
        GridPanel grid = (GridPanel) frame.getPanel2().iact;
        assertEquals(GIVEN, TestHost.describe(grid.shapesFromServer));
        TestHost.close(frame);
    }
}
