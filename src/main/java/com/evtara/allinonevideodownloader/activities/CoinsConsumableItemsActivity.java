package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.statusdownloader.reelsdownloader.R;

import ads.AdHelper;
import base.BannerHost;

/** The coin packs of the store (listed by ResourceIds) and two ad buttons (an interstitial, a rewarded ad) that wait between ads. */
public class CoinsConsumableItemsActivity extends Activity implements BannerHost {
    public static final String TAG = "CoinsConsumableItems";
    /** The wait between two ads, counted down on both buttons by MultiCountdownTimer kind 0. */
    private static final long AD_WAIT_MS = 60_000L;

    public billing.Client billingClient;
    public Button interstitialAdButton;
    public Button videoAdButton;
    public LinearLayout productList;
    private MultiCountdownTimer adWait;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coins);
        // The banner loads off the main thread; AdHelper places it on the UI thread.
        new AdLoadTask(this, findViewById(R.id.ad_frame), 0).execute();
        productList = findViewById(R.id.coins_products);
        interstitialAdButton = findViewById(R.id.coins_interstitial_ad);
        videoAdButton = findViewById(R.id.coins_video_ad);
        interstitialAdButton.setOnClickListener(v -> {
            AdHelper.loadInterstitialAd(this);
            startAdWait();
        });
        videoAdButton.setOnClickListener(v -> {
            AdHelper.loadRewardedAd(this, ad -> ad.show(this, reward -> Log.d(TAG, "reward: " + reward.getAmount() + " " + reward.getType())));
            startAdWait();
        });
        billingClient = billing.Client.newClient(this);
        billingClient.startConnection(new BillingEventListener(this, 0));
    }

    /** Both buttons stay off until the countdown ends, so one ad cannot follow another at once. */
    private void startAdWait() {
        interstitialAdButton.setEnabled(false);
        videoAdButton.setEnabled(false);
        adWait = new MultiCountdownTimer(this, AD_WAIT_MS, 0);
        adWait.start();
    }

    @Override
    protected void onDestroy() {
        if (adWait != null) {
            adWait.cancel();
        }
        billingClient.endConnection();
        super.onDestroy();
    }
}
