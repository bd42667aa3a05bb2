/*
 * Asks whether to open a web page: confirming closes the dialog and starts WebViewActivity with a
 * fixed page address, and cancelling only closes it.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obmerex.R;
import com.obmerex.WebViewActivity;

public class LianxiKfDialog extends Dialog{
    private View view;
	@BindView(R.id.tv_sure) TextView tvSure;
	@BindView(R.id.tv_cancle) TextView tvCancle;
	Context context;
    public LianxiKfDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_lianxi_kf, null);
        setContentView(view);
		ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
		setListener();
    }

	public void setListener(){
		tvSure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Dismissing first means the dialog is gone when the started activity appears.
				// context must be an Activity, because the intent carries no new-task flag.
				dismiss();
				Intent intent = new Intent(context,WebViewActivity.class);
				// WebViewActivity receives the address under the "url" extra key.
				intent.putExtra("url","http://ala.zoosnet.net/LR/Chatpre.aspx?id=YOUR_CHAT_ID&lng=cn");
				context.startActivity(intent);
			}
		});
		tvCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
