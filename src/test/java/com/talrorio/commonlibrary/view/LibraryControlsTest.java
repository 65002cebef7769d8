/*
 * Robolectric tests for the library's views, each on a fresh plain Activity: MessageDialog and its
 * buttons, LoadingDialog and the top toast, LoadDataLayout's three states, RefreshFrameLayout's
 * pull, refresh, close and relative-time text, and PagerSlidingTabStrip wired to a two-page
 * ViewPager. Animated cases drive the main looper by hand. pull injects the touches, and frames
 * steps the clock through ShadowSystemClock, so every state change happens at a known point in
 * test time.
 */
package com.talrorio.commonlibrary.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrorio.commonlibrary.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LibraryControlsTest {
    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host dialogs,
        // toasts and content views.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void messageDialogButtonsCloseItAndCallTheirListener() {
        List<View> clicked = new ArrayList<>();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitleText("标题").setMessage("内容");
        // An empty left label falls back to 取消, as asserted below; a method reference serves as
        // the click listener.
        dialog.setLeftButton("", clicked::add);
        dialog.setRightButton("好", clicked::add);
        dialog.show();
        assertEquals("内容", text(dialog.getWindow().getDecorView(), R.id.message));
        assertEquals("取消", text(dialog.getWindow().getDecorView(), R.id.leftBtn));
        // Only the right button is clicked, so clicked holds exactly one view, and that click must
        // also dismiss the dialog.
        dialog.findViewById(R.id.rightBtn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.id.rightBtn, clicked.get(0).getId());
    }

    @Test
    public void loadingDialogAndTopToastShowTheirText() {
        // A null message makes the dialog show its default 请稍等.
        LoadingDialog loading = LoadingDialogHelper.showLoading(activity, null);
        assertTrue(loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertEquals("请稍等", text(loading.getWindow().getDecorView(), R.id.message));

        ToastUtil.showToast(activity, "已发送");
        assertEquals("已发送", text(ShadowToast.getLatestToast().getView(), R.id.message));
        // The toast is pinned to the top and stretched across the full width.
        assertEquals(Gravity.FILL_HORIZONTAL | Gravity.TOP, ShadowToast.getLatestToast().getGravity());
    }

    @Test
    public void loadDataLayoutShowsErrorLoadingAndEmpty() {
        LoadDataLayout layout = new LoadDataLayout(activity);
        // Types 1, 2 and 3 give the error, loading and empty texts; loading shows the progress bar
        // and hides the image, and empty hides the progress bar again.
        layout.setLoadDataType(1);
        assertEquals("加载错误", text(layout, R.id.text));
        layout.setLoadDataType(2);
        assertEquals("加载中", text(layout, R.id.text));
        assertEquals(View.VISIBLE, layout.findViewById(R.id.load_progressbar).getVisibility());
        assertEquals(View.GONE, layout.findViewById(R.id.image).getVisibility());
        layout.setLoadDataType(3);
        assertEquals("暂无数据", text(layout, R.id.text));
        assertEquals(View.GONE, layout.findViewById(R.id.load_progressbar).getVisibility());
    }

    /**
     * Wraps one full-size child view in a RefreshFrameLayout, registers that child as the content
     * together with the callback, and lets the activity lay it all out.
     */
    private RefreshFrameLayout refreshLayout(RefreshCallback callback) {
        RefreshFrameLayout layout = new RefreshFrameLayout(activity);
        View list = new View(activity);
        layout.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Called by hand because the layout is built in code, not inflated, so the framework never
        // calls it.
        layout.onFinishInflate();
        layout.setRefreshListener(list, callback);
        activity.setContentView(layout);
        // Runs the pending layout pass, so the header has a non-zero height when the tests read
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return layout;
    }

    /** A finger put down at the top, moved down by the given steps, then lifted. */
    private static void pull(RefreshFrameLayout layout, int... steps) {
        // All events share one timestamp and x, and only y changes: down starts at 10, and each
        // step adds to it, so steps h, h, h end the finger at 10 + 3h. Down goes through
        // onInterceptTouchEvent, where a parent first sees it; moves and up go straight to
        // onTouchEvent.
        long t = SystemClock.uptimeMillis();
        float y = 10;
        layout.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int step : steps) {
            y += step;
            layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /**
     * Runs the main looper a frame (16 ms) at a time, as the screen would, until the condition
     * holds: the layout's scroller reposts itself at once, so idling to a time never ends.
     */
    private static void frames(String what, BooleanSupplier condition) throws InterruptedException {
        // At most 1000 frames, which is 16 s of test time; each frame moves the clock 16 ms and
        // runs one queued task, and if the condition still fails, assertTrue fails with the given
        // label.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(1);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    @Test
    public void pullingPastTheHeaderRefreshesAndAShortPullOnlyCloses() throws InterruptedException {
        // calls[0] counts refresh starts and calls[1] refresh ends.
        int[] calls = new int[2];
        RefreshFrameLayout layout = refreshLayout(new RefreshCallback() {
            public void onRefreshStart() {
                calls[0]++;
            }

            public void onRefreshEnd() {
                calls[1]++;
            }
        });
        TextView title = (TextView) layout.getHeaderView().findViewById(R.id.header_rotate_view_header_title);
        // The pull distances are measured in header heights: half a header is a short pull, three
        // headers a long one.
        int header = layout.getHeaderView().getHeight();
        assertTrue(header > 0);

        // Half a header: the title reads 刷新完成 and the header scrolls back to offset 0 without
        // calling either callback.
        pull(layout, header / 2);
        assertEquals("刷新完成", title.getText().toString());
        frames("closed", () -> layout.offset == 0);
        assertEquals(0, calls[0] + calls[1]);

        // The finger travels three header heights past where it went down, enough to start a
        // refresh, and the title switches to 正在刷新….
        pull(layout, header, header, header);
        assertEquals("正在刷新…", title.getText().toString());
        // A late frame (a busy device) still ends the scroll back with the header fully shown.
        ShadowSystemClock.advanceBy(Duration.ofMillis(900));
        // Jumping 900 ms and idling once must leave the offset at exactly the header height.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(header, layout.offset);
        // Refreshing ends with one onRefreshEnd after exactly one onRefreshStart, and the title
        // reads 刷新完成 again before the header closes.
        frames("refreshed", () -> calls[1] == 1);
        assertEquals(1, calls[0]);
        assertEquals("刷新完成", title.getText().toString());
        frames("closed after refresh", () -> layout.offset == 0);
    }

    @Test
    public void aGivenHeaderShowsThePullStates() throws InterruptedException {
        RefreshFrameLayout layout = refreshLayout(null);
        // Setting the current header again, then replacing it with an inflated one, must still
        // leave exactly two children: header and content.
        layout.setHeaderView(layout.getHeaderView());
        View header = LayoutInflater.from(activity).inflate(R.layout.refresh_layout_default_header, null);
        layout.setHeaderView(header);
        // Lays out the new header, so header.getHeight() below is non-zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, layout.getChildCount());

        // The same short pull as before, now checked on the supplied header's own title view.
        pull(layout, header.getHeight() / 2);
        assertEquals("刷新完成", text(header, R.id.header_rotate_view_header_title));
        frames("closed", () -> layout.offset == 0);
    }

    @Test
    public void relativeTimeCoversEachRange() {
        // now is 10,000,000,000 ms; every case is an offset back from it.
        long now = 10_000_000_000L;
        // A time of 0 and a time after now both give empty text.
        assertEquals("", RefreshFrameLayout.formatRelativeTime(0, now));
        assertEquals("", RefreshFrameLayout.formatRelativeTime(now + 1, now));
        // 999 ms is under a second and reads 刚刚; 150 s is 2.5 minutes and truncates to 2分钟前.
        assertEquals("刚刚", RefreshFrameLayout.formatRelativeTime(now - 999, now));
        assertEquals("45秒前", RefreshFrameLayout.formatRelativeTime(now - 45_000, now));
        assertEquals("2分钟前", RefreshFrameLayout.formatRelativeTime(now - 150_000, now));
        assertEquals("3小时前", RefreshFrameLayout.formatRelativeTime(now - 3 * 3_600_000L, now));
        // 27 days still reads as relative, but exactly 28 days (28 × 86,400,000 = 2,419,200,000
        // ms) is printed as a MM-dd HH:mm date.
        assertEquals("27天前", RefreshFrameLayout.formatRelativeTime(now - 27 * 86_400_000L, now));
        // The expected text uses the same pattern in the JVM's default time zone, so the assertion
        // holds in any zone.
        assertEquals(new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(now - 2_419_200_000L)),
                RefreshFrameLayout.formatRelativeTime(now - 2_419_200_000L, now));
    }

    @Test
    public void tabStripHasATabPerPageAndFollowsThePager() {
        ViewPager pager = new ViewPager(activity);
        // Two pages of bare views titled 第0页 and 第1页; instantiateItem adds the view to the
        // container and isViewFromObject matches it, as ViewPager requires.
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 2;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            public CharSequence getPageTitle(int position) {
                return "第" + position + "页";
            }
        });
        PagerSlidingTabStrip strip = new PagerSlidingTabStrip(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Fixed heights give both views a real size after layout.
        root.addView(strip, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        activity.setContentView(root);
        // Called after the pager has its adapter, since the tabs are built from the adapter's
        // count and titles.
        strip.setViewPager(pager);
        int[] selected = {-1};
        // Registered on the strip rather than the pager, because setViewPager put the strip's own
        // listener on the pager.
        strip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public void onPageSelected(int position) {
                selected[0] = position;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, strip.tabsContainer.getChildCount());
        assertEquals("第1页", ((TextView) strip.tabsContainer.getChildAt(1)).getText().toString());
        // Tab 0 starts selected because the pager's current item is 0.
        assertTrue(strip.tabsContainer.getChildAt(0).isSelected());

        // Turned off before the click; the assertions after one idle expect the pager already on
        // page 1.
        strip.smoothScroll = false;
        strip.tabsContainer.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // One click moves the pager, reaches the strip's page listener, updates currentPosition
        // and moves the selection from tab 0 to tab 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, selected[0]);
        assertEquals(1, strip.currentPosition);
        assertTrue(strip.tabsContainer.getChildAt(1).isSelected());
        assertFalse(strip.tabsContainer.getChildAt(0).isSelected());
    }
}
