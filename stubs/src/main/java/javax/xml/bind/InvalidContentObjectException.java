/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * An object of the wrong class was put into a bound list.
 */
public class InvalidContentObjectException extends RuntimeException {

    public InvalidContentObjectException(Object object, Class expected) {
        super(object + " is not a " + expected.getName());
    }
}
