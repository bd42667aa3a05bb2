/*
 * A modal privacy notice with three buttons. The policy link opens the policy screen on top and
 * leaves the notice in place. Agree only closes the notice, and disagree closes it and finishes
 * the host if that is an activity. Nothing here stores the user's choice.
 */
package com.obmerex.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obmerex.R;
import com.obmerex.activity.login.YsZhengCeActivity;

/**
 * Privacy notice shown on first start. The policy link opens the policy page; agreeing closes the
 * notice, declining also closes the screen that showed it. Back and outside taps do nothing.
 */
public class YsDialog extends Dialog {
    private View view;
    Context context;
    TextView tv_ys_zhengce;
    TextView tv_agree;
    TextView tv_disagree;

    public YsDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_ys, null);
        setContentView(view);
        // Both are off so the notice can end only through agree or disagree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        tv_ys_zhengce = (TextView) findViewById(R.id.tv_ys_zhengce);
        tv_agree = (TextView) findViewById(R.id.tv_agree);
        tv_disagree = (TextView) findViewById(R.id.tv_disagree);
        setClickListeners();
    }

    private void setClickListeners() {
        tv_ys_zhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notice stays open behind the policy screen, so going back from the policy
                // shows it again.
                context.startActivity(new Intent(context, YsZhengCeActivity.class));
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Only an Activity context can be finished; with any other context, disagree just
                // closes the notice.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }
}
