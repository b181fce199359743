/*
 * Answers GetPoints with a TgLine and a Date in the web app's place; MainFrame is expected to ask
 * once and show no line.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PointDataTest {

    @Test
    public void getPointsRefusesAStreamHoldingAnotherClass() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = TestHost.serveALineAndADate(asked);
        try {
            MainFrame frame = TestHost.open(new MainFrame());
            GridPanel grid = (GridPanel) frame.getPanel2().iact;
            assertEquals(1, asked.get());
            assertTrue(grid.shapesFromServer.isEmpty());
            TestHost.close(frame);
        } finally {
            server.stop(0);
        }
    }
}
