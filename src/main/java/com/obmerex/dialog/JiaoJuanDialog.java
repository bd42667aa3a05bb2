/*
 * Shows a confirmation dialog whose single button calls the registered JiaoJuanListener and then
 * closes. The button is looked up by hand rather than through ButterKnife.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obmerex.R;

public class JiaoJuanDialog extends Dialog{
    private View view;
	TextView tv_sure;
    Context context;
	private JiaoJuanListener jiaoJuanListener;

    public JiaoJuanDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_jiaojuan, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
		// findViews must run before setListener, which dereferences tv_sure.
		findViews();
		setListener();
    }

	public void setListener(){
		tv_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping without a registered listener only dismisses.
				if (jiaoJuanListener!=null){
					jiaoJuanListener.jiaoJuan();
				}
				dismiss();
			}
		});
	}

	private void findViews(){
		// This lookup works only after setContentView, because findViewById searches the dialog's
		// window.
		tv_sure = (TextView) findViewById(R.id.tv_sure);
	}

	public void setJiaoJuanListener(JiaoJuanListener jiaoJuanListener){
		this.jiaoJuanListener = jiaoJuanListener;
	}

	//定义一个交卷的回调接口
    public  interface  JiaoJuanListener{
        void jiaoJuan();
    }
}
