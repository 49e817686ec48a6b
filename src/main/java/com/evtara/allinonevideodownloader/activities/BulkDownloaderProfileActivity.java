package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.statusdownloader.reelsdownloader.R;

import utils.Messenger;

/** The profile searched for on InstagramBulkDownloaderSearch; downloading it needs an Instagram login. */
public class BulkDownloaderProfileActivity extends Activity {
    public String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_profile);
        // The banner loads off the main thread; AdHelper places it on the UI thread.
        new AdLoadTask(this, findViewById(R.id.ad_frame), 3).execute();
        userName = getIntent().getStringExtra(InstagramBulkDownloaderSearch.EXTRA_USER_NAME);
        if (userName == null) {
            userName = "";
        }
        ((TextView) findViewById(R.id.bulk_profile_name)).setText("@" + userName);
        ClickActionListener click = new ClickActionListener(this, 1);
        findViewById(R.id.bulk_profile_back).setOnClickListener(click);
        findViewById(R.id.bulk_profile_download).setOnClickListener(click);
    }

    public static void handleViewClick(BulkDownloaderProfileActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.bulk_profile_back) {
            activity.finish();
        } else if (id == R.id.bulk_profile_download) {
            Messenger.show(activity, activity.getString(R.string.other_login_required, activity.userName));
        }
    }
}
