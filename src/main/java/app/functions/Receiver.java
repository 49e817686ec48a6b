/*
 * Marker interface over FunctionBase whose implementers add no required methods.
 */
package app.functions;

import kotlin.jvm.internal.FunctionBase;

public interface Receiver extends FunctionBase {}
