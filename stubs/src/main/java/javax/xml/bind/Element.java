/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * Marks a class bound to an XML element.
 */
public interface Element {
}
