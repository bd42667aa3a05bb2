/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the default footer, a
 * spinning progress mark and a line of text.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private final ProgressBar progress;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        setPadding(0, 12 * dp, 0, 12 * dp);
        progress = new ProgressBar(context);
        addView(progress, new LayoutParams(20 * dp, 20 * dp));
        TextView text = new TextView(context);
        text.setText("正在加载...");
        text.setPadding(8 * dp, 0, 0, 0);
        addView(text);
    }

    /** Sets the width and height of the progress mark, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        progress.setLayoutParams(new LayoutParams(px, px));
        return this;
    }
}
