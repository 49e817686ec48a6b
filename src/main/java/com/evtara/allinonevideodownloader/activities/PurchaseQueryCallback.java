package com.evtara.allinonevideodownloader.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

/**
 * Receives MainActivity's "subs" purchase query (mode 5). Only a purchase that is present marks
 * the app premium, in the form AppInitTask reads at the next start.
 */
public final class PurchaseQueryCallback implements billing.PurchasesListener {
    /** How long one positive query keeps premium on; every start of MainActivity asks again. */
    private static final long PREMIUM_SPAN_MS = 24L * 60 * 60 * 1000;

    public final MainActivity activity;

    // Mode 5 is the only query there is, so it is not kept.
    public PurchaseQueryCallback(MainActivity activity, int mode) {
        this.activity = activity;
    }

    @Override
    public final void onQueryPurchasesResponse(billing.ResponseInfo result, List<billing.Purchase> purchases) {
        if (result.responseCode != 0 || purchases == null || purchases.isEmpty()) {
            // No active subscription: the stored state stays as it is, so the app stays unpaid.
            Log.d("PurchaseQueryCallback", "no subscription: " + result.debugMessage);
            return;
        }
        SharedPreferences.Editor edit = activity.getSharedPreferences("myccprefs", Context.MODE_PRIVATE).edit();
        edit.putInt("Premium", 1);
        edit.putLong("time", System.currentTimeMillis() + PREMIUM_SPAN_MS);
        edit.apply();
    }
}
