/*
 * Forwards a consent form dismissal and its FormError, which may be null, to a static handler.
 * Mode 0 sends it to MainActivity and any other value to MainActivityNewUi.
 */
package com.evtara.allinonevideodownloader.activities;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    /**
     * Must match the owner's runtime type, because the owner is cast without a check.
     */
    public final int mode;

    public final base.BannerHost owner;

    public ConsentDismissListener(base.BannerHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        switch (mode) {
            case 0: {
                MainActivity.handleConsentFormDismissed((MainActivity) owner, formError);
                break;
            }
            default: {
                MainActivityNewUi.handleConsentFormDismissed((MainActivityNewUi) owner, formError);
                break;
            }
        }
    }
}
