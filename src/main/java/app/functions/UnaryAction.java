package app.functions;

import base.FunctionBase;

public interface UnaryAction extends FunctionBase {
    /**
     * Untyped in and out; callers must cast the returned Object themselves.
     */
    Object invoke(Object obj);
}
