/*
 * Takes the answer to a subscription purchase query and writes it into SubscriptionActivity's
 * status text on the UI thread. The text is an unavailable message for an error code, a
 * no-subscription message for an empty answer, or the product ids of the returned purchases.
 */
package listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evtara.allinonevideodownloader.activities.BillingEventListener;
import com.evtara.allinonevideodownloader.activities.SubscriptionActivity;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 15: SubscriptionActivity's "subs" purchases, shown in its status text. It only reports what
 * the store says; it grants nothing.
 */
public final class SubscriptionPurchasesCallback implements billing.PurchasesListener {
    public final BillingEventListener listener;
    public final int kind;

    public SubscriptionPurchasesCallback(BillingEventListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void onQueryPurchasesResponse(billing.ResponseInfo result, List<billing.Purchase> purchases) {
        // The listener's owner has to be a SubscriptionActivity, or this cast throws
        // ClassCastException.
        SubscriptionActivity activity = (SubscriptionActivity) listener.owner;
        activity.runOnUiThread(() -> {
            TextView status = activity.binding.statusText;
            // Any non-zero code takes this branch before the purchase list is looked at, even if
            // the list holds purchases.
            if (result.responseCode != 0) {
                status.setText(R.string.other_billing_unavailable);
            } else if (purchases == null || purchases.isEmpty()) {
                status.setText(R.string.other_no_subscription);
            } else {
                // Each purchase adds its id, so purchases for a and b give "a, b", and a repeated
                // id shows twice.
                ArrayList<String> ids = new ArrayList<>();
                for (billing.Purchase purchase : purchases) {
                    ids.add(purchase.productId);
                }
                status.setText(activity.getString(R.string.other_active_subscription, TextUtils.join(", ", ids)));
            }
            // The view is made visible after any of the three texts is set.
            status.setVisibility(View.VISIBLE);
        });
    }
}
