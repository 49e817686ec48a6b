package functions;

/** The NOP to-double bi-function: always 0. */
public final class ToDoubleBiFunctions {
    private ToDoubleBiFunctions() {
    }

    public static double applyAsDouble(Object first, Object second) {
        return 0d;
    }
}
