/*
 * Binds each view field of MyPointsActivity to its view in the layout, and clears those fields
 * again on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor searches the given source after the base binding has run, so base
 * fields are set before this class's fields.
 */
package com.obmerex.activity.mine.pointshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class MyPointsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPointsActivity target;

    public MyPointsActivity_ViewBinding(MyPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyPointsActivity_ViewBinding(MyPointsActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType looks the id up in source and casts the view to the given class;
        // the quoted field name goes into the error raised when the view is absent.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
        target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.tvGoShop = Utils.findRequiredViewAsType(source, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
        target.courseRule = Utils.findRequiredViewAsType(source, R.id.course_rule, "field 'courseRule'", TextView.class);
        target.inviteRule = Utils.findRequiredViewAsType(source, R.id.invite_rule, "field 'inviteRule'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPointsActivity target = this.target;
        // target is set to null before the fields are cleared, so a second unbind call fails here
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRightimg = null;
        target.llRightimg = null;
        target.rlTitle = null;
        target.tvPoint = null;
        target.tvGoShop = null;
        target.courseRule = null;
        target.inviteRule = null;

        // The base binding is released after this class's fields, the reverse of the order used in
        // the constructor.
        super.unbind();
    }
}
