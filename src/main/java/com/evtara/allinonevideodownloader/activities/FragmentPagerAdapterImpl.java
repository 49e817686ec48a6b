/*
 * Supplies fragments to a ViewPager2 from a list filled through addFragment, one page per fragment
 * in insertion order. Each title is stored at the same index in a parallel list, which nothing
 * here reads.
 */
package com.evtara.allinonevideodownloader.activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class FragmentPagerAdapterImpl extends FragmentStateAdapter {

    public final ArrayList mFragmentList = new ArrayList();
    public final ArrayList mFragmentTitleList = new ArrayList();

    public FragmentPagerAdapterImpl(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);

    }

    /**
     * Adds to both lists together so that index i in each refers to the same page. No change
     * notification is sent, so the pager does not learn of fragments added after it reads the
     * count.
     */
    public final void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Both branches read the same index. A position outside the list throws
        // IndexOutOfBoundsException.
        if (position == 0) {
            return (Fragment) mFragmentList.get(0);
        }else {
            return (Fragment) mFragmentList.get(position);
        }
    }

    @Override
    public final int getItemCount() {
        return mFragmentList.size();
    }

}
