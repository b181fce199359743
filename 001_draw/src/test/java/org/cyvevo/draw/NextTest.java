/*
 * Runs the Next applet in server mode against the module's web app, draws on its grid with
 * simulated drags, submits, and reads the result dialog. Each test opens a question with its own
 * user id, so the last entry in UpdateDrawingStats.attempts can be matched to that test. After
 * each test the applet's frame is disposed.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.cyvevo.servlet.UpdateDrawingStats;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

public class NextTest {

    private Next next;
    private GridPanel grid;

    /**
     * As a ClassRule, Jetty starts once for the whole class, at the address that TestHost.CODEBASE
     * names.
     */
    @ClassRule
    public static ExternalResource webApp = TestHost.webApp();

    @After
    public void close() throws Exception {
        TestHost.close(next);
    }

    private void open(String question, String userId) throws Exception {
        next = TestHost.open(new Next(), "QNumber", question, "UserId", userId, "serverMode", "true");
        grid = (GridPanel) next.iact;
    }

    private String submit() throws Exception {
        // click uses invokeLater because the modal dialog would block the event thread, and
        // answerDialog has to find and close that dialog from the test thread.
        TestHost.click(next.js);
        return TestHost.answerDialog();
    }

    private static String lastAttempt() {
        return (String) UpdateDrawingStats.attempts.get(UpdateDrawingStats.attempts.size() - 1);
    }

    @Test
    public void initShowsTheGivenLinesAndHidesTheAnswer() throws Exception {
        open("1", "11");
        // Question 1 is the square with corners (80,80), (240,80), (240,240) and (80,240); three
        // sides are shown, and the fourth side, the answer, is kept out of shapesFromServer.
        assertEquals("(x1:80,y1:80)(x2:240y2:80); (x1:240,y1:80)(x2:240y2:240); (x1:240,y1:240)(x2:80y2:240); ",
                TestHost.describe(grid.shapesFromServer));
        assertEquals("(x1:80,y1:240)(x2:80y2:80) answer; ", TestHost.describe(grid.answerShapes));
    }

    @Test
    public void rightLinesDrawnFromEitherEndLoadTheNextQuestionAndRecordOne() throws Exception {
        open("2", "12");
        // The ends snap to (80,80) and (280,240), the reverse of question 2's answer line, so the
        // match works from either end.
        TestHost.drag(grid, 83, 78, 275, 245);
        assertTrue(submit().startsWith("Results of Submission: Well done"));
        // idle lets the event thread finish loading question 3 after the dialog closes.
        TestHost.idle();
        assertEquals("question 2, user 12, correct 1", lastAttempt());
        assertEquals(3, grid.questionId);
        assertEquals("(x1:80,y1:80)(x2:320y2:240) answer; (x1:320,y1:80)(x2:80y2:240) answer; ",
                TestHost.describe(grid.answerShapes));
        assertTrue(grid.shapes.isEmpty());
    }

    @Test
    public void aLineWithTheAnswersEndsButNotItsSlopeIsWrongAndRecordsZero() throws Exception {
        open("2", "13");
        // This line spans the same x and y ranges as the answer (280,240)-(80,80) but slopes the
        // other way, so it is judged wrong.
        TestHost.drag(grid, 80, 240, 280, 80);
        assertTrue(submit().startsWith("Results of Submission: Sorry"));
        TestHost.idle();
        assertEquals("question 2, user 13, correct 0", lastAttempt());
        assertEquals(2, grid.questionId);
        assertEquals(1, grid.answerShapes.size());
    }

    @Test
    public void oneAnswerLineCannotBeMatchedTwice() throws Exception {
        open("3", "14");
        // The same line is drawn in both directions; both copies fit one answer line of question
        // 3, but that answer may count only once, so the second answer stays unmatched.
        TestHost.drag(grid, 80, 80, 320, 240);
        TestHost.drag(grid, 320, 240, 80, 80);
        assertTrue(submit().startsWith("Results of Submission: Sorry"));
        TestHost.idle();
        assertEquals(2, grid.answerShapes.size());
    }

    @Test
    public void constructionLinesDoNotCount() throws Exception {
        open("1", "15");
        // DOT switches to dotted drawing and DF switches back; the dotted diagonal is ignored, so
        // the one right side alone earns Well done.
        SwingUtilities.invokeAndWait(() -> grid.CallAction("DOT"));
        TestHost.drag(grid, 80, 80, 240, 240);
        SwingUtilities.invokeAndWait(() -> grid.CallAction("DF"));
        TestHost.drag(grid, 80, 240, 80, 80);
        assertTrue(((TgLine) grid.shapes.get(0)).getIsDotted());
        assertTrue(submit().startsWith("Results of Submission: Well done"));
        TestHost.idle();
        assertEquals(2, grid.questionId);
    }

    @Test
    public void theLastRightAnswerCompletesTheSectionAndDisablesSubmit() throws Exception {
        open("5", "16");
        // Two dialogs follow in order: the submission result, then the section completion.
        TestHost.drag(grid, 360, 240, 280, 240);
        TestHost.drag(grid, 280, 240, 280, 80);
        assertTrue(submit().startsWith("Results of Submission: Well done"));
        assertTrue(TestHost.answerDialog().startsWith("Section Completed: Congratulations"));
        TestHost.idle();
        assertEquals("question 5, user 16, correct 1", lastAttempt());
        assertFalse(next.js.isEnabled());
        assertTrue(grid.shapesFromServer.isEmpty());
    }

    @Test
    public void eraseRemovesTheLineNearTheClickAndNotOneWhoseExtensionIsClicked() throws Exception {
        open("1", "18");
        // Two lines at y 80 and y 240 run from x 320 to 480. The click at (400,86) is 6 pixels
        // below the first line, within its span, and erases it. The click at (700,240) lies on the
        // second line's extension beyond x 480, and that line stays.
        TestHost.drag(grid, 320, 80, 480, 80);
        TestHost.drag(grid, 320, 240, 480, 240);
        SwingUtilities.invokeAndWait(() -> {
            grid.CallAction("ERASE");
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_PRESSED, 400, 86));
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_PRESSED, 700, 240));
        });
        assertEquals("(x1:320,y1:240)(x2:480y2:240); ", TestHost.describe(grid.shapes));
    }

    @Test
    public void questionSixIsAlreadyCompleted() throws Exception {
        // Question 6 shows the completion dialog at once and disables submit without any
        // submission.
        open("6", "17");
        assertTrue(TestHost.answerDialog().contains("already successfully completed"));
        TestHost.idle();
        assertFalse(next.js.isEnabled());
    }
}
