// Stand-in for Material's AbsoluteCornerSize: a fixed radius (field aux).
package com.google.android.material.shape;

import android.graphics.RectF;

public final class AbsoluteCornerSize implements CornerSize {
    public final float aux;

    public AbsoluteCornerSize(float size) {
        this.aux = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return aux;
    }
}
