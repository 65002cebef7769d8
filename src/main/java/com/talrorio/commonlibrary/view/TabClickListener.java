/*
 * Click handler for the tab at one fixed position: it moves the strip's ViewPager to that page,
 * animated when the strip's smoothScroll flag is set.
 */
package com.talrorio.commonlibrary.view;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final PagerSlidingTabStrip tabStrip;
    final int position;

    TabClickListener(PagerSlidingTabStrip tabStrip, int position) {
        this.tabStrip = tabStrip;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        tabStrip.viewPager.setCurrentItem(position, tabStrip.smoothScroll);
    }
}
