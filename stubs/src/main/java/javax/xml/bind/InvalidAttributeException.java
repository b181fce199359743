/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * An element carries an attribute that its class does not take.
 */
public class InvalidAttributeException extends UnmarshalException {

    public InvalidAttributeException(String name) {
        super("Unexpected attribute " + name);
    }
}
