/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

/**
 * Checks an object, then its children, skipping those already passed since their last change.
 */
public class Validator {

    public void validate(ValidatableObject object) throws StructureValidationException {
        if (object.validated) {
            return;
        }
        object.validateThis();
        object.validate(this);
        object.validated = true;
    }
}
