/*
 * Finds the six views of a CourseSecondListFragment under a given root view by resource id and
 * stores them in the fragment's fields, then clears those fields again in unbind. The constructor
 * fills every field at once, so the fragment can use them as soon as this object exists. unbind
 * may run only once afterwards, because a second call throws.
 */
package com.obmerex.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;
import com.bunny.android.library.LoadDataLayout;
import com.flyco.tablayout.SlidingTabLayout;

public class CourseSecondListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as cleared.
     */
    private CourseSecondListFragment target;

    public CourseSecondListFragment_ViewBinding(CourseSecondListFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type ends the binding with an
        // exception whose message carries the quoted field name.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTingkeKeshi = Utils.findRequiredViewAsType(source, R.id.tv_tingke_keshi, "field 'tvTingkeKeshi'", TextView.class);
        target.ldl = Utils.findRequiredViewAsType(source, R.id.ldl, "field 'ldl'", LoadDataLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llCourseDownload = Utils.findRequiredViewAsType(source, R.id.ll_course_download, "field 'llCourseDownload'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CourseSecondListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call fails the check above.
        this.target = null;

        // Nulling each field drops the fragment's references to these views, so it no longer holds
        // them after unbinding.
        target.tvTitle = null;
        target.tvTingkeKeshi = null;
        target.ldl = null;
        target.tab = null;
        target.vp = null;
        target.llCourseDownload = null;
    }
}
