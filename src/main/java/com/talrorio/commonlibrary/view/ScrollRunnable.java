/*
 * Runnable that, when posted, asks the layout's scroller to smoothScrollTo target 0 with a
 * duration of 500.
 */
package com.talrorio.commonlibrary.view;

class ScrollRunnable implements Runnable {
    final RefreshFrameLayout layout;

    ScrollRunnable(RefreshFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.scroller.smoothScrollTo(0, 500);
    }
}
