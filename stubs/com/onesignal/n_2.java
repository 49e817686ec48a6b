// Stand-in for the messaging SDK's view utils: dp to px on this screen.
package com.onesignal;

import android.content.res.Resources;

public final class n_2 {
    public static int Ahx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
