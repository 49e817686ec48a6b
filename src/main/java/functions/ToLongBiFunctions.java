package functions;

/** The NOP to-long bi-function: always 0. */
public final class ToLongBiFunctions {
    private ToLongBiFunctions() {
    }

    public static long applyAsLong(Object first, Object second) {
        return 0L;
    }
}
