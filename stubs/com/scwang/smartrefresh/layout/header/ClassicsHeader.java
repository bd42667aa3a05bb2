/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the default header, a
 * spinning progress mark and a line of text.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int dp = (int) context.getResources().getDisplayMetrics().density;
        setPadding(0, 12 * dp, 0, 12 * dp);
        addView(new ProgressBar(context), new LayoutParams(20 * dp, 20 * dp));
        TextView text = new TextView(context);
        // This text never changes here. The library's header updates it as the pull state changes.
        text.setText("正在刷新...");
        text.setPadding(8 * dp, 0, 0, 0);
        addView(text);
    }
}
