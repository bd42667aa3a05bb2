/*
 * Keeps the pager from moving under a swipe while its pages still get their touches.
 */
package com.obmerex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that ignores swipes: its pages change only through setCurrentItem.
 */
public class NoScrollViewPages extends ViewPager {

    public NoScrollViewPages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never takes a touch for a drag, so touches go on to the page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consumes nothing that reaches the pager itself, so those touches go back to its parent.
        return false;
    }
}
