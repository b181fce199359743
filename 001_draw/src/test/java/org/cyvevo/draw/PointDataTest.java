package org.cyvevo.draw;

import static org.junit.Assert.assertTrue;

import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PointDataTest {

    @Test
    public void nextRefusesAnAnswerHoldingAnotherClass() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/geometry/GetPoints", exchange -> {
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
            Next next = TestHost.open(new Next(), "QNumber", "1", "UserId", "1", "serverMode", "true");
            assertTrue(((GridPanel) next.iact).shapesFromServer.isEmpty());
            TestHost.close(next);
        } finally {
            server.stop(0);
        }
    }
}
