// Stand-in for the messaging SDK's entry interpolator: eases out towards the final spot.
package com.onesignal;

import android.view.animation.Interpolator;

public final class EaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return 1f - (1f - input) * (1f - input);
    }
}
