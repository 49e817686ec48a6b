// Stand-in for AndroidX Fragment: the framework fragment, hosted by a FragmentActivity.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Extends the framework Fragment, which the AndroidX Fragment does not.
 */
public class Fragment extends android.app.Fragment {

    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return (FragmentActivity) activity;
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return context;
    }
}
