/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves
 * here: a container around a list. A downward drag of 60dp or more while its content can't scroll
 * up starts a refresh; an upward drag of as much while the content can't scroll down starts
 * loading more. The header or footer shows until finishRefresh or finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final View header;
    private final View footer;
    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while dragging down, -1 while dragging up, 0 otherwise. */
    private int dragging;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub uses a fixed 60dp trigger, while the library ties it to the header or footer
        // height.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
        header = headerCreator != null ? (View) headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? (View) footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
        // These stay hidden while dragging and appear only once a refresh or load starts. The
        // library's header and footer slide into view with the drag.
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        // This stub hides the header at once, without the library's closing animation.
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                super.dispatchTouchEvent(ev);
                // 整个手势都交给本布局，才能收到后面的拖动
                return true;
            case MotionEvent.ACTION_MOVE:
                // Loading more starts only on a pull-up here, while the library by default also
                // loads automatically when the list scrolls to its end.
                if (dragging == 0 && !refreshing && !loading) {
                    if (dy > touchSlop && onRefreshListener != null && !canScroll(-1)) {
                        dragging = 1;
                    } else if (dy < -touchSlop && enableLoadMore && onLoadMoreListener != null && !canScroll(1)) {
                        dragging = -1;
                    }
                    if (dragging != 0) {
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging != 0) {
                    offsetContent(dragging > 0 ? Math.max(0, dy) / 2 : Math.min(0, dy) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != 0) {
                    // This stub snaps the content back at once. The library animates it back and
                    // holds it open at the header's height while refreshing.
                    offsetContent(0);
                    boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (released && dragging > 0 && dy >= triggerDistance) {
                        refreshing = true;
                        show(header);
                        onRefreshListener.onRefresh(this);
                    } else if (released && dragging < 0 && -dy >= triggerDistance) {
                        loading = true;
                        show(footer);
                        onLoadMoreListener.onLoadMore(this);
                    }
                    dragging = 0;
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void show(View view) {
        view.setVisibility(VISIBLE);
        view.bringToFront();
    }

    private void offsetContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                child.setTranslationY(offset);
            }
        }
    }

    /** Whether any shown container of the content (a list, a scroll view; not a text) can still scroll that way (-1 up, 1 down). */
    private boolean canScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE || !(view instanceof ViewGroup)) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (canScroll(group.getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }
}
