package functions;

/** The NOP to-int function: always 0. */
public final class ToIntFunctions {
    private ToIntFunctions() {
    }

    public static int applyAsInt(Object value) {
        return 0;
    }
}
