/*
 * Three-argument function type whose single method is named apply, not invoke.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface TernaryAction extends FunctionBase {
    Object apply(Object a, Object b, Object obj);
}
