/*
 * Shows a two-choice picker whose rows are labelled from a list of TypeBean entries. Tapping a row
 * marks its check icon, reports that entry's id and name to a ChooseTypeListener, and closes the
 * dialog. Callers must pass at least two entries through setData before a row is tapped, and
 * register the listener with setChooseTypeListener. The close icon only dismisses.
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

public class ChooseTypeDialog extends Dialog{
    private View view;
	@BindView(R.id.iv_finish) ImageView ivFinish;
	@BindView(R.id.tv_type1) TextView tvType1;
	@BindView(R.id.tv_type2) TextView tvType2;
	@BindView(R.id.iv_type1) ImageView ivType1;
	@BindView(R.id.iv_type2) ImageView ivType2;
	@BindView(R.id.ll_type1) LinearLayout llType1;
	@BindView(R.id.ll_type2) LinearLayout llType2;
	Context context;
    private ChooseTypeListener jiaoJuanListener;
    /**
     * Set by setData; only indexes 0 and 1 are read, by the two rows' click handlers.
     */
    private List<ApplyRefundInfoResponse.DataBean.TypeBean> types;

    public ChooseTypeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_choose_type, null);
        setContentView(view);
		// Binding runs after setContentView so the @BindView fields resolve against the inflated
		// layout; setListener below needs them non-null.
		ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
		setListener();
    }

	public void setListener(){
		llType1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no listener registered, the tap skips the icon update and the lookup, so
				// types is not read and the dialog just closes.
				if (jiaoJuanListener!=null){
					ivType1.setImageResource(R.mipmap.ic_check_type);
					ivType2.setImageResource(R.mipmap.ic_nocheck_type);
					int id = types.get(0).id;
					String name = types.get(0).name;
					jiaoJuanListener.chooseType(id,name);
				}
				dismiss();
			}
		});
		llType2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (jiaoJuanListener!=null){
					ivType1.setImageResource(R.mipmap.ic_nocheck_type);
					ivType2.setImageResource(R.mipmap.ic_check_type);
					int id = types.get(1).id;
					String name = types.get(1).name;
					jiaoJuanListener.chooseType(id,name);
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

    public void setChooseTypeListener(ChooseTypeListener jiaoJuanListener){
        this.jiaoJuanListener = jiaoJuanListener;
    }

    public void setData(List<ApplyRefundInfoResponse.DataBean.TypeBean> types){
    	this.types = types;
		// Throws IndexOutOfBoundsException if the list has fewer than two entries; a list of three
		// shows only the first two.
		tvType1.setText(types.get(0).name);
		tvType2.setText(types.get(1).name);
	}

    public  interface  ChooseTypeListener{
        void chooseType(int id,String reason);
    }
}
