package functions;

/** The NOP to-int bi-function: always 0. */
public final class ToIntBiFunctions {
    private ToIntBiFunctions() {
    }

    public static int applyAsInt(Object first, Object second) {
        return 0;
    }
}
