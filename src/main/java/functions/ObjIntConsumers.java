package functions;

/** The NOP object-and-int consumer. */
public final class ObjIntConsumers {
    private ObjIntConsumers() {
    }

    public static void accept(Object value, int number) {
        // NOP consumes the pair and keeps nothing.
    }
}
