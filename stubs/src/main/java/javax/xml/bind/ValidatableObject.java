/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * A bound object that can check itself. Once a Validator has passed it, it is not checked again
 * until invalidate() is called.
 */
public abstract class ValidatableObject {

    boolean validated = false;

    public abstract void validateThis() throws LocalValidationException;

    public abstract void validate(Validator validator) throws StructureValidationException;

    public void invalidate() {
        validated = false;
    }
}
