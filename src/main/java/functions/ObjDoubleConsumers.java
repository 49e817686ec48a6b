package functions;

/** The NOP object-and-double consumer. */
public final class ObjDoubleConsumers {
    private ObjDoubleConsumers() {
    }

    public static void accept(Object value, double number) {
        // NOP consumes the pair and keeps nothing.
    }
}
