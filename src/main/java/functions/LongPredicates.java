package functions;

import org.apache.commons.lang3.function.FailableLongPredicate;

/**
 * The long predicate constants and combinators; each combinator builds a new predicate from its
 * arguments, so it never calls back into the default method it serves.
 */
public final class LongPredicates {
    private LongPredicates() {
    }

    /** The FALSE constant. */
    public static boolean testPrimary(long value) {
        return false;
    }

    /** The TRUE constant. */
    public static boolean testSecondary(long value) {
        return true;
    }

    public static FailableLongPredicate and(FailableLongPredicate first, FailableLongPredicate second) {
        return value -> first.test(value) && second.test(value);
    }

    public static FailableLongPredicate or(FailableLongPredicate first, FailableLongPredicate second) {
        return value -> first.test(value) || second.test(value);
    }

    public static FailableLongPredicate negate(FailableLongPredicate predicate) {
        return value -> !predicate.test(value);
    }
}
