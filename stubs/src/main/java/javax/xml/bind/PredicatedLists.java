/*
 * Stand-in for the early XML-binding runtime, which no registry serves: only what the project's
 * bound classes (QUESTION, SHAPE, POINT, EDGE) use.
 */
package javax.xml.bind;

import java.util.AbstractList;
import java.util.List;

/**
 * Lists that run a predicate on every object put into them.
 */
public final class PredicatedLists {

    /**
     * Throws, unchecked, for an object that may not go into the list.
     */
    public interface Predicate {
        void check(Object object);
    }

    private PredicatedLists() {
    }

    /**
     * A checked view of list.
     */
    public static List create(ValidatableObject owner, Predicate predicate, List list) {
        return new PredicatedList(null, predicate, list);
    }

    /**
     * A checked view of list whose every change invalidates owner.
     */
    public static List createInvalidating(ValidatableObject owner, Predicate predicate, List list) {
        return new PredicatedList(owner, predicate, list);
    }

    private static class PredicatedList extends AbstractList {
        private final ValidatableObject owner;
        private final Predicate predicate;
        private final List list;

        PredicatedList(ValidatableObject owner, Predicate predicate, List list) {
            this.owner = owner;
            this.predicate = predicate;
            this.list = list;
        }

        public Object get(int index) {
            return list.get(index);
        }

        public int size() {
            return list.size();
        }

        public Object set(int index, Object object) {
            predicate.check(object);
            changed();
            return list.set(index, object);
        }

        public void add(int index, Object object) {
            predicate.check(object);
            changed();
            list.add(index, object);
        }

        public Object remove(int index) {
            changed();
            return list.remove(index);
        }

        private void changed() {
            if (owner != null) {
                owner.invalidate();
            }
        }
    }
}
