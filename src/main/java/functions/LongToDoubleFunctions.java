package functions;

/** The NOP long-to-double function: always 0. */
public final class LongToDoubleFunctions {
    private LongToDoubleFunctions() {
    }

    public static double applyAsDouble(long value) {
        return 0d;
    }
}
