/*
 * Inflates the gallery layout through GalleryBinding, opens the videos tab, and starts Mobile Ads
 * with AdInitListener kind 1. showTabs and showTab are static and take any Activity, so any screen
 * with the same tab ids and gallery_container can reuse them.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.MobileAds;
import com.statusdownloader.reelsdownloader.R;

import app.ads.AdInitListener;
import app.download.actions.AudioGalleryFragment;
import app.download.actions.SwipeGalleryFragment;
import app.download.actions.SwipeListFragment;
import bindings.GalleryBinding;

/** The galleries of downloaded videos, images and audios, one tab each, with a banner below. */
public class GalleryActivity extends FragmentActivity {
    public GalleryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new GalleryBinding(getLayoutInflater().inflate(R.layout.activity_gallery, null));
        setContentView(binding.root);
        showTabs(this);
        MobileAds.initialize(this, new AdInitListener(this, 1));
    }

    /** Wires the tab buttons of layout gallery_tabs and opens the videos tab. */
    public static void showTabs(final Activity host) {
        // Each click creates a new fragment, so opening a tab always starts it fresh, even when
        // that tab is already showing.
        host.findViewById(R.id.tab_videos).setOnClickListener(v -> showTab(host, new SwipeListFragment()));
        host.findViewById(R.id.tab_images).setOnClickListener(v -> showTab(host, new SwipeGalleryFragment()));
        host.findViewById(R.id.tab_audios).setOnClickListener(v -> showTab(host, new AudioGalleryFragment()));
        showTab(host, new SwipeListFragment());
    }

    public static void showTab(Activity host, Fragment fragment) {
        // This uses the platform fragment manager, which matches the android.app.Fragment it
        // takes. replace drops the fragment the container held, and commit applies the change
        // later, not during this call.
        host.getFragmentManager().beginTransaction().replace(R.id.gallery_container, fragment).commit();
    }
}
