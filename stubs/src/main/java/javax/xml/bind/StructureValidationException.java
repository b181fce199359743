/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * An object, or one of its children, is not valid.
 */
public class StructureValidationException extends Exception {

    public StructureValidationException(String message) {
        super(message);
    }
}
