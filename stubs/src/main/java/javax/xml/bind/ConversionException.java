/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * An element's text cannot be turned into its field's value.
 */
public class ConversionException extends UnmarshalException {

    public ConversionException(String name, Exception cause) {
        super("Cannot convert " + name, cause);
    }
}
