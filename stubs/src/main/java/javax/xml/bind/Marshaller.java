/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

import java.io.IOException;

import javax.xml.marshal.XMLWriter;

/**
 * Writes bound objects to one XMLWriter.
 */
public class Marshaller {

    private final XMLWriter writer;

    public Marshaller(XMLWriter writer) {
        this.writer = writer;
    }

    public XMLWriter writer() {
        return writer;
    }

    public void marshal(MarshallableObject object) throws IOException {
        object.marshal(this);
    }
}
