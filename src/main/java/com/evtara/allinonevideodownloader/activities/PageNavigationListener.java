/*
 * Moves the full-view pager by one page per click: direction 0 goes forward and any other value
 * goes back.
 */
package com.evtara.allinonevideodownloader.activities;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class PageNavigationListener implements android.view.View.OnClickListener {
    /**
     * 0 for the next page; anything else for the previous page.
     */
    public final int direction;
    public final FullViewArrayActivity activity;

    public PageNavigationListener(FullViewArrayActivity activity, int direction) {
        this.direction = direction;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (direction) {
            case 0: {
        // Both branches rely on ViewPager.setCurrentItem to keep the requested index within 0 to
        // count minus 1.
        if (((ViewPager) activity.binding.viewPager).getCurrentItem() <= activity.items.size()) {
            ((ViewPager) activity.binding.viewPager).setCurrentItem(((ViewPager) activity.binding.viewPager).getCurrentItem() + 1);
        }
        break;}
            default: {
        if (((ViewPager) activity.binding.viewPager).getCurrentItem() >= 0) {
            ((ViewPager) activity.binding.viewPager).setCurrentItem(((ViewPager) activity.binding.viewPager).getCurrentItem() - 1);
        }
        break;}
        }
    }
}
