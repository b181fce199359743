/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.marshal;

import java.io.InputStream;
import java.util.LinkedList;

import javax.xml.bind.UnmarshalException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Steps through an XML document one start tag, text or end tag at a time, with the JDK's StAX
 * parser. Whitespace between elements, comments and processing instructions are passed over.
 * Each take method fails with UnmarshalException when the document holds something else.
 */
public class XMLScanner implements XMLStreamConstants {

    private final XMLStreamReader in;
    private final LinkedList<String> attributes = new LinkedList<>();

    private XMLScanner(XMLStreamReader in) throws UnmarshalException {
        this.in = in;
        if (!significant()) {
            next();
        }
    }

    public static XMLScanner open(InputStream stream) throws UnmarshalException {
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
            return new XMLScanner(factory.createXMLStreamReader(stream));
        } catch (XMLStreamException e) {
            throw new UnmarshalException(e.getMessage(), e);
        }
    }

    public boolean atStart(String name) {
        return in.getEventType() == START_ELEMENT && in.getLocalName().equals(name);
    }

    /**
     * The name of the element whose start tag is next.
     */
    public String startName() throws UnmarshalException {
        if (in.getEventType() != START_ELEMENT) {
            throw new UnmarshalException("Expected a start tag, found " + found());
        }
        return in.getLocalName();
    }

    /**
     * Takes the start tag; its attributes are then offered by atAttribute.
     */
    public void takeStart(String name) throws UnmarshalException {
        if (!atStart(name)) {
            throw new UnmarshalException("Expected <" + name + ">, found " + found());
        }
        attributes.clear();
        for (int i = 0; i < in.getAttributeCount(); i++) {
            attributes.add(in.getAttributeLocalName(i));
        }
        next();
    }

    public boolean atAttribute() {
        return !attributes.isEmpty();
    }

    public String takeAttributeName() {
        return attributes.removeFirst();
    }

    /**
     * The bound classes pass mode 0: the text is taken as it stands.
     */
    public boolean atChars(int mode) {
        return in.getEventType() == CHARACTERS || in.getEventType() == CDATA;
    }

    public String takeChars(int mode) throws UnmarshalException {
        if (!atChars(mode)) {
            throw new UnmarshalException("Expected text, found " + found());
        }
        String text = in.getText();
        next();
        return text;
    }

    public void takeEnd(String name) throws UnmarshalException {
        if (in.getEventType() != END_ELEMENT || !in.getLocalName().equals(name)) {
            throw new UnmarshalException("Expected </" + name + ">, found " + found());
        }
        next();
    }

    private void next() throws UnmarshalException {
        try {
            do {
                in.next();
            } while (!significant());
        } catch (XMLStreamException e) {
            throw new UnmarshalException(e.getMessage(), e);
        }
    }

    private boolean significant() {
        switch (in.getEventType()) {
            case START_ELEMENT:
            case END_ELEMENT:
            case END_DOCUMENT:
                return true;
            case CHARACTERS:
            case CDATA:
                return !in.isWhiteSpace();
            default:
                return false;
        }
    }

    private String found() {
        switch (in.getEventType()) {
            case START_ELEMENT:
                return "<" + in.getLocalName() + ">";
            case END_ELEMENT:
                return "</" + in.getLocalName() + ">";
            case END_DOCUMENT:
                return "the end of the document";
            default:
                return "text \"" + in.getText() + "\"";
        }
    }
}
