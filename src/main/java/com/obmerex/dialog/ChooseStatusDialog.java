/*
 * Presents two status options taken from a list of MailStatusBean entries and reports the chosen
 * entry's id and name. setData fills the two labels from list indices 0 and 1 and keeps the list.
 * Tapping a row checks its icon, unchecks the other, passes that entry to the ChooseTypeListener
 * and dismisses the dialog. The close icon only dismisses.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.mode.ApplyRefundInfoResponse;

import java.util.List;

public class ChooseStatusDialog extends Dialog {

    private View view;
    Context context;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.iv_type1)
    ImageView ivType1;
    @BindView(R.id.iv_type2)
    ImageView ivType2;
    @BindView(R.id.ll_type1)
    LinearLayout llType1;
    @BindView(R.id.ll_type2)
    LinearLayout llType2;
    private ChooseTypeListener jiaoJuanListener;
    /**
     * Set only by setData. The row handlers read indices 0 and 1, so setData must run before a row
     * is tapped, and the list needs at least two entries.
     */
    private List<ApplyRefundInfoResponse.DataBean.MailStatusBean> types;

    public ChooseStatusDialog(final Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_choose_status, null);
        setContentView(view);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        setListener();
    }

    public void setListener() {
        llType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, a tap neither updates the check icons nor reads types; it
                // only dismisses.
                if (null != jiaoJuanListener) {

                    ivType1.setImageResource(R.mipmap.ic_check_type);
                    ivType2.setImageResource(R.mipmap.ic_nocheck_type);
                    // Row one maps to types.get(0); for example, the list [{id 3, name A}, {id 7,
                    // name B}] gives chooseType(3, "A") here.
                    int typeId = types.get(0).id;
                    String typeName = types.get(0).name;
                    jiaoJuanListener.chooseType(typeId, typeName);
                }
                dismiss();
            }
        });
        llType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != jiaoJuanListener) {
                    ivType1.setImageResource(R.mipmap.ic_nocheck_type);
                    ivType2.setImageResource(R.mipmap.ic_check_type);
                    // Row two maps to index 1, so the same list reports chooseType(7, "B").
                    int typeId = types.get(1).id;
                    String typeName = types.get(1).name;
                    jiaoJuanListener.chooseType(typeId, typeName);
                }
                dismiss();
            }
        });
        ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setChooseTypeListener(ChooseTypeListener jiaoJuanListener) {
        this.jiaoJuanListener = jiaoJuanListener;
    }


    public interface ChooseTypeListener {
        void chooseType(int typeId, String name);
    }

    public void setData(List<ApplyRefundInfoResponse.DataBean.MailStatusBean> data) {
        this.types = data;
        // Only the first two entries are shown. Any further entries stay in types but are never
        // read.
        tvType1.setText(data.get(0).name);
        tvType2.setText(data.get(1).name);
    }
}
