/*
 * A FrameLayout for pull-to-refresh: a header sits above the top edge, and it slides down together
 * with the content child as the user drags. Touch-down decides whether a pull may start, based on
 * the scroll position of the view given to setRefreshListener. Each move changes offset, which
 * drives both the live shift in applyOffset and the positions in layoutChildren, and switches the
 * header between pull and release hints. A release past the header's height scrolls back to that
 * height, shows loading and posts RefreshRunnable. completeRefresh or finishRefresh then shows the
 * finished hint and posts ScrollRunnable.
 */
package com.talrorio.commonlibrary.view;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talrorio.commonlibrary.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefreshFrameLayout extends FrameLayout {
    /**
     * Drag distance is divided by this before moving the header: a 90 px finger move shifts header
     * and content by 50 px, and since the result is truncated, 5 px gives 2.
     */
    private final float pullRatio = 1.8f;
    private boolean unusedFlag = false;
    SmoothScroller scroller;
    RefreshCallback listener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = false;
    /**
     * Measured header height plus its top and bottom margins. It is both how far the header sits
     * above the top at rest and the pull distance past which a release starts a refresh.
     */
    private int headerHeight;
    /**
     * 0 shows the pull hint, 1 the release hint, 2 loading and 4 finished. Only setHeaderState
     * assigns it.
     */
    private int headerState = 0;
    private View headerView;
    private View contentView;
    private View listView;
    private int measuredHeight;
    private int pendingState = 0;
    /**
     * Worked out once per gesture on touch-down and reused by every move until the next down.
     */
    private boolean canPullDown = false;
    private boolean unusedFlag2 = false;
    private int unusedCounter = 0;
    /**
     * Stays 0 until completeRefresh runs, so the time text is empty until the first refresh
     * completes.
     */
    private long lastUpdateTime;
    private byte state = 0;
    private boolean isOpenThread = true;
    private TextView titleView;
    private TextView timeView;
    private ProgressBar progressBar;
    private Animation rotateUp;
    private Animation rotateDown;
    private ImageView arrowView;
    /**
     * Current downward shift of header and content in pixels; 0 means the header is hidden above
     * the top edge.
     */
    int offset = 0;
    /**
     * The offset the children were last moved to. applyOffset moves them by offset minus this, so
     * every change of offset must be followed by updating it.
     */
    private int lastOffset = 0;
    /**
     * The point the next move's delta is measured from. It is reset after each handled move so
     * that deltas do not add up.
     */
    private PointF lastTouch = new PointF();
    private final int animDuration = 180;
    private int touchSlop;

    public RefreshFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public RefreshFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RefreshFrameLayout(Context context) {
        super(context);
        initLayout(context);
    }

    /**
     * Shifts both children in place with offsetTopAndBottom rather than asking for a new layout. A
     * later layout pass reaches the same positions through layoutChildren.
     */
    private void applyOffset() {
        int offsetDefference = offset - lastOffset;
        if (offsetDefference != 0) {
            if (headerView != null) {
                headerView.offsetTopAndBottom(offsetDefference);
            }

            if (contentView != null) {
                contentView.offsetTopAndBottom(offsetDefference);
            }
            invalidate();

        }
    }

    /**
     * A pull can start only when refresh is enabled, a scroll view was given and that view shows
     * its very top. For an AbsListView, item 0 must be visible with its top flush, so an empty
     * list, with no child at index 0, returns false. A ScrollView needs zero scroll, and any other
     * view must sit at top 0 in its parent.
     */
    private boolean canPullDownCheck() {


        if (!this.refreshEnabled || this.listView == null) {
            return false;
        } else if (listView instanceof AbsListView) {
            AbsListView absListView = (AbsListView) listView;
            if (absListView.getFirstVisiblePosition() == 0) {
                View firstChild = absListView.getChildAt(0);
                return firstChild != null && firstChild.getTop() == 0;
            } else {
                return false;
            }
        } else if (listView instanceof ScrollView) {
            return listView.getScrollY() == 0;
        } else {
            return listView.getTop() == 0;
        }

    }

    private void initHeader(Context context) {
        // Inflated with no parent, so it has no layout params yet and is given full width and
        // wrapped height below.
        headerView = LayoutInflater.from(context).inflate(R.layout.refresh_layout_default_header, null);
        LayoutParams layoutParams = (LayoutParams) headerView.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(layoutParams);
        }

        titleView = (TextView) headerView.findViewById(R.id.header_rotate_view_header_title);
        timeView = (TextView) headerView.findViewById(R.id.header_rotate_view_header_last_update_time);
        arrowView = (ImageView) headerView.findViewById(R.id.arrow);
        progressBar = (ProgressBar) headerView.findViewById(R.id.loading);
        // The arrow turns about its own centre; fillAfter keeps the final angle.
        rotateUp = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(animDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(animDuration);
        rotateDown.setFillAfter(true);
        setHeaderState(0);
        // Added in the constructor before any XML children, which makes the header child 0.
        addView(headerView);


    }

    private boolean isLoading() {
        return this.headerState == 2;
    }

    /**
     * The header top is offset minus headerHeight, below the padding and margin. With a 120 px
     * header, offset 0 puts it at -120, fully hidden, while offset 120 puts it at the top and
     * pushes the content 120 px down. Measured sizes are reused, so a measure pass must come
     * first.
     */
    private void layoutChildren() {
        int offset = this.offset;
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        if (headerView != null) {
            MarginLayoutParams layoutParams =
                    (MarginLayoutParams) headerView.getLayoutParams();
            int headerLeft = paddingLeft + layoutParams.leftMargin;
            int headerTop = paddingTop + layoutParams.topMargin + offset - headerHeight;
            int headerRight = headerLeft + headerView.getMeasuredWidth();
            int headerBottom = headerTop + headerView.getMeasuredHeight();
            headerView.layout(headerLeft, headerTop, headerRight, headerBottom);
        }

        if (contentView != null) {
            MarginLayoutParams marginLayoutParams
                    = (MarginLayoutParams) contentView.getLayoutParams();
            int contentLeft = paddingLeft + marginLayoutParams.leftMargin;
            int contentTop = paddingTop + marginLayoutParams.topMargin + offset;
            int contentRight = contentLeft + contentView.getMeasuredWidth();
            int contentBottom = contentTop + contentView.getMeasuredHeight();
            contentView.layout(contentLeft, contentTop, contentRight, contentBottom);
        }

    }

    /**
     * 格式化刷新时间
     *
     * @param lastTime 最后刷新时间
     * @param now 当前系统时间
     * @return 格式化之后的时间字符串
     */
    public static String formatRelativeTime(long lastTime, long now) {
        // Returns empty when lastTime is 0 or in the future; otherwise it uses the largest unit
        // under its cap. Under 1 s gives the just-now text, 90000 ms gives 1 minute and 2 h 30 min
        // gives 2 hours. From 28 days (2419200000 ms) on, the month, day and time of lastTime are
        // printed.
        if (lastTime != 0L && now >= lastTime) {
            long elapsed = now - lastTime;
            if (elapsed < 60000L) {
                return elapsed < 1000L ? "刚刚" : elapsed / 1000L + "秒前";
            } else if (elapsed < 3600000L) {
                return elapsed / 1000L / 60L + "分钟前";
            } else if (elapsed < 86400000L) {
                return elapsed / 60L / 60L / 1000L + "小时前";
            } else if (elapsed < 2419200000L) {
                return elapsed / 1000L / 60L / 60L / 24L + "天前";
            } else {
                SimpleDateFormat date = new SimpleDateFormat("MM-dd HH:mm");
                return date.format(new Date(lastTime));
            }
        } else {
            return "";
        }
    }

    /**
     * Works like measureChildWithMargins with nothing used yet: padding and margins come off the
     * parent's specs, and the child's width and height params are applied.
     */
    private void measureContentView(View child, int widthMeasureSpec, int heightMeasureSpec) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int childWidthSpec = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Offsets below 0 are clamped, so pushing back up stops with the header hidden instead of
     * moving the content above its place. lastOffset is updated only after applyOffset has used
     * the old value.
     */
    private void offsetHeader(float distance) {
        int newOffset = this.offset + (int) distance;
        if (newOffset < 0) {
            newOffset = 0;
            this.state = 1;
        }

        this.offset = newOffset;
        applyOffset();
        updateProgress(this.offset);
        this.lastOffset = this.offset;
    }

    /**
     * Moves by the given distance only while the header is out, and unlike offsetHeader it does
     * not clamp at 0.
     */
    final void pull(float distance) {
        if (this.offset != 0) {
            this.offset = this.offset + (int) distance;
            this.applyOffset();
            this.lastOffset = this.offset;
        }
    }

    private void onRelease() // 回弹动作
    {
        // Released past the header height, it scrolls back to exactly that height, shows loading
        // and posts RefreshRunnable after the same 800 ms as the scroll. Released with the header
        // only partly out, it finishes at once without refreshing.
        if (offset > headerHeight) {
            scroller.smoothScrollTo(headerHeight, 800);
            setHeaderState(2);
            new Handler().postDelayed(new RefreshRunnable(this), 800L);
        } else if (offset > 0) {
            finishRefresh();
        }

    }

    final void triggerRefresh() {
        // isOpenThread, true unless changed through setIsOpenThread, chooses between running
        // RefreshTask and calling onRefreshStart directly. With it false and no listener, nothing
        // happens.
        if (isOpenThread) {
            new RefreshTask(this).execute(new String[]{});
        } else if (listener != null) {
            this.listener.onRefreshStart();
        }

    }

    private void setUIState() {
        // Changes the hint only while the header is out: past headerHeight it asks for a release,
        // otherwise for more pulling. Because setHeaderState ignores repeats, the arrow turns only
        // when the line is crossed.
        if (offset > 0) {
            if (offset > headerHeight) {
                setHeaderState(1);
            } else {
                setHeaderState(0);
            }
        }
    }

    private void updateProgress(float distance) {
        int half = this.headerHeight / 2;
        if (distance > half) {
            float progress = (distance - half) * 100.0F / half;
        }

    }

    public void completeRefresh() {
        // Records the time first, so the next touch-down shows how long ago this refresh finished.
        lastUpdateTime = System.currentTimeMillis();
        finishRefresh();//完成下拉刷新的工作
    }

    public void finishRefresh() {
        // The delay is read before the state becomes 4. A short pull released in state 0 scrolls
        // back at once, while after loading in state 2 the finished hint stays 500 ms first. new
        // Handler() binds to the calling thread's Looper, so call this from a thread that has one.
        new Handler().postDelayed(new ScrollRunnable(this), this.headerState == 0 ? 0L : 500L);
        setHeaderState(4);
    }


    /**
     * 获取header view
     */
    public View getHeaderView() {
        return headerView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is the header added in the constructor, so exactly one XML child gives a count
        // of 2 and becomes the content. Any other count leaves contentView null.
        int i = getChildCount();
        if (i == 2) {
            contentView = getChildAt(1);
        }
    }


    private void initLayout(Context context) {
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() * 2;
        scroller = new SmoothScroller(this);
        initHeader(context);
    }


    /**
     * 当手势接触屏幕时，这个方法会被调用 我们通过判断当前手势行为能拉出头部视图，来决定是否在拖拉时使用当前控件。
     * 当下拉的时候，如果子View滑动到顶部，或者头部已被拉出，就拦截，自己来处理。刷新中及其余情况，直接传递。
     */

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercept = true;
        // 刷新中不拦截，交给默认处理
        if (isLoading()) {
            intercept = super.onInterceptTouchEvent(event);
        } else {
            int action = event.getAction();
            switch (action) {
                // Down falls through to the move case with a zero delta, so it is taken only when
                // the header is already out, for example during the finish delay.
                case MotionEvent.ACTION_DOWN:
                    // 按下时，记录位置
                    lastTouch.set(event.getX(), event.getY());
                    timeView.setText(formatRelativeTime(lastUpdateTime,
                            System.currentTimeMillis()));
                    // 是否能往下拉
                    canPullDown = canPullDownCheck();
                    // 继续按移动事件处理
                case MotionEvent.ACTION_MOVE:
                    final float curX = event.getX();
                    final float curY = event.getY();

                    final float diffX = curX - lastTouch.x;
                    final float diffY = curY - lastTouch.y;


                    // Taking the gesture resets lastTouch, so the header starts moving from this
                    // point in onTouchEvent, not from the touch-down.
                    if (offset == 0) // 在初始时刻，头部是不可见的
                    {
                        if (diffY > 0 && canPullDown) // 判断当前是向下拉动
                        {
                            // 记录接触点位置
                            lastTouch.set(event.getX(), event.getY());
                            // 自己处理触摸事件
                            return true;
                        }

                    } else if (offset > 0) // 在拉动过程中
                    {
                        // 记录接触点位置
                        lastTouch.set(event.getX(), event.getY());
                        // 自己处理触摸事件
                        return true;
                    }

                    break;
            }

            // 不拦截，事件向下传递
            intercept = super.onInterceptTouchEvent(event);

        }

        return intercept;

    }

    /**
     * 麻烦子View排版
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the FrameLayout layout so that positions include the current offset, and a
        // relayout mid-pull keeps the header where the finger left it.
        layoutChildren();
    }


    /**
     * 测量自身以及每个孩子的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The FrameLayout pass measures every child first; header and content are then measured
        // again with their margins.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 统计了自身的的高度
        measuredHeight = getMeasuredHeight();

        if (headerView != null) {
            // 测得头部视图的尺寸
            measureChildWithMargins(headerView, widthMeasureSpec, 0,
                    heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) headerView
                    .getLayoutParams();
            // 头部视图的高度加上上下边距，才是头部视图所占的尺寸
            headerHeight = (headerView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }

        if (contentView != null) {
            // 测量内容视图的尺寸
            measureContentView(contentView, widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * 我们处理接触屏幕时各种事件，当手指在屏幕上移动时，各个子View将跟着移动
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                final float curX = event.getX();
                final float curY = event.getY();

                final float diffX = curX - lastTouch.x;
                final float diffY = curY - lastTouch.y;


                if (offset == 0) // 在初始时刻，头部是不可见的
                {
                    if (diffY > 0 && canPullDown) // 判断当前是向下拉动
                    {
                        state = 1;
                        // 控制头部的滑动
                        offsetHeader((int) (diffY / pullRatio));

                        // 控制header view 行为
                        setUIState();

                        // 记录接触点位置
                        lastTouch.set(event.getX(), event.getY());
                        // 自己处理触摸事件
                        return true;
                    }

                } else if (offset > 0) // 在拉动过程中
                {
                    state = 1;
                    // 控制头部的滑动
                    offsetHeader((int) (diffY / pullRatio));

                    // 控制header view 行为
                    setUIState();


                    // 记录接触点位置
                    lastTouch.set(event.getX(), event.getY());
                    // 自己处理触摸事件
                    return true;
                }
                break;


            // A release or cancel with the header at any nonzero offset settles it through
            // onRelease; at offset 0 nothing moves.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset != 0) {
                    // 回弹动作
                    onRelease();
                }
                break;
        }
        // Moves that were not handled, and every other action, go to the FrameLayout default.
        return super.onTouchEvent(event);
    }

    /**
     * Acts only when the state changes, so repeated calls during a drag do not restart the arrow
     * animation. An unlisted value such as 3 is still stored but changes no view.
     */
    public void setHeaderState(int headerState) {
        if (headerState != this.headerState) {
            switch (headerState) {
                case 0: {
                    progressBar.setVisibility(View.GONE);
                    arrowView.setVisibility(View.VISIBLE);
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateDown);
                    titleView.setText(R.string.header_hint_normal);
                    break;
                }
                case 1: {
                    progressBar.setVisibility(View.GONE);
                    arrowView.setVisibility(View.VISIBLE);
                    arrowView.clearAnimation();
                    arrowView.startAnimation(rotateUp);
                    titleView.setText(R.string.header_hint_ready);
                    break;
                }

                case 2: {
                    progressBar.setVisibility(View.VISIBLE);
                    arrowView.setVisibility(View.GONE);
                    arrowView.clearAnimation();
                    titleView.setText(R.string.header_hint_loading);
                    break;
                }

                case 4: {
                    progressBar.setVisibility(View.GONE);
                    arrowView.setVisibility(View.GONE);
                    arrowView.clearAnimation();
                    titleView.setText(R.string.header_hint_refresh_finish);
                    break;
                }
                default: {
                    break;
                }
            }
            this.headerState = headerState;
        }
    }

    /**
     * header must not be null, since getLayoutParams is called on it. The current header is
     * removed only when a different one is given, and a header already in this layout is not added
     * again. The states show in the given header's title, time, arrow and progress views; one
     * that it lacks stays the previous header's.
     */
    public void setHeaderView(View header) {
        if (this.headerView != null && header != null
                && this.headerView != header) {
            removeView(this.headerView);
        }

        ViewGroup.LayoutParams lp = header.getLayoutParams();
        if (lp == null) {
            lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            header.setLayoutParams(lp);
        }
        this.headerView = header;
        TextView title = (TextView) header.findViewById(R.id.header_rotate_view_header_title);
        TextView time = (TextView) header.findViewById(R.id.header_rotate_view_header_last_update_time);
        ImageView arrow = (ImageView) header.findViewById(R.id.arrow);
        ProgressBar progress = (ProgressBar) header.findViewById(R.id.loading);
        titleView = title != null ? title : titleView;
        timeView = time != null ? time : timeView;
        arrowView = arrow != null ? arrow : arrowView;
        progressBar = progress != null ? progress : progressBar;
        // A new header is appended after the content, so it is drawn over it.
        if (header.getParent() != this) {
            addView(header);
        }
    }

    public void setIsOpenThread(boolean isOPenThread) {
        this.isOpenThread = isOPenThread;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnabled = loadMoreEnable;
    }

    /**
     * Checked only when a gesture starts, so turning it off mid-pull leaves that pull running.
     */
    public void setRefreshEnable(boolean refreshSEnable) {
        this.refreshEnabled = refreshSEnable;
    }

    /**
     * listView is read only by the pull check and listener only by triggerRefresh. Without a
     * listView, no pull ever starts.
     */
    public void setRefreshListener(View listView,final RefreshCallback refreshListener) {
        this.listView = listView;

        this.listener = refreshListener;

    }

}
