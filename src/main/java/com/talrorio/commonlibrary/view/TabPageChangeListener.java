/*
 * Keeps the tab strip in step with its ViewPager. While a page scrolls, it stores the position and
 * fraction on the strip, scrolls the tab row and redraws when that tab exists. Each event is then
 * passed on to the strip's own pageListener if one is set. When scrolling stops, the strip snaps
 * to the current item with no offset, and a newly selected page is marked through setSelectedTab
 * after the listener is told.
 */
package com.talrorio.commonlibrary.view;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class TabPageChangeListener implements OnPageChangeListener {
    final PagerSlidingTabStrip tabStrip;

    TabPageChangeListener(PagerSlidingTabStrip strip) {
        this.tabStrip = strip;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            tabStrip.scrollToTab(tabStrip.viewPager.getCurrentItem(), 0);
        }

        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabStrip.currentPosition = position;
        tabStrip.positionOffset = positionOffset;

        View currentTab = tabStrip.tabsContainer.getChildAt(position);
        if (currentTab != null) {
            // Example: a fraction of 0.25 on a tab 200 pixels wide gives an offset of 50 pixels.
            int offset = (int) (positionOffset * currentTab.getWidth());
            tabStrip.scrollToTab(position, offset);

            tabStrip.invalidate();
        }

        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (tabStrip.pageListener != null) {
            tabStrip.pageListener.onPageSelected(position);
        }
        tabStrip.setSelectedTab(position);
    }
}
