/*
 * Loads a banner into ad_frame and sends clicks on both the back and search buttons to a single
 * ClickActionListener of kind 4. handleViewClick takes the activity and the clicked view and
 * chooses the action by view id: back closes the screen, and search opens the profile screen for
 * the typed name.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.statusdownloader.reelsdownloader.R;

import utils.Messenger;

/** Asks for an Instagram user name and opens that user's bulk download screen. */
public class InstagramBulkDownloaderSearch extends Activity {
    public static final String EXTRA_USER_NAME = "user_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_search);
        // The banner loads off the main thread; AdHelper places it on the UI thread.
        new AdLoadTask(this, findViewById(R.id.ad_frame), 2).execute();
        // One listener instance serves both buttons, so the action depends only on the id of the
        // clicked view.
        ClickActionListener click = new ClickActionListener(this, 4);
        findViewById(R.id.bulk_back).setOnClickListener(click);
        findViewById(R.id.bulk_search).setOnClickListener(click);
    }

    public static void handleViewClick(InstagramBulkDownloaderSearch activity, View view) {
        int id = view.getId();
        if (id == R.id.bulk_back) {
            activity.finish();
        } else if (id == R.id.bulk_search) {
            String name = ((EditText) activity.findViewById(R.id.bulk_user_name)).getText().toString().trim();
            // Trimming comes first, so a name made only of spaces counts as empty: the
            // other_enter_user message shows and no screen opens.
            if (name.isEmpty()) {
                Messenger.show(activity, activity.getString(R.string.other_enter_user));
                return;
            }
            // The profile screen receives the trimmed name, not the raw field text.
            activity.startActivity(new Intent(activity, BulkDownloaderProfileActivity.class).putExtra(EXTRA_USER_NAME, name));
        }
    }
}
