/*
 * Checks every route to the question file's lines against one expected text: Driver read directly,
 * the GetPoints servlet, and the Next and MainFrame applets.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/**
 * Part 2's applets, servlet and Driver, against its web app, which serves the question file in
 * this folder.
 */
public class Part2Test {

    /**
     * The rectangle has corners (80,80), (280,80), (280,240) and (80,240); the top, the bottom and
     * a dotted diagonal are shown.
     */
    static final String GIVEN = "(x1:80,y1:80)(x2:280y2:80); (x1:280,y1:240)(x2:80y2:240); "
            + "(x1:80,y1:80)(x2:280y2:240) dotted; ";
    /**
     * The right and left sides close the rectangle and are expected only among the answers.
     */
    static final String ANSWERS = "(x1:280,y1:80)(x2:280y2:240) answer; (x1:80,y1:240)(x2:80y2:80) answer; ";

    @ClassRule
    public static ExternalResource webApp = TestHost.webApp();

    @Test
    public void driverReadsTheQuestionFile() {
        assertEquals(GIVEN + ANSWERS, TestHost.describe(new Driver().getPoints()));
    }

    @Test
    public void getPointsAnswersTheDriversLines() throws Exception {
        // No question number is sent, because this servlet serves the one file it read at init.
        assertEquals(GIVEN + ANSWERS, TestHost.describe((Vector) TestHost.read("GetPoints?")));
    }

    @Test
    public void nextShowsTheLinesAndOnlyARightCheckDisablesSubmit() throws Exception {
        // No params are given to this Next, unlike in server mode.
        Next next = TestHost.open(new Next());
        GridPanel grid = (GridPanel) next.iact;
        assertEquals(GIVEN, TestHost.describe(grid.shapesFromServer));
        assertEquals(ANSWERS, TestHost.describe(grid.answerShapes));

        // Drawing only the right side, upward and so reversed, leaves the left answer unmatched,
        // so the result is Sorry and submit stays enabled.
        TestHost.drag(grid, 280, 240, 280, 80);
        TestHost.click(next.submitButton);
        assertTrue(TestHost.answerDialog().startsWith("Results of Submission: Sorry"));
        TestHost.idle();
        assertTrue(next.submitButton.isEnabled());

        // The left side drawn downward, the reverse of its answer, completes both answers, and
        // that right check disables submit.
        TestHost.drag(grid, 80, 80, 80, 240);
        TestHost.click(next.submitButton);
        assertTrue(TestHost.answerDialog().startsWith("Results of Submission: Well done"));
        TestHost.idle();
        assertFalse(next.submitButton.isEnabled());
        TestHost.close(next);
    }

    @Test
    public void eraseRemovesTheLineNearTheClickAndNotOneWhoseExtensionIsClicked() throws Exception {
        Next next = TestHost.open(new Next());
        GridPanel grid = (GridPanel) next.iact;
        // Lines at y 320 and y 400 run from x 400 to 560. The click at (480,326) is 6 pixels off
        // the first line, within its span. The click at (760,400) lies beyond the second line's
        // end.
        TestHost.drag(grid, 400, 320, 560, 320);
        TestHost.drag(grid, 400, 400, 560, 400);
        SwingUtilities.invokeAndWait(() -> {
            grid.CallAction("ERASE");
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_PRESSED, 480, 326));
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_PRESSED, 760, 400));
        });
        assertEquals("(x1:400,y1:400)(x2:560y2:400); ", TestHost.describe(grid.shapes));
        TestHost.close(next);
    }

    @Test
    public void mainFrameShowsTheQuestionsLines() throws Exception {
        MainFrame frame = TestHost.open(new MainFrame());
        GridPanel grid = (GridPanel) frame.getPanel2().iact;
        assertEquals(GIVEN, TestHost.describe(grid.shapesFromServer));
        // A plain mouse move is expected to put the raw position in the status line.
        SwingUtilities.invokeAndWait(() -> grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_MOVED, 30, 50)));
        assertEquals("x:30y:50", TestHost.status);
        TestHost.close(frame);
    }

    @Test
    public void aGridPanelForAPlainFrameIsEmpty() {
        // A GridPanel built for a plain JFrame, not an applet, starts with no drawn lines.
        assertTrue(new GridPanel(new JFrame()).shapes.isEmpty());
    }
}
