/*
 * Holds the identity IO function and helpers that join an IO function with a plain or IO consumer,
 * function or supplier, so that one step runs on the other's result. Nothing runs until the
 * returned lambda is called, and exceptions from either step pass straight to that caller.
 */
package iofunctions;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

/**
 * The identity IO function and the chaining of IO functions; each chain builds a new lambda from
 * its arguments.
 */
public final class IOFunctions {
    private IOFunctions() {
    }

    /** The identity. */
    public static Object apply(Object value) {
        return value;
    }

    /**
     * The function runs first, and after receives its result rather than the original value.
     */
    public static IOConsumer andThenConsumer(IOFunction function, Consumer after) {
        return value -> after.accept(function.apply(value));
    }

    public static IOConsumer andThenIOConsumer(IOFunction function, IOConsumer after) {
        return value -> after.accept(function.apply(value));
    }

    public static IOFunction andThenFunction(IOFunction function, Function after) {
        return value -> after.apply(function.apply(value));
    }

    public static IOFunction andThenIOFunction(IOFunction function, IOFunction after) {
        return value -> after.apply(function.apply(value));
    }

    /**
     * Order is the reverse of andThen: with function x+1 and before x*2, an input of 3 gives 3*2+1
     * = 7, where andThenFunction on the same pair gives (3+1)*2 = 8.
     */
    public static IOFunction composeFunction(IOFunction function, Function before) {
        return value -> function.apply(before.apply(value));
    }

    public static IOFunction composeIOFunction(IOFunction function, IOFunction before) {
        return value -> function.apply(before.apply(value));
    }

    /**
     * before.get() is called again on every get of the returned supplier, so no value is kept
     * between calls.
     */
    public static IOSupplier composeSupplier(IOFunction function, Supplier before) {
        return () -> function.apply(before.get());
    }

    public static IOSupplier composeIOSupplier(IOFunction function, IOSupplier before) {
        return () -> function.apply(before.get());
    }
}
