/*
 * Confirm/cancel prompt that inflates dialog_cancle_yuyue. After binding its two buttons, it
 * forwards a confirm tap to the registered listener's cancleYuYue when that listener is set.
 * Either button then dismisses the dialog.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;

public class CancleYuYueDialog extends Dialog {

    private View view;
    Context context;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    /**
     * Null until setcancleListener runs. A null listener makes confirming the same as cancelling.
     */
    private CancleListener jiaoJuanListener;

    public CancleYuYueDialog(final Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_cancle_yuyue, null);
        setContentView(view);
        // Placed after setContentView so the view ids resolve. Placed before setListener, whose
        // handlers dereference tvSure and tvCancle.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setListener();
    }

    public void setListener() {
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != jiaoJuanListener) {
                    jiaoJuanListener.cancleYuYue();
                }
                dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setcancleListener(CancleListener jiaoJuanListener) {
        this.jiaoJuanListener = jiaoJuanListener;
    }


    public interface CancleListener {
        void cancleYuYue();
    }

}
