package com.evtara.allinonevideodownloader.activities;

import android.widget.TextView;

import com.statusdownloader.reelsdownloader.R;

import java.util.List;

/** Lists the coin packs the store returned on the coins screen; the answer may come off the main thread. */
public final class ResourceIds implements billing.ProductDetailsListener {
    public final CoinsConsumableItemsActivity activity;

    public ResourceIds(CoinsConsumableItemsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(billing.ResponseInfo result, List<billing.ProductDetails> details) {
        activity.runOnUiThread(() -> {
            activity.productList.removeAllViews();
            if (result.responseCode != 0 || details.isEmpty()) {
                TextView line = new TextView(activity);
                line.setText(R.string.other_products_unavailable);
                activity.productList.addView(line);
                return;
            }
            for (billing.ProductDetails product : details) {
                TextView line = new TextView(activity);
                line.setPadding(0, 16, 0, 16);
                line.setText(productText(product));
                activity.productList.addView(line);
            }
        });
    }

    /** One product as a line of text: its title, then its price. */
    static String productText(billing.ProductDetails product) {
        return (product.title + "  " + product.formattedPrice).trim();
    }
}
