package functions;

/** The NOP long-to-int function: always 0. */
public final class LongToIntFunctions {
    private LongToIntFunctions() {
    }

    public static int applyAsInt(long value) {
        return 0;
    }
}
