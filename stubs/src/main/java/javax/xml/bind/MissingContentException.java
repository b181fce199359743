/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * A required field is not set.
 */
public class MissingContentException extends LocalValidationException {

    public MissingContentException(String name) {
        super("Missing " + name);
    }
}
