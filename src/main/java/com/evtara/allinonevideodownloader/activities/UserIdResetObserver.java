/*
 * Clears InstaFbStatusFragment's userIDInsta to an empty string when a Completable ends, whether
 * it completes or fails. Kind 0 ignores both outcomes, and its owner is never cast.
 */
package com.evtara.allinonevideodownloader.activities;

import com.evtara.allinonevideodownloader.activities.newUi.InstaFbStatusFragment;

import io.reactivex.observers.DisposableCompletableObserver;

public final class UserIdResetObserver extends DisposableCompletableObserver {
    public final int kind;
    public final Object owner;

    public UserIdResetObserver(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
        // Any kind other than 0 requires an InstaFbStatusFragment owner, or a ClassCastException
        // is thrown.
        int kind = this.kind;
        Object obj = owner;
        switch (kind) {
            case 0:
                return;
            default:
                ((InstaFbStatusFragment) obj).userIDInsta = "";
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // The error path clears the ID exactly as the completion path does, and the throwable is
        // not logged or rethrown.
        int kind = this.kind;
        Object obj = owner;
        switch (kind) {
            case 0:
                return;
            default:
                ((InstaFbStatusFragment) obj).userIDInsta = "";
                return;
        }
    }
}
