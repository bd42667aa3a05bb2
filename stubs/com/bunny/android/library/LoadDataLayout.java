/*
 * Stand-in for LoadDataLayout (com.bunny.android.library), which no registry serves here: a
 * container that shows either its content (the bound view, or else its own children) or a line
 * saying there is no data.
 */
package com.bunny.android.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    private final TextView emptyView;
    private View bindView;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyView = new TextView(context);
        emptyView.setText("暂无数据");
        emptyView.setTextColor(Color.GRAY);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(GONE);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view that shows the data; it may lie inside this layout or beside it. */
    public void setBindView(View view) {
        bindView = view;
    }

    public void showSuccess() {
        show(false);
    }

    public void showEmpty() {
        show(true);
    }

    private void show(boolean empty) {
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        if (bindView != null) {
            bindView.setVisibility(empty ? GONE : VISIBLE);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(empty ? GONE : VISIBLE);
            }
        }
    }
}
