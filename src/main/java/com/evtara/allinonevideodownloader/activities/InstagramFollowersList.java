/*
 * Reads two string lists from the intent, followers and then following, and shows each one as a
 * scrolling page of names in a ViewPager. Page changes go to PageChangeListener kind 1, which is
 * given this activity. Taps on the bottom bar choose a page from the x position of the touch
 * instead of the bar's own item selection. Mobile Ads starts with AdInitListener kind 2. The
 * Binding holder gives listeners the pager, the bar and the ad slider.
 */
package com.evtara.allinonevideodownloader.activities;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;
import com.smarteist.autoimageslider.SliderView;
import com.statusdownloader.reelsdownloader.R;

import java.util.ArrayList;

import app.ads.AdInitListener;
import base.BannerHost;
import me.ibrahimsn.lib.SmoothBottomBar;
import pager.ViewPagerListener;

/** Two pages, followers and following (the names passed in the extras), picked from the bottom bar. */
public class InstagramFollowersList extends Activity implements BannerHost {
    public static final String EXTRA_FOLLOWERS = "followers";
    public static final String EXTRA_FOLLOWING = "following";

    public Binding binding;

    /** The views that the listeners of this screen reach. */
    public static final class Binding {
        public final ViewPager viewPager;
        public final SmoothBottomBar bottomBar;
        public final SliderView adSliderView;

        public Binding(ViewPager viewPager, SmoothBottomBar bottomBar, SliderView adSliderView) {
            this.viewPager = viewPager;
            this.bottomBar = bottomBar;
            this.adSliderView = adSliderView;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_list);
        binding = new Binding(findViewById(R.id.followers_pager), findViewById(R.id.followers_bottom_bar),
                findViewById(R.id.followers_ad_slider));
        // Index 0 is followers and index 1 is following; this fixes both the page order and the
        // halves of the bottom bar. Either extra may be missing and stay null here. The array is
        // created raw because Java cannot create a generic array.
        ArrayList<String>[] pages = new ArrayList[]{
                getIntent().getStringArrayListExtra(EXTRA_FOLLOWERS), getIntent().getStringArrayListExtra(EXTRA_FOLLOWING)};
        binding.viewPager.addOnPageChangeListener(ViewPagerListener.forPager(new PageChangeListener(this, 1)));
        binding.viewPager.setAdapter(new NamesAdapter(pages));
        // The bar's two items share its width, so the touched half picks the page.
        binding.bottomBar.setOnTouchListener((v, event) -> {
            // Only lifting the finger chooses a page. The width check avoids a division by zero
            // before the bar has been laid out.
            if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0) {
                // Example: on a bar 1080 pixels wide, a touch at x = 700 gives 700 * 2 / 1080 = 1
                // after the int cast, which is the following page; any x below 540 gives 0.
                binding.viewPager.setCurrentItem((int) (event.getX() * pages.length / v.getWidth()));
            }
            // Returning true consumes every touch, so the bar's own touch handling never receives
            // it.
            return true;
        });
        MobileAds.initialize(this, new AdInitListener(this, 2));
    }

    /** Page i lists the names of pages[i], one per line. */
    final class NamesAdapter extends PagerAdapter {
        private final ArrayList<String>[] pages;

        NamesAdapter(ArrayList<String>[] pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView names = new TextView(InstagramFollowersList.this);
            // These padding values are pixels, not dp.
            names.setPadding(32, 32, 32, 32);
            ArrayList<String> list = pages[position];
            // A missing extra and an empty list both show other_nobody, so a page is never blank.
            if (list == null || list.isEmpty()) {
                names.setText(R.string.other_nobody);
            } else {
                names.setText(TextUtils.join("\n", list));
            }
            // The ScrollView lets a long list scroll. Because it is the page itself,
            // isViewFromObject compares against it and destroyItem removes it.
            ScrollView page = new ScrollView(InstagramFollowersList.this);
            page.addView(names);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
