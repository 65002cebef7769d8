/*
 * Builds a row of equal-weight TextView tabs from the ViewPager adapter's page titles inside a
 * horizontal scroll view, and paints the indicator itself in onDraw. setViewPager is the entry
 * point: it installs the page listener, rebuilds the tabs and syncs the selection with the pager's
 * current item. currentPosition and positionOffset are the shared state that onDraw turns into the
 * indicator's edges. setSelectedTab recolours the tabs and scrollToTab moves the scroll position.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrorio.commonlibrary.util.DisplayUtils;

/**
 * A horizontally scrolling row of tabs, one for each page title of its ViewPager, with an
 * indicator line under the current tab that follows the swipe.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Text colour of the selected tab, and the indicator colour when the adapter supplies none.
     */
    private static final int SELECTED_COLOR = 0xFF3F9FE0;
    private static final int NORMAL_COLOR = 0xFF666666;

    ViewPager viewPager;
    boolean smoothScroll = true;
    ViewPager.OnPageChangeListener pageListener;
    LinearLayout tabsContainer;
    /**
     * The tab the indicator starts from; positionOffset, when above zero, is the fraction of the
     * way it has slid toward the next tab.
     */
    int currentPosition = 0;
    float positionOffset = 0f;

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the zero-width, weight-1 tabs split the full width instead of
        // collapsing.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = DisplayUtils.dpToPx(context, 3);
    }

    /**
     * Builds one tab per page title; a tab click selects its page and page changes move the
     * indicator.
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // ViewPager keeps only one listener set this way and drops any earlier one, so callers
        // pass theirs to this strip's setOnPageChangeListener.
        pager.setOnPageChangeListener(new TabPageChangeListener(this));
        // Clearing first lets setViewPager run again without duplicating tabs.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int padding = DisplayUtils.dpToPx(getContext(), 12);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        currentPosition = pager.getCurrentItem();
        setSelectedTab(currentPosition);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    void scrollToTab(int position, int offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Puts the tab's left edge, shifted by offset pixels, at the left of the visible area;
            // an out-of-range position does nothing, because getChildAt returns null.
            scrollTo(tab.getLeft() + offset, 0);
        }
    }

    void setSelectedTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = tabsContainer.getChildAt(currentPosition + 1);
        // Both edges move toward the next tab: with tab 0 at 0–100, tab 1 at 100–200 and an offset
        // of 0.25, the indicator spans 25 to 125. On the last tab next is null, so the indicator
        // stays put.
        if (next != null && positionOffset > 0f) {
            left += (next.getLeft() - left) * positionOffset;
            right += (next.getRight() - right) * positionOffset;
        }
        // This point is reached only after setViewPager has added tabs, so viewPager is set.
        PagerAdapter adapter = viewPager.getAdapter();
        indicatorPaint.setColor(adapter instanceof TabColorProvider
                ? ((TabColorProvider) adapter).getIndicatorColor(currentPosition) : SELECTED_COLOR);
        // A bar indicatorHeight tall (3 dp in pixels) along the bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
