/*
 * Receives billing connection callbacks and routes them to one of three owner screens, chosen by
 * the mode set at construction: 0 is the coin store, 1 is MainActivity and any other value is
 * SubscriptionActivity. The owner is cast to that screen's type without a check, so a mismatched
 * owner and mode throws ClassCastException. When setup finishes, mode 0 queries details for two
 * one-time products, and the other modes query existing "subs" purchases. On disconnect, mode 0
 * starts a new connection, mode 1 does nothing, and other modes post a task to the subscription
 * screen's UI thread.
 */
package com.evtara.allinonevideodownloader.activities;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.ImmutableList;
import com.statusdownloader.reelsdownloader.R;

public final class BillingEventListener implements billing.ConnectionListener {
    /**
     * Selects the branch in both callbacks: 0, 1, or any other value. It must agree with the
     * runtime type of owner.
     */
    public final int mode;

    /**
     * The activity the callbacks act on, cast to CoinsConsumableItemsActivity, MainActivity or
     * SubscriptionActivity according to mode.
     */
    public final base.BannerHost owner;

    public BillingEventListener(base.BannerHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onDisconnected() {
        switch (mode) {
            case 0: {
                final CoinsConsumableItemsActivity activity = (CoinsConsumableItemsActivity) owner;
                Log.d(activity.TAG, "connectGooglePlayBilling ");
                // Reconnect; the products are queried again once setup finishes.
                activity.billingClient.startConnection(new BillingEventListener(activity, 0));
                return;
            }

            case 1: {
                return;
            }

            default: {
                final SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
                // Runs a SubscriptionUiTask with code 0 on the activity's UI thread and passes
                // this listener to it.
                subscriptionActivity.runOnUiThread(new SubscriptionUiTask(this, 0));

                return;
            }
        }
    }

    @Override
    public final void onSetupFinished(final billing.ResponseInfo billingResult) {
        switch (mode) {
            case 0: {
                CoinsConsumableItemsActivity coinsConsumableItemsActivity = (CoinsConsumableItemsActivity) owner;

                // Only response code 0 triggers the product query; with any other code this
                // connection does nothing further.
                if (billingResult.responseCode == 0) {

                    Log.d(coinsConsumableItemsActivity.TAG, "showProducts ");
                    // Each entry takes its product id from a string resource and has type "inapp".
                    // The coins_100 and coins_500 entries make up the query list, in that order.
                    product.Body coins100Builder = billing.ProductEntry.newBuilder();
                    coins100Builder.productId = coinsConsumableItemsActivity.getString(R.string.coins_100);
                    coins100Builder.productType = "inapp";
                    billing.ProductEntry productList = coins100Builder.build();

                    product.Body coins500Builder = billing.ProductEntry.newBuilder();
                    coins500Builder.productId = coinsConsumableItemsActivity.getString(R.string.coins_500);
                    coins500Builder.productType = "inapp";

                    ImmutableList<billing.ProductEntry> listOfProducts =
                            ImmutableList.of(
                                    productList,
                                    coins500Builder.build());

                    billing.ProductQuery queryProductDetailsParams =
                            new billing.ProductQuery();
                    queryProductDetailsParams.setProductList(listOfProducts);
                    // The query is wrapped by the ProductQuery constructor that takes another
                    // query before it is sent. Results go to a ResourceIds callback bound to the
                    // activity.
                    billing.ProductQuery queryProductDetailsParams1 = new billing.ProductQuery(queryProductDetailsParams);
                    coinsConsumableItemsActivity.billingClient.queryProductDetails(queryProductDetailsParams1,
                            new ResourceIds(coinsConsumableItemsActivity));


                }
                break;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) owner;
                try {
                    System.out.println("mypurchase 2 = ");
                    // Loads the subscription packages first, then asks for current "subs"
                    // purchases, which a PurchaseQueryCallback with code 5 handles.
                    mainActivity.loadAllSubscribePackage();
                    billing.Client client = mainActivity.billingClient;
                    PurchaseQueryCallback callback = new PurchaseQueryCallback(mainActivity, 5);
                    ((billing.ClientImpl) client).queryPurchases("subs", callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) owner;
                try {
                    System.out.println("mypurchase 2 = ");
                    ((TextView) subscriptionActivity.binding.statusText).setVisibility(View.GONE);
                    ((RecyclerView) subscriptionActivity.binding.recyclerView).setVisibility(View.VISIBLE);
                    subscriptionActivity.runOnUiThread(new SubscriptionUiTask(this, 1));

                    billing.ClientImpl client = subscriptionActivity.billingClient;

                    // Purchases come back to a SubscriptionPurchasesCallback built with this
                    // listener and code 15.
                    listeners.SubscriptionPurchasesCallback callback = new listeners.SubscriptionPurchasesCallback(this, 15);
                    client.queryPurchases("subs", callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
