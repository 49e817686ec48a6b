// Stand-in for AndroidX CardView: a frame with a rounded, coloured background and an elevation.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable card = new GradientDrawable();
    private boolean preventCornerOverlap = true;

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(card);
    }

    public float getCardElevation() {
        return getElevation();
    }

    public void setCardElevation(float elevation) {
        setElevation(elevation);
    }

    public float getRadius() {
        return card.getCornerRadius();
    }

    public void setRadius(float radius) {
        card.setCornerRadius(radius);
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }

    // Kept for callers; the stand-in pads no content away from the corners.
    public void setPreventCornerOverlap(boolean preventCornerOverlap) {
        this.preventCornerOverlap = preventCornerOverlap;
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
