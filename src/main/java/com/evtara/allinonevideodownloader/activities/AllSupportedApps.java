package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.statusdownloader.reelsdownloader.R;

/** Shows, on request, the sites whose links the app downloads from. */
public class AllSupportedApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_supported_apps);
        findViewById(R.id.supported_show).setOnClickListener(new ClickActionListener(this, 0));
    }

    /** The message of the "All Supported List" dialog: one site per line. */
    public String buildSupportedList() {
        return TextUtils.join("\n", getResources().getStringArray(R.array.other_supported_sites));
    }
}
