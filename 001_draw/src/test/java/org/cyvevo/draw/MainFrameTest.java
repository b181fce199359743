/*
 * Opens MainFrame, NoUse and Jt on the Swing event thread and checks how their panels answer
 * buttons, mouse events and window closing. Each step that touches Swing runs through
 * invokeAndWait, so the asserts see its result.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MainFrameTest {

    @Test
    public void panel2sButtonTwoMakesTheNextLineADottedConstructionLine() throws Exception {
        MainFrame frame = TestHost.open(new MainFrame());
        GridPanel grid = (GridPanel) frame.getPanel2().iact;
        // The dotted button is clicked before the drag, so the line the drag draws is expected to
        // be dotted and red.
        SwingUtilities.invokeAndWait(frame.getPanel2().jbDotted::doClick);
        TestHost.drag(grid, 40, 40, 200, 120);
        TgLine line = (TgLine) grid.shapes.get(0);
        assertTrue(line.getIsDotted());
        assertEquals(Color.red, line.lineColor);
        TestHost.close(frame);
    }

    @Test
    public void aDragOnTheGridSetsThePreviewAndTheStatus() throws Exception {
        MainFrame frame = TestHost.open(new MainFrame());
        GridPanel grid = (GridPanel) frame.getPanel2().iact;
        // All three events go in one invokeAndWait so the asserts run after the grid has handled
        // them.
        SwingUtilities.invokeAndWait(() -> {
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_MOVED, 30, 50));
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_PRESSED, 41, 39));
            grid.dispatchEvent(TestHost.mouse(grid, MouseEvent.MOUSE_DRAGGED, 118, 165));
        });
        // The preview end is expected at (120,160), the multiple of 40 nearest each coordinate of
        // (118,165), while the status line keeps the raw position.
        assertEquals(new Point(120, 160), grid.x2y2);
        assertEquals("x:118y:165", TestHost.status);
        TestHost.close(frame);
    }

    @Test
    public void noUseShowsAGridPanelInAScrollPane() throws Exception {
        // The one-element array lets the lambda on the event thread hand the new frame back to the
        // test thread.
        NoUse[] frame = new NoUse[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new NoUse());
        JScrollPane pane = (JScrollPane) frame[0].getContentPane().getComponent(0);
        assertTrue(pane.getViewport().getView() instanceof GridPanel);
        assertTrue(frame[0].isShowing());
        // A WINDOW_CLOSING event acts as the user closing the window; afterwards the frame is
        // expected to be disposed, so it is no longer displayable.
        SwingUtilities.invokeAndWait(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame[0].isDisplayable());
    }

    @Test
    public void jtShowsItsToolbarAndTabsAndClosingItsWindowLetsItEnd() throws Exception {
        Jt[] frame = new Jt[1];
        SwingUtilities.invokeAndWait(() -> frame[0] = new Jt());
        // The toolbar is expected to hold exactly three components.
        assertEquals(3, frame[0].m_toolBar.getComponentCount());
        assertTrue(frame[0].isShowing());
        SwingUtilities.invokeAndWait(() -> frame[0].dispatchEvent(new WindowEvent(frame[0], WindowEvent.WINDOW_CLOSING)));
        assertFalse(frame[0].isDisplayable());
    }
}
