package app.tasks;

import android.view.View;
import android.view.ViewGroup;

import app.model.AnimationConfig;

public final class AnimationDispatcher {
    private AnimationDispatcher() {
    }

    /** Parents hear of the start before their children, so a parent can lay out for the new bounds first. */
    public static void dispatchStart(View view, AnimationCallback callback, AnimationConfig bounds) {
        callback.onStart(view, bounds);
        if (callback.dispatchMode == AnimationCallback.DISPATCH_MODE_CONTINUE_ON_SUBTREE && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dispatchStart(group.getChildAt(i), callback, bounds);
            }
        }
    }
}
