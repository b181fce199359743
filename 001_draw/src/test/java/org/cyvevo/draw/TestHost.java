package org.cyvevo.draw;

import static org.junit.Assert.fail;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.rules.ExternalResource;

import com.sun.net.httpserver.HttpServer;

/**
 * Plays the hosts for the tests: Jetty runs the module's web app as the README starts it, and a
 * frame with an AppletStub gives an applet the params and codebase that its JNLP file gives.
 */
public class TestHost {

    static final String CODEBASE = "http://127.0.0.1:8080/geometry/";

    private static Server server;

    /** The last text that an applet put in the status line. */
    static volatile String status;

    /** The module's web app in Jetty, running while the test class that holds it as a ClassRule runs. */
    public static ExternalResource webApp() {
        return new ExternalResource() {
            protected void before() throws Exception {
                server = new Server(new InetSocketAddress("127.0.0.1", 8080));
                WebAppContext webApp = new WebAppContext("src/main/webapp", "/geometry");
                webApp.setParentLoaderPriority(true);
                server.setHandler(webApp);
                server.start();
            }

            protected void after() {
                try {
                    server.stop();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** Reads the one serialized object that the web app answers at path. */
    public static Object read(String path) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new URL(CODEBASE + path).openStream())) {
            return in.readObject();
        }
    }

    /**
     * In the web app's place, answers each GetPoints request, counted in asked, with a line and a
     * Date, which no question holds. Stop it when done.
     */
    public static HttpServer serveALineAndADate(AtomicInteger asked) throws Exception {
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
        return server;
    }

    /** Each line's ends, and whether it is an answer line or dotted. */
    public static String describe(Vector lines) {
        StringBuilder text = new StringBuilder();
        for (Object line : lines) {
            TgLine l = (TgLine) line;
            text.append(l).append(l.partOfAns() ? " answer" : "").append(l.getIsDotted() ? " dotted" : "").append("; ");
        }
        return text.toString();
    }

    /** Starts the applet in a frame, with params given as name, value pairs. */
    public static <A extends Applet> A open(A applet, String... params) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            values.put(params[i], params[i + 1]);
        }
        AppletContext context = (AppletContext) Proxy.newProxyInstance(TestHost.class.getClassLoader(),
                new Class[] {AppletContext.class}, (proxy, method, args) -> {
                    if (method.getName().equals("showStatus")) {
                        status = (String) args[0];
                    }
                    return null;
                });
        applet.setStub(new AppletStub() {
            public boolean isActive() {
                return true;
            }

            public URL getDocumentBase() {
                return getCodeBase();
            }

            public URL getCodeBase() {
                try {
                    return new URL(CODEBASE);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            public String getParameter(String name) {
                return values.get(name);
            }

            public AppletContext getAppletContext() {
                return context;
            }

            public void appletResize(int width, int height) {
            }
        });
        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame();
            frame.add(applet);
            applet.init();
            frame.setSize(1000, 700);
            frame.setVisible(true);
        });
        idle();
        return applet;
    }

    public static void close(Applet applet) throws Exception {
        SwingUtilities.invokeAndWait(() -> SwingUtilities.getWindowAncestor(applet).dispose());
    }

    /** Waits until the event thread has handled what is queued, or is waiting in a dialog. */
    public static void idle() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Clicks the button as a user would, without waiting for what it does. */
    public static void click(AbstractButton button) {
        SwingUtilities.invokeLater(button::doClick);
    }

    /** Presses at (x1, y1), drags to (x2, y2) and lets go there. */
    public static void drag(JPanel panel, int x1, int y1, int x2, int y2) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // the grid has been painted before anyone draws on it
            panel.paintImmediately(panel.getVisibleRect());
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_PRESSED, x1, y1));
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_DRAGGED, x2, y2));
            panel.dispatchEvent(mouse(panel, MouseEvent.MOUSE_RELEASED, x2, y2));
        });
    }

    static MouseEvent mouse(JPanel panel, int id, int x, int y) {
        return new MouseEvent(panel, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, x, y, 1, false,
                MouseEvent.BUTTON1);
    }

    /** Waits for the message dialog that the program shows, closes it, and gives "title: message". */
    public static String answerDialog() throws Exception {
        for (int i = 0; i < 200; i++) {
            for (Window window : Window.getWindows()) {
                if (window instanceof JDialog && window.isShowing()) {
                    JDialog dialog = (JDialog) window;
                    JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
                    String text = dialog.getTitle() + ": " + pane.getMessage();
                    SwingUtilities.invokeAndWait(dialog::dispose);
                    return text;
                }
            }
            Thread.sleep(50);
        }
        fail("No dialog was shown");
        return null;
    }
}
