package app.tasks;

import android.view.View;

import app.model.AnimationConfig;

/**
 * Told when an inset animation starts on a view, before its animator runs. With
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE the start also reaches every descendant view.
 */
public abstract class AnimationCallback {
    public static final int DISPATCH_MODE_STOP = 0;
    public static final int DISPATCH_MODE_CONTINUE_ON_SUBTREE = 1;

    public final int dispatchMode;

    protected AnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public abstract void onStart(View view, AnimationConfig bounds);
}
