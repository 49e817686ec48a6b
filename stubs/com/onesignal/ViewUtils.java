// Stand-in for the messaging SDK's view utils: dp to px on this screen.
package com.onesignal;

import android.content.res.Resources;

public final class ViewUtils {
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
