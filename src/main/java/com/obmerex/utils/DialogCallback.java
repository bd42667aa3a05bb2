package com.obmerex.utils;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.obmerex.dialog.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * String callback of a screen that shows a loading dialog for the call. The screen handles the
 * answer in onSuccess; a failed call closes the dialog and tells the user here.
 */
public abstract class DialogCallback extends StringCallback {
    private final Activity activity;
    private final LoadingDialog loadingDialog;

    public DialogCallback(Activity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (activity != null && !activity.isFinishing()) {
            Util.showToast(activity, "网络连接失败，请稍后重试");
        }
    }
}
