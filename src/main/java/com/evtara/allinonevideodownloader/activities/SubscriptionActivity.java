package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.statusdownloader.reelsdownloader.R;

import base.BannerHost;

/** Lists the subscription packages and says whether one is active; closing answers RESULT_CANCELED. */
public class SubscriptionActivity extends Activity implements BannerHost {
    public Binding binding;
    public billing.ClientImpl billingClient;

    /** The views that BillingEventListener and its tasks reach. */
    public static final class Binding {
        public final TextView statusText;
        public final RecyclerView recyclerView;

        public Binding(TextView statusText, RecyclerView recyclerView) {
            this.statusText = statusText;
            this.recyclerView = recyclerView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The banner loads off the main thread; AdHelper places it on the UI thread.
        new AdLoadTask(this, findViewById(R.id.ad_frame), 1).execute();
        binding = new Binding(findViewById(R.id.subscription_status), findViewById(R.id.subscription_list));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.subscription_close).setOnClickListener(new ClickActionListener(this, 5));
        billingClient = (billing.ClientImpl) billing.Client.newClient(this);
        billingClient.startConnection(new BillingEventListener(this, 2));
    }

    @Override
    protected void onDestroy() {
        billingClient.endConnection();
        super.onDestroy();
    }
}
