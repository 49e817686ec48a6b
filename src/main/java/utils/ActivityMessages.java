package utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import checks.NullChecks;

/**
 * The app's messages shown on an activity, and the log line for data a WebView screen reports.
 */
public final class ActivityMessages {
    private ActivityMessages() {
    }

    /** The text of resId, once activity is known to be there (paramName names it in the failure). */
    public static String text(Object activity, String paramName, int resId) {
        NullChecks.checkParameter(activity, paramName);
        return ((Context) activity).getString(resId);
    }

    public static void show(String text, Activity activity) {
        Messenger.show(activity, text);
    }

    /** binding is the screen's view holder; only the text is logged. */
    public static void logData(String prefix, String value, Object binding) {
        Log.e("workkkk0", prefix + value);
    }
}
