// Stand-in for SmartRefreshLayout 1.0.x: a drag down at the top refreshes, a drag up at the bottom loads more.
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
    private final int touchSlop;
    /** How far the content must be pulled (after the drag rate) to trigger. */
    private final float triggerDistance;
    private float dragRate = 0.5f;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fixed at 60dp, with no header or footer view drawn; the library shows such a view and
        // triggers on that view's height.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public RefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    /** The share of the finger's travel that the content follows. */
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        // Snaps the content back at once, where the library animates it back.
        moveContent(0);
        return this;
    }

    public RefreshLayout finishLoadmore() {
        loading = false;
        moveContent(0);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishLoadmore();
            }
        }, delayed);
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void moveContent(float offset) {
        if (content() != null) {
            content().setTranslationY(offset);
        }
    }

    /** Starts a pull once the finger has moved past the slop in a direction that may pull. */
    private boolean startDrag(float dy) {
        View content = content();
        if (refreshing || loading || content == null || Math.abs(dy) <= touchSlop) {
            return false;
        }
        if (dy > 0 && enableRefresh && !content.canScrollVertically(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && enableLoadmore && !content.canScrollVertically(1)) {
            dragDirection = -1;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            return startDrag(ev.getY() - downY);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 || startDrag(dy)) {
                    moveContent(dragDirection > 0 ? Math.max(0, dy * dragRate) : Math.min(0, dy * dragRate));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                boolean triggered = ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy * dragRate) >= triggerDistance;
                if (triggered && direction > 0) {
                    refreshing = true;
                    moveContent(triggerDistance);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (triggered && direction < 0) {
                    loading = true;
                    moveContent(-triggerDistance);
                    if (loadmoreListener != null) {
                        loadmoreListener.onLoadmore(this);
                    }
                } else {
                    moveContent(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
