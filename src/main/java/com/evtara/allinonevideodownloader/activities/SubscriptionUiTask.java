/*
 * Sets the subscription screen's state from billing connection events on the UI thread. Kind 0
 * shows the unavailable state; any other kind sends the packagesQuery products to the billing
 * client. When the answer comes back it is posted to the UI thread, where it either fills the list
 * with a PackagesAdapter or falls back to the kind 0 state.
 */
package com.evtara.allinonevideodownloader.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription screen's billing steps on the UI thread. Kind 0 (disconnected) says billing is
 * unavailable and hides the list; kind 1 (set up) asks for the "subs" packages and lists them.
 */
public final class SubscriptionUiTask implements Runnable {
    public final BillingEventListener listener;
    public final int kind;

    public SubscriptionUiTask(BillingEventListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The listener's owner must be the SubscriptionActivity, because the cast fails for any
        // other owner.
        SubscriptionActivity activity = (SubscriptionActivity) listener.owner;
        if (kind == 0) {
            activity.binding.statusText.setText(R.string.other_billing_unavailable);
            activity.binding.statusText.setVisibility(View.VISIBLE);
            activity.binding.recyclerView.setVisibility(View.GONE);
            return;
        }
        // Views are touched only from the UI thread, so the answer is posted there whichever
        // thread the billing client answers on.
        activity.billingClient.queryProductDetails(packagesQuery(activity), (result, details) -> activity.runOnUiThread(() -> {
            if (result.responseCode != 0) {
                // Any response code other than 0 shows the same unavailable state as kind 0. It
                // runs directly, since this code is already on the UI thread.
                new SubscriptionUiTask(listener, 0).run();
                return;
            }
            activity.binding.recyclerView.setAdapter(new PackagesAdapter(details));
        }));
    }

    /** The subscription packages as "subs" products; MainActivity asks for the same. */
    public static billing.ProductQuery packagesQuery(Context context) {
        ArrayList<billing.ProductEntry> products = new ArrayList<>();
        // There is one product entry per string in the resource array, in the array's order. An
        // empty array gives an empty product list.
        for (String id : context.getResources().getStringArray(R.array.start_subscribe_packages)) {
            product.Body body = billing.ProductEntry.newBuilder();
            body.productId = id;
            body.productType = "subs";
            products.add(body.build());
        }
        billing.ProductQuery query = new billing.ProductQuery();
        query.setProductList(products);
        return query;
    }

    /** One line of text per package. */
    static final class PackagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<billing.ProductDetails> packages;

        PackagesAdapter(List<billing.ProductDetails> packages) {
            this.packages = packages;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView line = new TextView(parent.getContext());
            // The padding values are raw pixels, not dp.
            line.setPadding(0, 16, 0, 16);
            // The empty braces make an anonymous subclass, because RecyclerView.ViewHolder is
            // abstract.
            return new RecyclerView.ViewHolder(line) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(ResourceIds.productText(packages.get(position)));
        }

        @Override
        public int getItemCount() {
            return packages.size();
        }
    }
}
