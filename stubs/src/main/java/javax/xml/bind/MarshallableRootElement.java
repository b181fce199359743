/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * A bound object that stands for a whole document.
 */
public abstract class MarshallableRootElement extends MarshallableObject {
}
