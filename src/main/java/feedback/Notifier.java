package feedback;

import android.app.Activity;
import android.util.Log;

import utils.Messenger;

/** Shows a message to the user from any thread and logs it under the given tag. */
public final class Notifier {

    private Notifier() {
    }

    public static void show(final Activity activity, final String message, String tag) {
        Log.w(tag, message);
        // Loaders report from worker threads, and a Toast needs the UI thread.
        activity.runOnUiThread(() -> Messenger.show(activity, message));
    }
}
