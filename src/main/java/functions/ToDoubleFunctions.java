package functions;

/** The NOP to-double function: always 0. */
public final class ToDoubleFunctions {
    private ToDoubleFunctions() {
    }

    public static double applyAsDouble(Object value) {
        return 0d;
    }
}
