package app.functions;

import base.FunctionBase;

/**
 * Marker type: it declares nothing beyond what FunctionBase already declares.
 */
public interface Adapter extends FunctionBase {}
