/*
 * Zero-argument function type whose invoke returns an untyped object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Producer extends FunctionBase {
    Object invoke();
}
