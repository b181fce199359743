/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

import java.util.HashMap;
import java.util.Map;

import javax.xml.marshal.XMLScanner;

/**
 * Maps element names to the classes bound to them.
 */
public class Dispatcher {

    private final Map<String, Class> classes = new HashMap<>();
    private boolean frozen = false;

    public void register(String elementName, Class boundClass) {
        if (frozen) {
            throw new IllegalStateException("The element name map is frozen");
        }
        classes.put(elementName, boundClass);
    }

    public void freezeElementNameMap() {
        frozen = true;
    }

    /**
     * Reads the element at the scanner, which must be bound to expected or a subclass of it.
     */
    public Object unmarshal(XMLScanner scanner, Class expected) throws UnmarshalException {
        Object object = new Unmarshaller(scanner, this).unmarshal();
        if (!expected.isInstance(object)) {
            throw new UnmarshalException("Expected " + expected.getName() + ", read " + object.getClass().getName());
        }
        return object;
    }

    MarshallableObject newInstance(String elementName) throws UnmarshalException {
        Class boundClass = classes.get(elementName);
        if (boundClass == null) {
            throw new UnmarshalException("No class is bound to <" + elementName + ">");
        }
        try {
            return (MarshallableObject) boundClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new UnmarshalException("Cannot make " + boundClass.getName(), e);
        }
    }
}
