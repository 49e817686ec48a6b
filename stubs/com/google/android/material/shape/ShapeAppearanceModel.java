// Stand-in for Material's ShapeAppearanceModel; only its corner-size operator is used.
package com.google.android.material.shape;

public class ShapeAppearanceModel {
    public interface CornerSizeUnaryOperator {
        CornerSize apply(CornerSize cornerSize);
    }
}
