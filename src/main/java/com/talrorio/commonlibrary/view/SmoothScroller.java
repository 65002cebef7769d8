/*
 * Animates the layout's offset toward a target. smoothScrollTo records the distance, starts an
 * Android Scroller from 0 and posts itself. Each run reads the scroller's current position, passes
 * only the change since the last frame to layout.pull, and posts itself again until the scroller
 * ends. A new call removes any pending post first, so only one animation runs at a time.
 */
package com.talrorio.commonlibrary.view;

import android.widget.Scroller;

class SmoothScroller implements Runnable {

    final RefreshFrameLayout layout;

    private boolean running;
    private Scroller scroller;
    private int startY;
    private int lastY;
    private int targetY;

    public SmoothScroller(RefreshFrameLayout layout) {
        this.layout = layout;
        running = false;
        scroller = new Scroller(layout.getContext());
    }

    private void finish() {
        reset();
    }

    private void reset() {
        running = false;
        lastY = 0;
        layout.removeCallbacks(this);
    }

    public void smoothScrollTo(int targetY, int duration) {
        if (layout.offset == targetY) {
            return;
        }
        this.startY = layout.offset;
        this.targetY = targetY;

        // Example: an offset of 120 and a target of 0 give a distance of -120, so the deltas
        // passed to pull add up to -120.
        final int distance = targetY - startY;
        layout.removeCallbacks(this);

        lastY = 0;
        scroller = new Scroller(layout.getContext());
        scroller.startScroll(0, 0, 0, distance, duration);

        layout.post(this);
        running = true;
    }

    @Override
    public void run() {
        boolean finish = !scroller.computeScrollOffset() || scroller.isFinished();
        int currentY = scroller.getCurrY();
        int delt = currentY - lastY;
        if (!finish) {
            lastY = currentY;
            layout.pull(delt);
            layout.post(this);
        } else {
            // The last frame still moves by what is left, so the offset ends on targetY.
            layout.pull(delt);
            finish();
        }
    }
}
