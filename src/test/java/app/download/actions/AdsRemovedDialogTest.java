/*
 * Runs DownloadActionRunnable kind 11 against DownloadMainFragment. With an attached fragment it
 * must show an alert with the remove-ads title and message, and the positive button must close the
 * alert and open the store page for the app's package. A fragment that is not attached must show
 * no dialog at all.
 */
package app.download.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.fragments.DownloadMainFragment;
import com.statusdownloader.reelsdownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The ads-removed dialog (DownloadActionRunnable 11) and its rate button. */
@RunWith(RobolectricTestRunner.class)
public class AdsRemovedDialogTest {

    @Test
    public void adsRemovedDialogRatesTheAppAndNeedsAnAttachedFragment() {
        // setup() runs create, start and resume; idling the main looper then runs posted work so
        // that the fragment tagged "f0" exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        DownloadMainFragment fragment =
                (DownloadMainFragment) main.getFragmentManager().findFragmentByTag("f0");
        new DownloadActionRunnable(fragment, 11).run();
        // Robolectric keeps the most recently shown alert, so this is the one the runnable opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog shadow = Shadows.shadowOf(dialog);
        assertEquals(main.getString(R.string.removeads), shadow.getTitle().toString());
        assertEquals(main.getString(R.string.adsareremoved), shadow.getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idle so the dismissal posted by the click runs before isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The store intent is recorded on the application's shadow, and its data must be the
        // market URL with this package name.
        Intent store = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());

        // A fragment that is not attached shows nothing.
        new DownloadActionRunnable(new DownloadMainFragment(), 11).run();
        // The latest alert is still the earlier one, which proves that no new dialog was created.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
