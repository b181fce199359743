/*
 * Grid drawing surface for line-drawing questions. It loads a question's given lines and hidden
 * answer lines from a server, lets the user draw lines snapped to a 40-pixel grid, and checks the
 * drawn solid lines against the answer when the CHECK command arrives through CallAction. Each
 * line is built from a press and release pair, and paint draws a rubber-band line from stored drag
 * points while dragging. Toolbar commands set the shared mode flags pointer, eraseMode, dotted and
 * snapToGrid, which the mouse handlers read. Server replies are read as serialized objects through
 * ServerAnswerStream, and results are reported back with updateDB.
 */
package org.cyvevo.draw;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class GridPanel extends JPanel implements MouseListener, MouseMotionListener, IActions {
    /**
     * Set on each paint and used by drawZLine, so drawZLine needs a prior paint; being static, it
     * is shared by every instance.
     */
    static Graphics2D g2;
    private int panelW, panelH;
    private Rectangle oldPanelBounds, newPanelBounds;
    private Image offscreenImage;
    private Graphics offscreenGraphics;
    boolean drawCompInProgress = true;
    final String strTitle = "Results of Submission";
    final String strCorrect = "Well done ! The answer you submitted was correct.\n"+
                " Now Proceeding to the next Question";
    final String strIncorrect = "Sorry. Thats answer was not correct. Please try again";
    /**
     * When true, presses delete nearby lines instead of starting one.
     */
    boolean eraseMode = false;
    /**
     * Stroke chosen by the last drawZLine call; mouseReleased gives it to each new solid line.
     */
    Stroke currentStroke;
    /**
     * The Graphics2D default stroke, captured at the start of each paint before drawZLine changes
     * it.
     */
    Stroke regular;
    Stroke dottedStroke;
    boolean dotted = false;
    /**
     * When false, roundPt returns coordinates unchanged.
     */
    boolean snapToGrid = true;
    static int function = 0;
    /**
     * Start and current drag points for the rubber-band preview; a zero coordinate means no
     * preview, which is why mouseReleased resets x2y2 to (0, 0).
     */
    Point x1y1 = new Point(0, 0), x2y2 = new Point(0, 0);
    int x1, y1, x2, y2 = 0;
    /**
     * Lines drawn by the user, all TgLine, since removeLine and CHECK cast every element.
     */
    Vector shapes = new Vector();
    /**
     * Given lines of the question, painted under the user's lines.
     */
    Vector shapesFromServer = new Vector();
    /**
     * Lines of the expected answer; never painted, only compared in CHECK, which removes and
     * restores entries while matching.
     */
    Vector answerShapes = new Vector();
    MainFrame mf;
    Next n;
    /**
     * Question currently shown; CHECK increments it after a correct answer and treats 6 as past
     * the last question.
     */
    int questionId = 0;
    int userId = 0;
    String hostName = "";
    boolean useLocalhost;

    /**
     * Point names for SAVE output, reused with a numeric suffix once the twenty-six letters run
     * out.
     */
    String[] letters = new String[] { 
            "A", "B", "C", "D" , "E","F","G","H","I","J",
              "K","L","M","N", "O","P","Q","R", "S", "T","U",
               "V", "W","X","Y","Z" };
    

    JPanel p = new JPanel();
    /**
     * When true, press, drag and release do not draw; set by S, POINTER and ERASE.
     */
    boolean pointer = false;

    public GridPanel(JFrame f) {
    }

    public GridPanel(Next n) {
        this.n = n;
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.setBackground(Color.red);
        // Dashed stroke for construction lines: 1 pixel wide, 10 pixels drawn, then 5 skipped.
        dottedStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0,
                    new float[]{
                            10, 5
                        }, 0);

        repaint();
        // Gives Next this panel as its IActions, so every toolbar button ends in CallAction.
        this.n.setIface(this);

        // Integer.parseInt throws NumberFormatException if the QNumber parameter is absent or not
        // a number, which aborts construction.
        questionId = Integer.parseInt(n.getQuestionNumber());
        userId = n.getUserId();
        hostName = this.n.getHostNameToUse();
        this.useLocalhost = this.n.useLocalHost();


        // Question 6 means every question is done: submit is disabled and nothing is loaded,
        // leaving all shape lists empty.
        if (Integer.parseInt(n.getQuestionNumber()) == 6) {
            String s = "Error ! \nYou have already successfully completed all the drawing applet exercise!." +
                "\n Please choose the results link at the bottom of the page to view or delete your results";
            this.n.disableSubmit();
            JOptionPane.showMessageDialog(this, s, "Section Completed", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        getPoints(n.getQuestionNumber());
    }


    public GridPanel(MainFrame f) {
        mf = f;
        
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
        this.setBackground(Color.black);
        dottedStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0,
                    new float[]{
                            10, 5
                        }, 0);
        // Hands this panel as IActions to the panel from getPanel2, which MainFrame.init must
        // create first.
        mf.getPanel2().setIface(this);

        repaint();
        // The no-argument getPoints is empty, so this variant starts with no question lines.
        getPoints();

    }

    public void paint(Graphics g) {
        // Kept in the static field so drawZLine can change the stroke outside paint's parameter.
        g2 = (Graphics2D)g;
        int offset = 40;
        newPanelBounds = getBounds();
        panelW = newPanelBounds.width;
        panelH = newPanelBounds.height;


        g2.clearRect(0, 0, panelW, panelH);
        g2.setColor(new Color(.9f, .9f, .9f));
        // Gridlines every 40 pixels match the snap spacing in roundPt; starting at offset leaves
        // no line on the top and left edges.
        for (int i = offset; i < panelH; i += offset) {
            g2.drawLine(0, i, panelW, i);
        }
        for (int i = offset; i < panelW; i += offset) {
            g2.drawLine(i, 0, i, panelH);
        }
        g2.setColor(Color.black);
        // Capture the default stroke first so drawZLine can restore it after a dotted stroke.
        regular = g2.getStroke();
        // Sets the stroke for the rubber-band line and records it in currentStroke for the next
        // mouseReleased.
        drawZLine();
        // Given lines are drawn first so the user's lines appear on top.
        for (int i = 0; i < shapesFromServer.size(); i++) {
            TgShape ts = (TgShape)shapesFromServer.elementAt(i);
            ts.refresh(1);
            ts.Draw(g2, true);

        }
        for (int i = 0; i < shapes.size(); i++) {
            TgShape ts = (TgShape)shapes.elementAt(i);
            ts.refresh(1);
            ts.Draw(g2, true);

        }
        int x1 = new Double(x1y1.getX()).intValue();
        int y1 = new Double(x1y1.getY()).intValue();
        int x2 = new Double(x2y2.getX()).intValue();
        int y2 = new Double(x2y2.getY()).intValue();
        // Rubber-band line while dragging
        if ((x1 != 0) && (y1 != 0)) {
            // Requiring nonzero x1, y1 and x2 means a drag that starts or ends snapped onto the
            // top or left edge shows no preview.
            if ((x2 != 0)) {
                drawZLine();
                g2.drawLine(x1, y1, x2, y2);
            }
        }
    }

    /**
     * Deletes every user line within 14 pixels of the click, not just the nearest, and repaints
     * after each removal.
     */
    public void removeLine(int x, int y) {
        for (int i = 0; i < shapes.size(); i++) {
            TgLine l = (TgLine)shapes.elementAt(i);
            int x1 = (l.getX1());
            int y1 = l.getY1();
            int x2 = l.getX2();
            int y2 = l.getY2();

            int tolerance = 14;

            boolean inCloseProximity = false;
            // Distance from the click to the segment
            double check =
                Line2D.ptSegDist(x1, y1, x2, y2, x, y);
            if (check < tolerance) {
                inCloseProximity = true;
            }
            if (inCloseProximity) {
                // Decrementing i keeps the index on the element that shifted into the removed
                // slot, so that element is tested too.
                shapes.removeElementAt(i--);
                repaint();


            }
        }
    }

    public void mousePressed(MouseEvent e) {

        // Erase mode is checked before pointer because ERASE sets both flags.
        if (eraseMode) {
            removeLine(e.getX(), e.getY());
            return;
        }
        if (pointer) {
            return;
        }

        x1y1 = new Point(e.getX(), e.getY());
        // Both the Point and the int fields hold the snapped start: paint reads x1y1, while
        // mouseReleased reads x1 and y1.
        x1y1 = new Point(roundPt(e.getX(), 40), roundPt(e.getY(), 40));
        x1 = roundPt(e.getX(), 40);
        y1 = roundPt(e.getY(), 40);


    }   // End MousePressed.

    public void mouseMoved(MouseEvent e) {
        if (pointer) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        } else {
            setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        }
        int mx = e.getX();
        int my = e.getY();
        (n != null ? n : mf).showStatus("x:" + mx + "y:" + my);
    }   // End MouseMoved.

    public void mouseDragged(java.awt.event.MouseEvent e) {
        if (pointer) {
            return;
        }
        int mx = e.getX();
        int my = e.getY();
        int x = 0, y = 0;
        y = roundPt(my, 40);
        x = roundPt(mx, 40);
        // Updating x2y2 and repainting draws the rubber-band line from the snapped start to the
        // snapped pointer position.
        x2y2 = new Point(x, y);
        (n != null ? n : mf).showStatus("x:" + mx + "y:" + my);
        this.repaint();
    }  // End MouseDragged.


    public void mouseReleased(MouseEvent e) {
        if (pointer || eraseMode) {
            return;
        }

        // Clearing x2y2 ends the rubber-band preview on the next paint.
        x2y2 = new Point(0, 0);
        x2 = roundPt(e.getX(), 40);
        y2 = roundPt(e.getY(), 40);

        TgLine line;
        if (dotted) {
            // Construction lines are red, dashed and flagged dotted, so CHECK skips them.
            line = new TgLine(x1, y1, x2, y2, 1, dottedStroke);
            line.setColor(Color.red);
            line.setIsDottted(true);
            shapes.addElement(line);
        } else {
            // Solid lines take currentStroke, which drawZLine set during the last paint.
            line = new TgLine(x1, y1, x2, y2, 1, currentStroke);
            shapes.addElement(line);
        }

        repaint();

    }  // End MouseReleased.

    public void mouseClicked(MouseEvent e) {
        // Uses the bounds stored by the last paint.
        panelW = newPanelBounds.width;
        panelH = newPanelBounds.height;

    }

    public void mouseEntered(MouseEvent e) {

    }  // End MouseEntered.

    public void mouseExited(MouseEvent e) {
    }   // End MouseExited.

    /**
     * Snaps n to the nearest multiple of 40, with ties rounding down: 57 has remainder 17, not
     * above 20, so it gives 40; 65 has remainder 25 and gives 80. The parameter a drives the
     * remainder and the half-way test, while A fixes the upward step; every caller here passes 40.
     */
    public int roundPt(int n, int a) {
        if (!snapToGrid) {
            return n;
        }
        int N = n;
        int r = 0;
        int A = 40;
        r = N % a;
        if (r <= a / 2)
            N = N - r;
        else
            N = N + (A - r);
        return N;

    }

    public static void setFunction(int i) {
    }

    /**
     * Applies one command string. Each test is a separate if compared ignoring case, and an
     * unknown string changes nothing. Next's toolbar sends DF, ERASE, S, DOT, POINTER, SAVE and
     * CHECK.
     */
    public synchronized void CallAction(String act) {
        // S clears the user's lines and switches to pointer mode; the given lines stay.
        if (act.equalsIgnoreCase("S")) {
            pointer = true;
            this.eraseMode = false;

            dotted = false;
            shapes = new Vector();
            repaint();
        }
        // GF turns grid snapping off and returns to drawing solid lines; GT turns snapping back on
        // without changing dotted.
        if (act.equalsIgnoreCase("GF")) {
            pointer = false;
            dotted = false;
            snapToGrid = false;
            this.eraseMode = false;
        }
        if (act.equalsIgnoreCase("GT")) {
            pointer = false;
            snapToGrid = true;
            this.eraseMode = false;
        }
        // DOT and DF turn drawing on, with dashed or solid lines respectively.
        if (act.equalsIgnoreCase("DOT")) {
            pointer = false;
            dotted = true;
            this.eraseMode = false;

        }
        if (act.equalsIgnoreCase("DF")) {
            pointer = false;
            dotted = false;
            this.eraseMode = false;

        }
        // POINTER stops drawing and erasing. ERASE also sets pointer, which blocks drag previews
        // and mouseReleased while mousePressed erases.
        if (act.equalsIgnoreCase("POINTER")) {
            eraseMode = false;
            dotted = false;
            pointer = true;
        }
        if (act.equalsIgnoreCase("ERASE")) {
            eraseMode = true;
            pointer = true;

        }
        // CHECK pairs each solid drawn line with at most one unmatched answer line, moving each
        // matched answer line into matched.
        if (act.equalsIgnoreCase("CHECK")) {
            boolean right = true;
            Vector matched = new Vector();
            // The answer count is taken before matching, because matching removes lines from
            // answerShapes.
            int size = answerShapes.size();
            int correct = 0;
            int linesDrawn = 0;
            int ans = answerShapes.size();
            // Match each drawn solid line against an unmatched answer line
            for (int i = 0; i < shapes.size(); i++) {

                TgLine l = (TgLine)shapes.elementAt(i);
                if (l.getIsDotted()) {
                    continue;
                }
                linesDrawn++;
                int x1 = (l.getX1());
                int y1 = (l.getY1());
                int x2 = (l.getX2());
                int y2 = (l.getY2());


                for (int j = 0; j < answerShapes.size(); j++) {
                    TgLine l2 = (TgLine)answerShapes.elementAt(j);

                    int ax1 = (l2.getX1());
                    int ay1 = (l2.getY1());
                    int ax2 = (l2.getX2());
                    int ay2 = (l2.getY2());


                    // Each answer coordinate may equal either end's coordinate, so a line drawn in
                    // either direction passes. This test alone also accepts the mirrored diagonal,
                    // such as drawn (0,0)-(40,80) against answer (40,0)-(0,80); only the getSlope
                    // comparison can tell those two apart.
                    if (((ax1 == x1) || (ax1 == x2)) &&
                        ((ay1 == y1) || (ay1 == y2)) &&
                        ((ax2 == x2) || (ax2 == x1)) &&
                        ((ay2 == y2) || (ay2 == y1))) {
                        if (!matched.contains(l2)) {
                            if (l2.getSlope() == l.getSlope()) {
                                right = true;
                                matched.addElement(l2);
                                // Removing the match stops a later drawn line from pairing with
                                // the same answer line.
                                answerShapes.removeElement(l2);
                                correct++;
                                break;
                            }
                        }
                    }
                }
            }
            // The answer is correct only when every answer line was matched and no extra solid
            // lines were drawn. With two answer lines, drawing three solid lines of which two
            // match gives correct 2 but linesDrawn 3, so it fails.
            if ((size == correct) && (right) && (linesDrawn == ans)) {

                JOptionPane.showMessageDialog(this, strCorrect, strTitle, JOptionPane.INFORMATION_MESSAGE);
                // Recorded before questionId advances, so the stats name the question just
                // answered.
                updateDB(1);
                this.questionId++;
                // After question 5 there is no next question: all lists are cleared and submit is
                // disabled.
                if (this.questionId == 6) {
                    System.out.println("NO MORE Q's");
                    shapes.removeAllElements();
                    answerShapes.removeAllElements();
                    shapesFromServer.removeAllElements();
                    this.repaint();
                    String s = "Congratulations ! \nYou have successfully completed all the drawing applet exercise!." +
                        "\n Please choose the results link at the bottom of the page to view your results";

                    n.disableSubmit();
                    JOptionPane.showMessageDialog(this, s, "Section Completed", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
                // Loading the next question clears all three lists first.
                this.getPoints(Integer.toString(questionId));
                this.repaint();
            } else {
                JOptionPane.showMessageDialog(this, strIncorrect, strTitle, JOptionPane.WARNING_MESSAGE);
                updateDB(0);

                // Matched answer lines are put back so the next CHECK starts from the full answer.
                for (int i = 0; i < matched.size(); i++) {
                    answerShapes.addElement(matched.elementAt(i));
                }
            }
        }
        // SAVE prints each user line to standard output as two named points, then prints every
        // edge after all the points.
        if (act.equalsIgnoreCase("SAVE")) {
            StringBuffer sb = new StringBuffer();
            // Local counter, shadowing the Next field, advanced once per endpoint.
            int n = -1;
            System.out.println("<QUESTION>");
            System.out.println("<QNAME>Question1a</QNAME>");
            System.out.println("<SHAPE>");
            System.out.println("<SNAME>FrontElev</SNAME>");
            for (int i = 0; i < shapes.size(); i++) {
                TgLine l = (TgLine)shapes.elementAt(i);
                System.out.println("<POINT>");
                // Names cycle through the letters and gain a suffix of n divided by 26 from the
                // 27th name on: n 0 gives A, 25 gives Z, 26 gives A1, 27 gives B1. Each end gets
                // its own name, even when lines share a point.
                String p = letters[++n % letters.length] + (n < letters.length ? "" : n / letters.length);

                System.out.println("<PNAME>" + p + "</PNAME>");
                System.out.println("<X>" + l.getX1() + "</X>");
                System.out.println("<Y>" + l.getY1() + "</Y>");
                System.out.println("</POINT>");
                System.out.println("<POINT>");
                String p2 = letters[++n % letters.length] + (n < letters.length ? "" : n / letters.length);

                System.out.println("<PNAME>" + p2 + "</PNAME>");
                System.out.println("<X>" + l.getX2() + "</X>");
                System.out.println("<Y>" + l.getY2() + "</Y>");
                System.out.println("</POINT>");
                sb.append("<EDGE>\n");
                sb.append("<ENAME>" + p + p2 + "</ENAME>\n");
                sb.append("<E1>" + p + "</E1>\n");
                sb.append("<E2>" + p2 + "</E2>\n");
                sb.append("<COLOR>BLACK</COLOR>\n");
                sb.append("<TYPE>FULL</TYPE>\n");
                sb.append("<ANSWER>FALSE</ANSWER>\n");
                sb.append("</EDGE>\n");
            }
            System.out.println(sb.toString());
        }

    }

    /**
     * Picks the dashed stroke or the captured default stroke according to dotted, sets it on g2
     * and keeps it as currentStroke; needs paint to have set g2 and regular first.
     */
    public void drawZLine() {
        if (dotted) {
            g2.setStroke(dottedStroke);
            currentStroke = dottedStroke;
            return;
        }
        g2.setStroke(regular);
        currentStroke = regular;
    }

    public void getPoints() {
    }


    /**
     * Replaces the whole drawing with question qNumber's lines from the server. All three lists
     * are cleared before the request, so a failed request leaves an empty drawing; exceptions are
     * printed and not rethrown.
     */
    public void getPoints(String qNumber) {
        try {
            URL server = null;
            server = new URL("http://127.0.0.1:8080/draw/Draw?");
            answerShapes.removeAllElements();
            shapesFromServer.removeAllElements();
            shapes.removeAllElements();
            URL qAskUrl;
            // With useLocalhost false a fixed local URL is used; when it is true, the servlet name
            // is appended to the applet's code base.
            if (!this.useLocalhost) {
                qAskUrl = new URL("http://127.0.0.1:8080/geometry/GetPoints?QNumber=" + qNumber);
            } else {
                qAskUrl = new URL(this.hostName + "GetPoints?QNumber=" + qNumber);
            }
            URLConnection con = qAskUrl.openConnection();
            // The reply is one serialized Vector of TgLine, read through the class filter below.
            ObjectInputStream objin = new ServerAnswerStream(con.getInputStream());
            Vector shapes2 = (Vector)objin.readObject();
            objin.close();
            for (int i = 0; i < shapes2.size(); i++) {
                TgLine l = (TgLine)shapes2.elementAt(i);
                // Each line's stroke is set here: dotted lines get the dashed red look, and the
                // others get a default one-pixel stroke.
                if (l.getIsDotted()) {
                    l.setStroke(this.dottedStroke);
                    l.setColor(Color.red);

                } else {
                    l.setStroke(new BasicStroke());

                }
                // Answer lines go to the hidden answerShapes list; the rest are shown as given
                // lines.
                if (l.partOfAns()) {
                    answerShapes.addElement(l);
                } else {
                    shapesFromServer.addElement(l);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports one attempt, correct 1 or 0, for the current question and user as query parameters,
     * then reads and discards one object from the reply; failures are only printed.
     */
    public void updateDB(int correct) {
        try {

            URL qAskUrl;
            if (!this.useLocalhost) {
                qAskUrl =
                    new URL("http://127.0.0.1:8080/geometry/UpdateDrawingStats?questionId=" + questionId + "&userId=" +
                        userId + "&correct=" + correct);
            } else {
                qAskUrl =
                    new URL(this.hostName + "UpdateDrawingStats?questionId=" + questionId + "&userId=" + userId +
                        "&correct=" + correct);
            }
            URLConnection con = qAskUrl.openConnection();
            ObjectInputStream objin = new ServerAnswerStream(con.getInputStream());
            Object o = objin.readObject();
            objin.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns hostName unchanged when it already equals the loopback string. Otherwise it resolves
     * the host name geometry and returns its address in dotted form, or an empty string if the
     * lookup fails.
     */
    public String getHostName() {
        String ipToLocate = "127.0.0.1";
        String ipToReturn = "";
        if (hostName.equalsIgnoreCase(ipToLocate)) {
            return hostName;
        }
        try {
            InetAddress addr = InetAddress.getByName("geometry");
            byte[] ipAddr = addr.getAddress();
            String ipAddrStr = "";
            for (int i = 0; i < ipAddr.length; i++) {
                if (i > 0) {
                    ipAddrStr += ".";
                }
                // Masking with 0xFF turns a signed byte into 0 to 255, so byte -64 prints as 192.
                ipAddrStr += ipAddr[i] & 0xFF;
            }
            return ipAddrStr;

        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipToReturn;
    }

    /**
     * Reads the server's answers, and refuses any class that they should not hold before loading it.
     */
    static class ServerAnswerStream extends ObjectInputStream {
        ServerAnswerStream(InputStream in) throws IOException {
            super(in);
        }

        /**
         * Checks each class named in the stream before it is loaded and throws
         * InvalidClassException for any name that fails the test.
         */
        protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            // Strips object-array markers so an array is judged by its element class; for example,
            // [Ljava.util.Vector; becomes java.util.Vector.
            String name = desc.getName().replaceAll("^\\[+L(.*);$", "$1");
            // Accepts only Vector, Color, classes directly in java.lang or this package, and
            // arrays of primitives.
            if (!name.matches("java\\.util\\.Vector|java\\.awt\\.Color|(java\\.lang|org\\.cyvevo\\.draw)\\.[^.]+|\\[+[BCDFIJSZ]")) {
                throw new InvalidClassException(desc.getName(), "Unexpected class in the server's answer");
            }
            return super.resolveClass(desc);
        }
    }
}
