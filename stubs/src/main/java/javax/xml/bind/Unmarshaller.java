/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

import javax.xml.marshal.XMLScanner;

/**
 * Reads bound objects from one scanner, making each element's object from the dispatcher's map.
 */
public class Unmarshaller {

    private final XMLScanner scanner;
    private final Dispatcher dispatcher;
    private final Validator validator = new Validator();

    Unmarshaller(XMLScanner scanner, Dispatcher dispatcher) {
        this.scanner = scanner;
        this.dispatcher = dispatcher;
    }

    public XMLScanner scanner() {
        return scanner;
    }

    public Validator validator() {
        return validator;
    }

    /**
     * Makes the object registered for the element at the scanner and lets it read that element.
     */
    public Object unmarshal() throws UnmarshalException {
        MarshallableObject object = dispatcher.newInstance(scanner.startName());
        object.unmarshal(this);
        return object;
    }
}
