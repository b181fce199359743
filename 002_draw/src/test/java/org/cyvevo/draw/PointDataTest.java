package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PointDataTest {

    @Test
    public void getPointsRefusesAStreamHoldingAnotherClass() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/geometry/GetPoints", exchange -> {
            asked.incrementAndGet();
            Vector points = new Vector();
            points.add(new TgLine(40, 40, 80, 80, 1));
            points.add(new Date());
            exchange.sendResponseHeaders(200, 0);
            try (ObjectOutputStream out = new ObjectOutputStream(exchange.getResponseBody())) {
                out.writeObject(points);
            }
        });
        server.start();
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
