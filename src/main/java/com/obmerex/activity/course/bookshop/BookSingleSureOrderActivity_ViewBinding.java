/*
 * Binds each @BindView field of BookSingleSureOrderActivity to its view and clears those fields
 * again. The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor first lets the base class bind its own fields, then looks up each id under source; a
 * missing view or a view of the wrong type makes the lookup fail. unbind nulls every field and
 * then calls the base unbind, and calling it a second time throws.
 */
package com.obmerex.activity.course.bookshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.obmerex.R;
import com.obmerex.activity.BaseActivity_ViewBinding;

public class BookSingleSureOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind. A null value means the bindings were already cleared.
     */
    private BookSingleSureOrderActivity target;

    public BookSingleSureOrderActivity_ViewBinding(BookSingleSureOrderActivity target) {
        // The decor view is the root of the whole window, so every id in the activity layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public BookSingleSureOrderActivity_ViewBinding(
            BookSingleSureOrderActivity target,
            View source) {
        // The base class binds its fields before this class binds its own.
        super(target, source);

        this.target = target;

        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivRightimg =
                Utils.findRequiredViewAsType(source, R.id.iv_rightimg, "field 'ivRightimg'", ImageView.class);
        target.llRightimg = Utils.findRequiredViewAsType(source, R.id.ll_rightimg, "field 'llRightimg'",
                LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'",
                RelativeLayout.class);
        target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.tvEditAddress =
                Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
        target.rlChooseAdress = Utils.findRequiredViewAsType(source, R.id.rl_choose_adress, "field 'rlChooseAdress'",
                RelativeLayout.class);
        target.rlAddAdress = Utils.findRequiredViewAsType(source, R.id.rl_add_adress, "field 'rlAddAdress'",
                RelativeLayout.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvSubName = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tvSubName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvTextWx = Utils.findRequiredViewAsType(source, R.id.tv_text_wx, "field 'tvTextWx'", TextView.class);
        target.ivWxCheck = Utils.findRequiredViewAsType(source, R.id.iv_wx_check, "field 'ivWxCheck'", ImageView.class);
        target.rlWxPay = Utils.findRequiredViewAsType(source, R.id.rl_wx_pay, "field 'rlWxPay'", RelativeLayout.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.tvTextAlipay =
                Utils.findRequiredViewAsType(source, R.id.tv_text_alipay, "field 'tvTextAlipay'", TextView.class);
        target.ivAlipayCheck =
                Utils.findRequiredViewAsType(source, R.id.iv_alipay_check, "field 'ivAlipayCheck'", ImageView.class);
        target.rlAlipayPay = Utils.findRequiredViewAsType(source, R.id.rl_alipay_pay, "field 'rlAlipayPay'",
                RelativeLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'",
                LinearLayout.class);
        target.tvGoPay = Utils.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'",
                TextView.class);
        // dottedLine is declared as a plain View, so it is fetched without a type check or cast.
        target.dottedLine = Utils.findRequiredView(source, R.id.dotted_line, "field 'dottedLine'");
    }

    @Override
    public void unbind() {
        BookSingleSureOrderActivity target = this.target;
        // A second unbind fails here instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a later call hits the guard above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRightimg = null;
        target.llRightimg = null;
        target.rlTitle = null;
        target.ivDefault = null;
        target.ivAddress = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.ll = null;
        target.tvEditAddress = null;
        target.rlChooseAdress = null;
        target.rlAddAdress = null;
        target.ivPhoto = null;
        target.tvSubName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.ivWx = null;
        target.tvTextWx = null;
        target.ivWxCheck = null;
        target.rlWxPay = null;
        target.ivAlipay = null;
        target.tvTextAlipay = null;
        target.ivAlipayCheck = null;
        target.rlAlipayPay = null;
        target.llContent = null;
        target.tvGoPay = null;
        target.tvNickname = null;
        target.tvOrderNum = null;
        target.dottedLine = null;

        // The base class clears its own fields only after this class has cleared the activity's
        // fields.
        super.unbind();
    }
}
