/*
 * Two-argument function type over untyped objects, returning an untyped result.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface BinaryAction extends FunctionBase {
    Object invoke(Object a, Object b);
}
