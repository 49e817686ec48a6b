package functions;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * The object predicate constants and combinators; each combinator builds a new predicate.
 */
public final class Predicates {
    private Predicates() {
    }

    /** The FALSE constant. */
    public static boolean testPrimary(Object value) {
        return false;
    }

    /** The TRUE constant. */
    public static boolean testSecondary(Object value) {
        return true;
    }

    public static FailablePredicate or(FailablePredicate first, FailablePredicate second) {
        return value -> first.test(value) || second.test(value);
    }

    public static FailablePredicate negate(FailablePredicate predicate) {
        return value -> !predicate.test(value);
    }
}
