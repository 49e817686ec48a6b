package com.evtara.allinonevideodownloader.extraFeatures.videolivewallpaper;

import androidx.fragment.app.FragmentActivity;

import fragments.FragmentHolder;
import android.os.Bundle;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.statusdownloader.reelsdownloader.R;

import app.ads.AdInitListener;

/** The video live wallpaper screen with its ads: a native ad once ads are ready, and an interstitial. */
public class MainActivityLivewallpaper extends FragmentActivity {
    public Binding binding;

    /** The views that AdInitListener kind 7 reaches. */
    public static final class Binding {
        public final ViewGroup adContainer;

        public Binding(ViewGroup adContainer) {
            this.adContainer = adContainer;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_wallpaper);
        binding = new Binding(findViewById(R.id.wallpaper_ad_container));
        MobileAds.initialize(this, new AdInitListener(this, 7));
        // The banner slot below the native ad is a FragmentHolder, whose AdInitListener kind 6 asks
        // for the screen's one interstitial.
        getFragmentManager().beginTransaction().add(R.id.wallpaper_banner_slot, new FragmentHolder()).commit();
    }
}
