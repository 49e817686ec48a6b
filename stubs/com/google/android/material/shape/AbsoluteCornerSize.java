// Stand-in for Material's AbsoluteCornerSize: a fixed radius (getCornerSize()).
package com.google.android.material.shape;

import android.graphics.RectF;

public final class AbsoluteCornerSize implements CornerSize {
    private final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return size;
    }

    public float getCornerSize() {
        return size;
    }
}
