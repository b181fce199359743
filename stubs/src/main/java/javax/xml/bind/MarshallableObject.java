/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

import java.io.IOException;

/**
 * A bound object that writes itself to, and reads itself from, XML.
 */
public abstract class MarshallableObject extends ValidatableObject {

    public abstract void marshal(Marshaller marshaller) throws IOException;

    public abstract void unmarshal(Unmarshaller unmarshaller) throws UnmarshalException;
}
