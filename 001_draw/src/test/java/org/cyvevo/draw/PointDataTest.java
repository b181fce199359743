/*
 * Runs a server on the web app's port whose GetPoints answer holds a TgLine and a Date; Next is
 * expected to ask once and show no line.
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PointDataTest {

    @Test
    public void nextRefusesAnAnswerHoldingAnotherClass() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = TestHost.serveALineAndADate(asked);
        try {
            Next next = TestHost.open(new Next(), "QNumber", "1", "UserId", "1", "serverMode", "true");
            assertEquals(1, asked.get());
            assertTrue(((GridPanel) next.iact).shapesFromServer.isEmpty());
            TestHost.close(next);
        } finally {
            // Stopping in finally frees port 8080 even when an assert fails.
            server.stop(0);
        }
    }
}
