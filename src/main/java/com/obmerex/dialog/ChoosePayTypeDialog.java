/*
 * Bottom-anchored sheet that lets the user pick one of two payment options and confirm the choice.
 * The constructor inflates dialog_choose_paytype, binds the views, pins the window to the bottom
 * at full width and content height, and then wires the clicks. Tapping either option row restyles
 * both rows, so only the tapped one shows the orange stroke, red text and checked icon, and
 * records that row's code in pay_type. The sure button passes the current code to the PayListener,
 * if one is set, and then dismisses.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;

public class ChoosePayTypeDialog extends Dialog {

    private View view;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_text_wx)
    TextView tvTextWx;
    @BindView(R.id.iv_wx_check)
    ImageView ivWxCheck;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_text_alipay)
    TextView tvTextAlipay;
    @BindView(R.id.iv_alipay_check)
    ImageView ivAlipayCheck;
    @BindView(R.id.rl_alipay_pay)
    RelativeLayout rlAlipayPay;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    Context context;
    /**
     * Holds "wx" or "ali" and starts as "wx", so confirming without tapping a row reports "wx".
     */
    private String pay_type = "wx";
    private PayListener payListener;

    public ChoosePayTypeDialog(final Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_choose_paytype, null);
        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The attributes are read, edited and written back with setAttributes. MATCH_PARENT
        // stretches the sheet across the screen, and WRAP_CONTENT keeps its height to the layout.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        setListener();
    }

    public void setListener() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != payListener) {
                    // Reports whatever the last row tap stored; for example, tapping the second
                    // row and then sure gives pay("ali").
                    payListener.pay(pay_type);
                }
                dismiss();
            }
        });
        rlWxPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each row handler restyles both rows, so the two never appear selected at the
                // same time.
                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                tvTextWx.setTextColor(context.getResources().getColor(R.color.red));
                ivWxCheck.setImageResource(R.mipmap.ic_checked_pay);
                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                tvTextAlipay.setTextColor(context.getResources().getColor(R.color.black));
                ivAlipayCheck.setImageResource(R.mipmap.ic_uncheck_pay);

                pay_type = "wx";

            }
        });
        rlAlipayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlAlipayPay.setBackgroundResource(R.drawable.stroke_3radius_orange);
                tvTextAlipay.setTextColor(context.getResources().getColor(R.color.red));
                ivAlipayCheck.setImageResource(R.mipmap.ic_checked_pay);
                rlWxPay.setBackgroundResource(R.drawable.stroke_3radius_gray);
                tvTextWx.setTextColor(context.getResources().getColor(R.color.black));
                ivWxCheck.setImageResource(R.mipmap.ic_uncheck_pay);

                pay_type = "ali";
            }
        });
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public interface PayListener {
        void pay(String type);
    }
}
