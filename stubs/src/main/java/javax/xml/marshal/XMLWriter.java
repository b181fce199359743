/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.marshal;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes elements to a character stream, one tag or leaf a line.
 */
public class XMLWriter {

    private final Writer out;

    public XMLWriter(Writer out) {
        this.out = out;
    }

    public void start(String name) throws IOException {
        out.write("<" + name + ">\n");
    }

    /**
     * An element holding only text.
     */
    public void leaf(String name, String text) throws IOException {
        out.write("<" + name + ">" + text.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">\n");
    }

    public void end(String name) throws IOException {
        out.write("</" + name + ">\n");
        out.flush();
    }
}
