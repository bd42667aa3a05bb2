package com.obmerex.utils;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.obmerex.dialog.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

/**
 * String callback of a screen that shows a loading dialog for the call: the dialog is up while the
 * call runs and closes when its answer has been handled. A failed call tells the user here.
 */
public abstract class DialogCallback extends StringCallback {
    private final Activity activity;
    private final LoadingDialog loadingDialog;

    public DialogCallback(Activity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onBefore(BaseRequest request) {
        if (loadingDialog != null && !loadingDialog.isShowing() && activity != null && !activity.isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onAfter(String s, Exception e) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        if (activity != null && !activity.isFinishing()) {
            Util.showToast(activity, "网络连接失败，请稍后重试");
        }
    }
}
