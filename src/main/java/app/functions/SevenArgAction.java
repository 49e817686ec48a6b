/*
 * Seven-argument function type whose invoke may throw IntentSender.SendIntentException, which
 * callers must handle.
 */
package app.functions;

import android.content.IntentSender;

import kotlin.jvm.internal.FunctionBase;

public interface SevenArgAction extends FunctionBase {
    Object invoke(Object a, Object b, Object c, Object d, Object e, Object f, Object g) throws IntentSender.SendIntentException;
}
