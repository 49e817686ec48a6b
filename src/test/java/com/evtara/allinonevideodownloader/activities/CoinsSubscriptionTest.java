/*
 * Drives the coins and subscription screens under Robolectric, running the main looper after each
 * action so posted callbacks and countdown ticks take effect. Billing answers are built here from
 * the billing package's ResponseInfo and Purchase objects and fed through BillingEventListener and
 * a purchases callback. Ad requests are counted through AdCallbackTest.requests. Every test builds
 * a fresh activity.
 */
package com.evtara.allinonevideodownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.statusdownloader.reelsdownloader.R;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.instagram.AdCallbackTest;

/** The coins screen with its ad countdown, and the subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class CoinsSubscriptionTest {

    /**
     * Product rows and buttons are all read through TextView's text.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * A fresh ResponseInfo is used as the successful answer; the failing one below differs only by
     * responseCode 3.
     */
    private static billing.ResponseInfo ok() {
        return new billing.ResponseInfo();
    }

    @Test
    public void coinsScreenListsTwoPacksAndItsAdButtonsCountDown() {
        CoinsConsumableItemsActivity coins = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // After setup and one looper run, the list holds exactly two pack rows.
        assertEquals(2, coins.productList.getChildCount());
        assertEquals("100 Coins", text(coins.productList.getChildAt(0)));
        assertEquals("500 Coins", text(coins.productList.getChildAt(1)));

        // A click on the video ad button also disables the interstitial button and shows a
        // one-minute countdown as hh:mm:ss on the video button.
        coins.videoAdButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(coins.interstitialAdButton.isEnabled());
        assertEquals("00:01:00", text(coins.videoAdButton));
        // Sixty-one seconds run past the full minute, so both buttons are enabled again with their
        // default labels.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertTrue(coins.interstitialAdButton.isEnabled() && coins.videoAdButton.isEnabled());
        assertEquals(coins.getString(R.string.watch_interstitial_ad_5_coins), text(coins.interstitialAdButton));
        assertEquals(coins.getString(R.string.watch_video_ad_15_coins), text(coins.videoAdButton));

        // Minutes and seconds are what is left over after the larger unit.
        new MultiCountdownTimer(coins, 3_725_000L, 0).start();
        ShadowLooper.idleMainLooper();
        // 3,725,000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, shown on the
        // interstitial button as "01:02:05".
        assertEquals("01:02:05", text(coins.interstitialAdButton));
    }

    /** Each ad button asks for its own kind of ad, none while ads are removed, and then waits. */
    @Test
    public void coinsAdButtonsAskForTheirAdUnlessAdsAreRemoved() {
        for (String ads : new String[]{"nnn", "ppp"}) {
            // The preference is written before the screen is built, so the screen sees it at
            // creation; with "ppp" no ad request is expected.
            RuntimeEnvironment.getApplication().getSharedPreferences("whatsapp_pref", 0).edit().putString("inappads", ads).commit();
            CoinsConsumableItemsActivity coins = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // Log output from building the screen is cleared before the clicks.
            ShadowLog.clear();
            coins.interstitialAdButton.performClick();
            // The interstitial click starts the one-minute wait, so 61 s pass before the video
            // button can be clicked.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            coins.videoAdButton.performClick();
            ShadowLooper.idleMainLooper();
            // The video button is disabled afterwards in both modes, so the wait runs even when no
            // ad was asked for.
            assertFalse(coins.videoAdButton.isEnabled());
            int asked = ads.equals("ppp") ? 0 : 1;
            assertEquals(ads, asked, AdCallbackTest.requests("interstitial"));
            assertEquals(ads, asked, AdCallbackTest.requests("rewarded"));
        }
    }

    @Test
    public void coinsBillingReconnectsAndAFailedQueryListsNothing() {
        CoinsConsumableItemsActivity coins = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // A closed client answers queries with an error.
        coins.billingClient.endConnection();
        // A kind-0 listener bound to the coins screen queries products on setup, and the closed
        // client's error leaves a single "unavailable" row.
        new BillingEventListener(coins, 0).onSetupFinished(ok());
        ShadowLooper.idleMainLooper();
        assertEquals(coins.getString(R.string.other_products_unavailable), text(coins.productList.getChildAt(0)));

        // A disconnect connects again, and setup lists the packs anew.
        new BillingEventListener(coins, 0).onDisconnected();
        // onDisconnected connects again, and the following setup lists both packs anew.
        ShadowLooper.idleMainLooper();
        assertEquals(2, coins.productList.getChildCount());

        // A setup that fails queries nothing.
        billing.ResponseInfo failed = new billing.ResponseInfo();
        failed.responseCode = 3;
        // The list is emptied first so it shows that a failed setup adds no rows.
        coins.productList.removeAllViews();
        new BillingEventListener(coins, 0).onSetupFinished(failed);
        ShadowLooper.idleMainLooper();
        assertEquals(0, coins.productList.getChildCount());
    }

    @Test
    public void adLoadTaskPutsABannerInItsFrame() throws Exception {
        CoinsConsumableItemsActivity screen = Robolectric.buildActivity(CoinsConsumableItemsActivity.class).setup().get();
        android.widget.FrameLayout frame = new android.widget.FrameLayout(screen);
        // get waits for the task to finish, and the looper run lets its main-thread part add the
        // banner view to the frame.
        new AdLoadTask(screen, frame, 0).execute().get();
        ShadowLooper.idleMainLooper();
        assertTrue(frame.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
    }

    @Test
    public void subscriptionScreenListsPackagesAndCloseCancels() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Before any purchase, the list shows two package rows, the first being premium_monthly,
        // and the status reads "no subscription".
        assertEquals(View.VISIBLE, screen.binding.recyclerView.getVisibility());
        assertEquals(2, screen.binding.recyclerView.getChildCount());
        assertEquals("premium_monthly", text(screen.binding.recyclerView.getChildAt(0)));
        assertEquals(screen.getString(R.string.other_no_subscription), text(screen.binding.statusText));

        screen.findViewById(R.id.subscription_close).performClick();
        // The close button finishes the screen with RESULT_CANCELED.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(screen).getResultCode());
    }

    @Test
    public void subscriptionStatusFollowsPurchasesAndDisconnect() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Kind 2 binds the listener to the subscription screen, and the kind-15 purchases callback
        // passes query results on to it.
        BillingEventListener listener = new BillingEventListener(screen, 2);
        // Paid, set here among the tests only.
        billing.Purchase bought = new billing.Purchase();
        bought.productId = "premium_yearly";
        new listeners.SubscriptionPurchasesCallback(listener, 15).onQueryPurchasesResponse(ok(), Collections.singletonList(bought));
        ShadowLooper.idleMainLooper();
        // An owned premium_yearly purchase turns the status into the active-subscription text with
        // that product id filled in.
        assertEquals(screen.getString(R.string.other_active_subscription, "premium_yearly"), text(screen.binding.statusText));

        // A disconnect changes the status straight away, without a looper run, showing the status
        // and hiding the list.
        listener.onDisconnected();
        assertEquals(screen.getString(R.string.other_billing_unavailable), text(screen.binding.statusText));
        assertEquals(View.VISIBLE, screen.binding.statusText.getVisibility());
        assertEquals(View.GONE, screen.binding.recyclerView.getVisibility());
    }
}
