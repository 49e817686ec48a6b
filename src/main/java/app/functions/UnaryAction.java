/*
 * One-argument function type, and the only one here to parameterize FunctionBase with Object.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface UnaryAction extends FunctionBase<Object> {
    Object invoke(Object obj);
}
