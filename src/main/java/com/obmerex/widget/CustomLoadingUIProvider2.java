/*
 * Supplies the image viewer's loading indicator: a spinner made by initialView, kept hidden until
 * start shows it for a load, and hidden again by stop.
 */
package com.obmerex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * 大图加载时居中显示的进度圈
 */
public class CustomLoadingUIProvider2 implements ImageWatcher.LoadingUIProvider {

    @Override
    public View initialView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starts hidden so the spinner appears only once start is called for a load.
        progressBar.setVisibility(View.GONE);
        return progressBar;
    }

    @Override
    public void start(View loadView) {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(View loadView) {
        loadView.setVisibility(View.GONE);
    }
}
