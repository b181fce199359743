/*
 * Writes a question file into a temporary folder, points the settings at that folder, and checks
 * the lines that Driver builds from the file's points and edges. configure runs before each test,
 * so SBConfigClass holds the folder before question writes Question7.xml and asks Driver for
 * question "7".
 */
package org.cyvevo.draw;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import org.cyvevo.servlet.SBConfigClass;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DriverTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void configure() throws Exception {
        File props = folder.newFile("geometry.properties");
        // The file holds one setting, appletFilesLoc, set to the temporary folder, which is where
        // question writes the question file.
        Files.writeString(props.toPath(), "appletFilesLoc=" + folder.getRoot() + "\n");
        // Draw passes the first two characters of the web app's path
        SBConfigClass.initConfig(props.getPath(), props.getPath().substring(0, 2));
    }

    private Vector question(String edges) throws Exception {
        // Points A(40,80), B(200,80) and C(200,240) form a right triangle, and the edges come
        // after them inside the one SHAPE.
        Files.writeString(new File(folder.getRoot(), "Question7.xml").toPath(), "<?xml version=\"1.0\"?>\n"
                + "<QUESTION>\n  <QNAME>Question7</QNAME>\n  <SHAPE>\n    <SNAME>Front</SNAME>\n"
                + "    <POINT><PNAME>A</PNAME><X>40</X><Y>80</Y></POINT>\n"
                + "    <POINT><PNAME>B</PNAME><X>200</X><Y>80</Y></POINT>\n"
                + "    <POINT><PNAME>C</PNAME><X>200</X><Y>240</Y></POINT>\n" + edges + "  </SHAPE>\n</QUESTION>\n");
        return new Driver().getPoints("7");
    }

    /**
     * ENAME is the two point names joined, such as "AB".
     */
    private static String edge(String e1, String e2, String type, String answer) {
        return "    <EDGE><ENAME>" + e1 + e2 + "</ENAME><E1>" + e1 + "</E1><E2>" + e2 + "</E2><COLOR>BLACK</COLOR><TYPE>"
                + type + "</TYPE><ANSWER>" + answer + "</ANSWER></EDGE>\n";
    }

    @Test
    public void buildsOneLinePerEdgeFromItsPoints() throws Exception {
        // The type "dotted" and the answer "true" are in lower case, and the expected text still
        // shows BC dotted and CA as an answer.
        Vector lines = question(edge("A", "B", "FULL", "FALSE") + edge("B", "C", "dotted", "FALSE")
                + edge("C", "A", "FULL", "true"));
        // Each line runs from E1's point to E2's point, so CA goes from C(200,240) to A(40,80).
        assertEquals("(x1:40,y1:80)(x2:200y2:80); (x1:200,y1:80)(x2:200y2:240) dotted; "
                + "(x1:200,y1:240)(x2:40y2:80) answer; ", TestHost.describe(lines));
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
        ((TgLine) lines.get(0)).Draw(image.createGraphics(), true);
        // (120,80) lies midway along AB, from x 40 to 200 at y 80, so drawing that BLACK line
        // should paint it opaque black.
        assertEquals(0xff000000, image.getRGB(120, 80));
    }

    @Test
    public void anEdgeToAnUnknownPointEndsTheQuestionThere() throws Exception {
        // Z names no point of the shape; only AB is expected back, so neither BZ nor the CA edge
        // after it becomes a line.
        Vector lines = question(edge("A", "B", "FULL", "FALSE") + edge("B", "Z", "FULL", "FALSE")
                + edge("C", "A", "FULL", "TRUE"));
        assertEquals("(x1:40,y1:80)(x2:200y2:80); ", TestHost.describe(lines));
    }
}
