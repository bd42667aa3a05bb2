/*
 * Binds the fragment's RecyclerView field to its view in an inflated layout, and clears that field
 * again on unbind.
 */
package com.obmerex.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obmerex.R;

public class XingCeFragment_ViewBinding implements Unbinder {
    private XingCeFragment target;

    public XingCeFragment_ViewBinding(XingCeFragment target, View source) {
        this.target = target;

        target.rv_xingce = Utils.findRequiredViewAsType(source, R.id.rv_xingce, "field 'rv_xingce'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        XingCeFragment target = this.target;
        // Because target is set to null just below, any second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_xingce = null;
    }
}
