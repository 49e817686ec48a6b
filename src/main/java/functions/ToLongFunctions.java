package functions;

/** The NOP to-long function: always 0. */
public final class ToLongFunctions {
    private ToLongFunctions() {
    }

    public static long applyAsLong(Object value) {
        return 0L;
    }
}
