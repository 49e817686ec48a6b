package functions;

/** The NOP object-and-long consumer. */
public final class ObjLongConsumers {
    private ObjLongConsumers() {
    }

    public static void accept(Object value, long number) {
        // NOP consumes the pair and keeps nothing.
    }
}
