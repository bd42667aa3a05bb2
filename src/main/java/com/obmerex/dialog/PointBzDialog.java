/*
 * Shows a prompt with a go button and a close icon, both routed by the binding to onViewClick. The
 * go button posts the string event "finishMainActivity" on the default EventBus and starts
 * MainActivity with coupon_index 2. Either view then closes the dialog.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerex.MainActivity;
import com.obmerex.R;

import org.greenrobot.eventbus.EventBus;

public class PointBzDialog extends Dialog{
	@BindView(R.id.iv_headimg) ImageView ivHeadimg;
	@BindView(R.id.tv_course_name) TextView tvCourseName;
	@BindView(R.id.tv_go_zuanpoint) TextView tvGoZuanpoint;
	@BindView(R.id.iv_finish) ImageView ivFinish;
    private View view;
	Context context;
    private OnYuYueListener mListener;

    public PointBzDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_point_bz, null);
        setContentView(view);
		ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setListener(OnYuYueListener listener){
        mListener=listener;
    }

	@OnClick({R.id.tv_go_zuanpoint, R.id.iv_finish})
	public void onViewClick(View view) {
    	// Only the go button has a case; the close icon falls through to dismiss below.
    	switch (view.getId()){
			case R.id.tv_go_zuanpoint:
				// The event is posted before startActivity, so any subscriber delivered on the
				// posting thread reacts before the new activity is launched.
				EventBus.getDefault().post("finishMainActivity");
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("coupon_index",2);
				context.startActivity(intent);
				break;
		}
		dismiss();
	}

	//定义一个预约的回调接口
    public  interface  OnYuYueListener{
        void onYuYue();
    }
}
