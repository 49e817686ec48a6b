package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper.MainActivityLivewallpaper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.statusdownloader.reelsdownloader.R;

import java.util.function.Consumer;

import app.instagram.AdCallback;

/** Loads the banner, native, interstitial and rewarded ads of the screens; nothing loads while ads are removed. */
public final class AdHelper {
    private static final String TAG = "AdHelper";

    /** The interstitial on screen; held until it is dismissed. */
    public static InterstitialAd interstitialAd;

    private AdHelper() {
    }

    /** AppInitTask stores "ppp" under inappads while a premium purchase is active. */
    public static boolean adsRemoved(Context context) {
        return "ppp".equals(context.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getString("inappads", "nnn"));
    }

    /** A full-screen ad was closed: the interstitial is let go; the screen under it (null for a detached fragment) goes on. */
    public static void onAdDismissed(Activity activity) {
        interstitialAd = null;
        Log.d(TAG, "interstitial closed on " + (activity == null ? "a detached screen" : activity.getLocalClassName()));
    }

    public static void loadBannerAd(Activity activity, ViewGroup container) {
        if (container == null || adsRemoved(activity)) {
            return;
        }
        // AdLoadTask calls this from a worker thread; views are only touched on the main thread.
        activity.runOnUiThread(() -> {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.start_banner_unit));
            container.removeAllViews();
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        });
    }

    public static void loadNativeAd(Activity activity, ViewGroup container) {
        if (container == null || adsRemoved(activity)) {
            return;
        }
        activity.runOnUiThread(() -> new AdLoader.Builder(activity, activity.getString(R.string.start_native_unit))
                .forNativeAd(nativeAd -> {
                    // The container keeps the ad it shows, so the ad lives as long as the screen.
                    container.setTag(nativeAd);
                    container.setVisibility(View.VISIBLE);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build()));
    }

    public static void loadInterstitialAd(Activity activity) {
        if (adsRemoved(activity)) {
            return;
        }
        InterstitialAd.load(activity, activity.getString(R.string.start_interstitial_unit), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        // AdCallback's kind follows the owner: 0 the new main screen, 2 the live wallpaper.
                        if (activity instanceof MainActivityNewUi) {
                            ad.setFullScreenContentCallback(new AdCallback(activity, 0));
                        } else if (activity instanceof MainActivityLivewallpaper) {
                            ad.setFullScreenContentCallback(new AdCallback(activity, 2));
                        }
                        if (!activity.isFinishing()) {
                            ad.show(activity);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d(TAG, "interstitial not loaded: " + error.getMessage());
                    }
                });
    }

    /** Loads a rewarded ad and hands it to onLoaded, which shows it or keeps it for later. */
    public static void loadRewardedAd(Activity activity, Consumer<RewardedAd> onLoaded) {
        if (adsRemoved(activity)) {
            return;
        }
        RewardedAd.load(activity, activity.getString(R.string.start_rewarded_unit), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                onLoaded.accept(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d(TAG, "rewarded ad not loaded: " + error.getMessage());
            }
        });
    }
}
