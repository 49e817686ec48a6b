// Stand-in for AndroidX FragmentActivity: a framework activity that hands out its fragment manager and lifecycle.
package androidx.fragment.app;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

public class FragmentActivity extends Activity {
    private FragmentManager supportManager;
    private final Lifecycle lifecycle = new Lifecycle();

    public FragmentManager getSupportFragmentManager() {
        if (supportManager == null) supportManager = new FragmentManager(getFragmentManager());
        return supportManager;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
