/*
 * Displays a loading indicator with a message line, using the loading style. setMessage both
 * updates the text and shows the dialog, so callers need no separate show call.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obmerex.R;

public class LoadingDialog extends Dialog{
    private View view;
	private TextView tv_message_common_loading;

	Context context;
    public LoadingDialog(Context context) {
        super(context, R.style.loading);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_common_loading, null);
        setContentView(view);
		ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
		// The message view is found by hand in the inflated layout; the class declares no
		// @BindView fields.
		tv_message_common_loading = (TextView) view.findViewById(R.id.tv_message_common_loading);
    }

	public void setMessage(String message){
		tv_message_common_loading.setText(message);
		show();
	}
}
