/*
 * Tests AdCallback, built from an owner and a kind. For kinds 0 to 3, dismissing the interstitial
 * must clear AdHelper.interstitialAd and log a line that ends with the owning screen's class name;
 * fragment owners map to their host activity. For kind 4 with an AppOpenManager, the callback
 * toggles isShowingAd, clears the ad and asks for a new one. The remaining tests count the ad
 * requests logged under "AdHelper" through requests(), which matches messages that start with the
 * kind and a space.
 */
package app.instagram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evtara.allinonevideodownloader.AppController;
import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.evtara.allinonevideodownloader.utils.AppOpenManager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import ads.AdHelper;
import fragments.FragmentHolder;

/** A full-screen ad closed over each kind of owner, and the app-open ad's showing flag. */
@RunWith(RobolectricTestRunner.class)
public class AdCallbackTest {

    @Test
    public void dismissedInterstitialIsReleasedForTheOwnersScreen() {
        // setup() and an idle leave MainActivity with its "f0" download fragment attached.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentHolder holder = new FragmentHolder();
        // commitNow attaches the holder at once, so it has a host activity before its callback
        // runs.
        main.getFragmentManager().beginTransaction().add(holder, "ad").commitNow();
        Activity newUi = Robolectric.buildActivity(MainActivityNewUi.class).setup().get();
        Activity wallpaper = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        Object download = main.getFragmentManager().findFragmentByTag("f0");
        // Each row gives the owner passed with kind = row index and the screen whose class name
        // the last log line must end with.
        Object[][] owners = {{newUi, newUi}, {holder, main}, {wallpaper, wallpaper}, {download, main}};
        for (int kind = 0; kind < owners.length; kind++) {
            // A fresh ad each round, because the previous dismissal nulled this static field; the
            // empty overrides keep show and the callback setter inert.
            AdHelper.interstitialAd = new InterstitialAd() {
                public void setFullScreenContentCallback(FullScreenContentCallback c) { }
                public void show(Activity activity) { }
            };
            new AdCallback(owners[kind][0], kind).onAdDismissedFullScreenContent();
            assertNull(AdHelper.interstitialAd);
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdHelper");
            String name = owners[kind][1].getClass().getName();
            // The message names the kind, so a failure shows which row broke.
            assertTrue("kind " + kind, logs.get(logs.size() - 1).msg.endsWith(name));
        }
    }

    @Test
    public void appOpenAdSetsShowingAndFetchesAnewWhenClosed() {
        // The application must be an AppController, or this cast fails.
        AppOpenManager manager = new AppOpenManager((AppController) RuntimeEnvironment.getApplication());
        ShadowLooper.idleMainLooper();
        // Logs from the constructor are cleared so that only the fetch after dismissal is counted.
        ShadowLog.clear();
        manager.appOpenAd = new AppOpenAd() {
            public void setFullScreenContentCallback(FullScreenContentCallback c) { }
            public void show(Activity activity) { }
        };
        // Kind 4 selects the app-open path, whose owner is the manager.
        AdCallback callback = new AdCallback(manager, 4);
        callback.onAdShowedFullScreenContent();
        assertTrue(AppOpenManager.isShowingAd);
        callback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        // The ad used is gone, so a new one is asked for (and the stand-in has none).
        ShadowLooper.idleMainLooper();
        // Exactly one log line under the manager's tag after idling: the single new fetch.
        assertEquals(1, ShadowLog.getLogsForTag("AppOpenManager").size());
    }

    /** The rewarded ad of both main screens is asked for only while ads are not removed. */
    @Test
    public void rewardedAdIsAskedForOnlyWithoutPremium() {
        // Each value is written to the "inappads" key before both screens open; "ppp" must yield
        // no rewarded request, and "nnn" must yield one per screen, two in all.
        for (String ads : new String[]{"nnn", "ppp"}) {
            ShadowLog.clear();
            RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putString("inappads", ads).commit();
            Robolectric.buildActivity(MainActivity.class).setup();
            Robolectric.buildActivity(MainActivityNewUi.class).setup();
            ShadowLooper.idleMainLooper();
            // The value is the assertion message, so a failure names which setting broke.
            assertEquals(ads, ads.equals("ppp") ? 0 : 2, requests("rewarded"));
        }
    }

    /** The live wallpaper screen asks for one interstitial, through its FragmentHolder. */
    @Test
    public void wallpaperScreenAsksForOneInterstitial() {
        ShadowLooper.idleMainLooper();
        // Idle and clear first so that requests from earlier activity are not counted.
        ShadowLog.clear();
        Activity wallpaper = Robolectric.buildActivity(MainActivityLivewallpaper.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests("interstitial"));
        // A holder removed before the ads are ready asks for none.
        FragmentHolder holder = new FragmentHolder();
        wallpaper.getFragmentManager().beginTransaction().add(holder, "ad").commitNow();
        // The holder is removed before idling, so any request it scheduled must not be made.
        wallpaper.getFragmentManager().beginTransaction().remove(holder).commitNow();
        ShadowLooper.idleMainLooper();
        assertEquals(1, requests("interstitial"));
    }

    /** The ad requests of a kind that the stand-in answered with no fill. */
    public static long requests(String kind) {
        // Counts log messages such as "rewarded ..." or "interstitial ..." that start with the
        // kind and a space.
        return ShadowLog.getLogsForTag("AdHelper").stream().filter(l -> l.msg.startsWith(kind + " ")).count();
    }
}
