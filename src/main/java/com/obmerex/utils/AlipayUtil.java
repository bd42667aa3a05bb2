/*
 * Creating the object is the whole call: the constructor starts a new thread that runs the
 * blocking payment, then hands the status code to the caller's handler, which receives it on its
 * own looper's thread.
 */
package com.obmerex.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付：把订单信息交给支付宝 SDK，再把它的结果码（9000 为支付成功）发给 handler
 */
public class AlipayUtil {

    public AlipayUtil(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 会阻塞，必须在子线程调用
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                String status = result == null ? null : result.get("resultStatus");
                Message msg = Message.obtain();
                // A null result map or an empty resultStatus is sent as 0 instead of a status
                // code.
                msg.what = TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
                handler.sendMessage(msg);
            }
        }).start();
    }
}
