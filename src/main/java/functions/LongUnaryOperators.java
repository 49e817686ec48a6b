package functions;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/**
 * The long operator constants and their chaining; each chain builds a new operator.
 */
public final class LongUnaryOperators {
    private LongUnaryOperators() {
    }

    /** The NOP constant: always 0. */
    public static long applyPrimary(long value) {
        return 0L;
    }

    /** The identity. */
    public static long applySecondary(long value) {
        return value;
    }

    /** first, then second on its result. */
    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator first, FailableLongUnaryOperator second) {
        return value -> second.applyAsLong(first.applyAsLong(value));
    }

    /** before first, then first on its result. */
    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator first, FailableLongUnaryOperator before) {
        return value -> first.applyAsLong(before.applyAsLong(value));
    }
}
