/*
 * Robolectric tests that run AppInitTask on the real AppController for three cases: premium still
 * running, premium lapsed, and premium never bought. Each test checks the Premium flag in
 * "myccprefs", the "inappads" value in "whatsapp_pref" and whether AdHelper reports ads removed.
 */
package app.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;

import com.evtara.allinonevideodownloader.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.AdHelper;

@RunWith(RobolectricTestRunner.class)
public class AppInitTaskTest {
    private final AppController app = (AppController) RuntimeEnvironment.getApplication();

    // Runs the start-up task as AppController does, with premium bought until `until` (null: never bought).
    private SharedPreferences start(Long until) throws Exception {
        if (until != null) {
            // commit writes synchronously, so the seeded flag and end time are stored before the
            // task reads them.
            app.getSharedPreferences("myccprefs", Context.MODE_PRIVATE).edit()
                    .putInt("Premium", 1).putLong("time", until).commit();
        }
        // get waits up to 20 seconds for the background work. Idling the main looper then runs
        // whatever the task posted to the main thread before the prefs are read.
        new AppInitTask(app).execute().get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return app.getSharedPreferences("myccprefs", Context.MODE_PRIVATE);
    }

    @Test
    public void activePremiumRemovesAds() throws Exception {
        // An end time one hour ahead must leave Premium at 1.
        assertEquals(1, start(System.currentTimeMillis() + 3_600_000L).getInt("Premium", 0));
        assertTrue(AdHelper.adsRemoved(app));
    }

    @Test
    public void expiredPremiumBringsAdsBackAndClearsTheFlag() throws Exception {
        // An end time one hour past must reset Premium to 0. The default of -1 makes a deleted key
        // fail this check instead of passing it.
        assertEquals(0, start(System.currentTimeMillis() - 3_600_000L).getInt("Premium", -1));
        assertEquals("nnn", app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", null));
        assertFalse(AdHelper.adsRemoved(app));
    }

    @Test
    public void neverBoughtWritesNothingButStillStartsTheServices() throws Exception {
        // With nothing seeded, neither key may be written, yet remoteConfig must still be set on
        // the app.
        assertFalse(start(null).contains("Premium"));
        assertFalse(app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).contains("inappads"));
        assertNotNull(app.remoteConfig);
    }
}
