/*
 * Counts down on behalf of one of two screens, picked by kind. With kind 0 the owner must be a
 * CoinsConsumableItemsActivity: each tick writes the remaining time onto its two ad buttons, and
 * the finish restores their labels and enables them. With any other kind the owner must be a
 * SplashScreen, which is left unchanged while ticking and, at the finish, starts the main screen
 * and closes. An owner of the wrong type fails with a ClassCastException at the first cast.
 */
package com.evtara.allinonevideodownloader.activities;

import android.content.Intent;
import android.os.CountDownTimer;

import com.evtara.allinonevideodownloader.activities.newUi.MainActivityNewUi;
import com.statusdownloader.reelsdownloader.R;

import java.util.concurrent.TimeUnit;

import base.BannerHost;
import utils.Messenger;

public final class MultiCountdownTimer extends CountDownTimer {
    public final int kind;
    public final BannerHost owner;

    public MultiCountdownTimer(BannerHost owner, long millisInFuture, int kind) {
        // The tick interval is fixed at 1000 ms, so the displayed time changes once per second.
        super(millisInFuture, 1000L);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTick(long l) {
        int kind = this.kind;
        // Only kind 0 reacts to ticks.
        if (kind == 0) {
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // Formats the remaining milliseconds as HH:MM:SS by removing whole hours from the
            // minutes and whole minutes from the seconds. For example, 3,725,000 ms gives 1 hour,
            // 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05".
            String str = "" + String.format("%02d:%02d:%02d", Long.valueOf(timeUnit.toHours(l)), Long.valueOf(timeUnit.toMinutes(l) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(l))), Long.valueOf(timeUnit.toSeconds(l) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(l))));
            CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) owner;
            coinsConsumableItemsActivity.interstitialAdButton.setText(str);
            coinsConsumableItemsActivity.videoAdButton.setText(str);
        }
    }

    @Override
    public final void onFinish() {
        int kind = this.kind;
        Object obj = owner;
        switch (kind) {
            case 0:
                CoinsConsumableItemsActivity context = (CoinsConsumableItemsActivity) obj;
                // Puts back the normal labels from string resources and enables both buttons, so
                // they can be used again once the countdown ends.
                context.interstitialAdButton.setText(context.getString(R.string.watch_interstitial_ad_5_coins));
                context.interstitialAdButton.setEnabled(true);
                context.videoAdButton.setText(context.getString(R.string.watch_video_ad_15_coins));
                context.videoAdButton.setEnabled(true);
                return;
            default:
                // The flag is read when the timer finishes, not when it was created, and picks
                // which main activity is opened.
                if (Messenger.useNewUi) {
                    SplashScreen splashActivity = (SplashScreen) obj;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivityNewUi.class));
                } else {
                    SplashScreen splashActivity = (SplashScreen) obj;
                    splashActivity.startActivity(new Intent(splashActivity, MainActivity.class));
                }
                SplashScreen splashActivity = (SplashScreen) obj;
                // The splash screen is finished after the new activity is started, so it does not
                // remain on the back stack.
                splashActivity.finish();
                return;
        }
    }
}
