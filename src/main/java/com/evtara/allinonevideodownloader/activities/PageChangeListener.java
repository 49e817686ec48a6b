/*
 * Reacts to page changes for one of two screens, picked by kind. Kind 0 records the new index on a
 * FullViewArrayActivity. Any other kind moves the active item of an InstagramFollowersList's
 * bottom bar to match the page. Scroll and scroll-state events are ignored.
 */
package com.evtara.allinonevideodownloader.activities;

import me.ibrahimsn.lib.SmoothBottomBar;

import base.BannerHost;
import pager.ViewPagerListener;

public final class PageChangeListener implements ViewPagerListener {
    public final int kind;
    public final BannerHost owner;

    public PageChangeListener(BannerHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onIndexChanged(int index) {
        int kind = this.kind;
        Object obj = owner;
        switch (kind) {
            case 0:
                FullViewArrayActivity fullViewArrayActivity = (FullViewArrayActivity) obj;
                // Stores the selected page so the activity can read the current position later.
                fullViewArrayActivity.currentPosition = index;
                System.out.println("Current position==" + fullViewArrayActivity.currentPosition);
                return;
            default:
                // The owner must be an InstagramFollowersList here, and its binding's bottomBar
                // must be a SmoothBottomBar, or a ClassCastException is thrown.
                InstagramFollowersList instagramFollowersList = (InstagramFollowersList) obj;
                ((SmoothBottomBar) instagramFollowersList.binding.bottomBar).setItemActiveIndex(index);
                return;
        }
    }

    /**
     * No-op. Only index changes matter to this listener.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset) {}

    @Override
    public final void onPageScrollStateChanged(int state) {}
}
