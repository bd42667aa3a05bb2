/*
 * Collects a nickname. The confirm button's bound click handler trims the typed text, refuses an
 * empty result with a toast, and otherwise hands it to an OnChangeNickNameListener before closing.
 */
package com.obmerex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obmerex.R;
import com.obmerex.utils.Util;

public class ExchangeNichNameDialog extends Dialog{
    private View view;
	@BindView(R.id.tv_sure) TextView tvSure;
	@BindView(R.id.et_nickname) EditText etNickname;
	Context context;
    private OnChangeNickNameListener mListener;

    public ExchangeNichNameDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        view = View.inflate(context, R.layout.dialog_exchange_nickname, null);
        setContentView(view);
		ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setListener(OnChangeNickNameListener listener){
        mListener=listener;
    }

	@OnClick({R.id.tv_sure})
	public void onViewClick(View view) {
    	switch (view.getId()){
			case R.id.tv_sure:
				// Trimming means "  Tom " is reported as "Tom", while input made only of spaces
				// counts as empty.
				String trim = etNickname.getText().toString().trim();
				if (TextUtils.isEmpty(trim)){
					Util.showToast(context,"请输入您的昵称");
					// Returning here skips dismiss, so the dialog stays open for another try.
					return;
				}
				// Without a listener the name is dropped, but the dialog still closes.
				if (mListener!=null){
					mListener.onChangeNickName(trim);
				}
				break;
		}
		dismiss();
	}

	//定义一个修改昵称的回调接口
    public  interface  OnChangeNickNameListener{
        void onChangeNickName(String nickname);
    }
}
