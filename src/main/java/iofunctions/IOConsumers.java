package iofunctions;

import org.apache.commons.io.function.IOConsumer;

public final class IOConsumers {
    private IOConsumers() {
    }

    /** The NOP consumer. */
    public static void accept(Object value) {
        // NOP consumes the value and keeps nothing.
    }

    /** first, then second, on the same value; a new consumer, not a call back into andThen. */
    public static IOConsumer andThen(IOConsumer first, IOConsumer second) {
        return value -> {
            first.accept(value);
            second.accept(value);
        };
    }
}
