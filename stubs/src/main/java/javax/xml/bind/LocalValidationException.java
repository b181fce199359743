/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * An object itself is not valid.
 */
public class LocalValidationException extends StructureValidationException {

    public LocalValidationException(String message) {
        super(message);
    }
}
