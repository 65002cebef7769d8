/*
 * Runnable that, when posted, calls triggerRefresh on the layout it was built with.
 */
package com.talrorio.commonlibrary.view;

class RefreshRunnable implements Runnable {
    final RefreshFrameLayout layout;

    RefreshRunnable(RefreshFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.triggerRefresh();
    }
}
