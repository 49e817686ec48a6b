/*
 * Puts the tabs that GalleryActivity.showTabs builds into this screen's own layout. It also starts
 * the Mobile Ads SDK, whose answer goes to AdInitListener kind 4.
 */
package com.evtara.allinonevideodownloader.activities.newUi;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.evtara.allinonevideodownloader.activities.GalleryActivity;
import com.google.android.gms.ads.MobileAds;
import com.statusdownloader.reelsdownloader.R;

import app.ads.AdInitListener;

/** The new UI's galleries: the same tabs as GalleryActivity, with the banner in banner_container. */
public class GalleryActivityNewUi extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_new_ui);
        // This runs after setContentView, so the new UI's layout is already in place when the tabs
        // are added.
        GalleryActivity.showTabs(this);
        MobileAds.initialize(this, new AdInitListener(this, 4));
    }
}
