package pager;

import androidx.viewpager.widget.ViewPager;

/** The page events a screen follows: the page shown, scrolling and the scroll state. */
public interface ViewPagerListener {
    void onIndexChanged(int index);

    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);

    /** Hands a ViewPager's page events on to the listener; the selected page is the new index. */
    static ViewPager.OnPageChangeListener forPager(final ViewPagerListener listener) {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onIndexChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        };
    }
}
