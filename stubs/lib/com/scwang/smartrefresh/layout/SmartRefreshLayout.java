// Small stand-in for the SmartRefreshLayout library's SmartRefreshLayout, written for this app.
// No header/footer views or animation: a pull down at the top starts a refresh, a pull up at the
// bottom starts a load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_DOWN = 1;
    private static final int DRAG_UP = 2;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;

    private final int touchSlop;
    private final int triggerDistance;
    private float downX;
    private float downY;
    private int dragDir = DRAG_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int sixtyDp = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        triggerDistance = Math.max(sixtyDp, 2 * touchSlop);
    }

    // ---- the content child fills this layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, w - lp.leftMargin - lp.rightMargin), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, h - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int l = getPaddingLeft() + lp.leftMargin;
            int t = getPaddingTop() + lp.topMargin;
            child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
        }
    }

    // ---- gesture ----

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canStartRefresh() {
        View c = content();
        return enableRefresh && !refreshing && !loading && (c == null || !c.canScrollVertically(-1));
    }

    private boolean canStartLoadmore() {
        View c = content();
        return enableLoadmore && !refreshing && !loading && (c == null || !c.canScrollVertically(1));
    }

    /**
     * Watches every event (so a child's requestDisallowInterceptTouchEvent cannot hide the gesture);
     * takes the gesture over from the children only for a vertical pull at the top or bottom edge.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDir = DRAG_NONE;
                super.dispatchTouchEvent(ev);
                return true; // keep receiving the rest of the gesture
            case MotionEvent.ACTION_MOVE:
                if (dragDir != DRAG_NONE) return true;
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (dy > 0 && canStartRefresh()) {
                        dragDir = DRAG_DOWN;
                    } else if (dy < 0 && canStartLoadmore()) {
                        dragDir = DRAG_UP;
                    }
                    if (dragDir != DRAG_NONE) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
                if (dragDir != DRAG_NONE) {
                    float dist = ev.getY() - downY;
                    int dir = dragDir;
                    dragDir = DRAG_NONE;
                    if (dir == DRAG_DOWN && dist > triggerDistance && canStartRefresh()) {
                        startRefresh();
                    } else if (dir == DRAG_UP && -dist > triggerDistance && canStartLoadmore()) {
                        startLoadmore();
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
                boolean ours = dragDir != DRAG_NONE;
                dragDir = DRAG_NONE;
                return ours || super.dispatchTouchEvent(ev);
            default:
                if (dragDir != DRAG_NONE) return true;
                return super.dispatchTouchEvent(ev);
        }
    }

    private void startRefresh() {
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadmore() {
        loading = true;
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
    }

    // ---- RefreshLayout ----

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing || loading) return false;
        // Calls the listener synchronously, where the library's autoRefresh first animates the
        // header down after a short delay.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Clears the flag at once, without the delay and closing animation of the library's
        // finishRefresh.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore() {
        // Likewise resets at once, with no closing animation.
        loading = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }
}
