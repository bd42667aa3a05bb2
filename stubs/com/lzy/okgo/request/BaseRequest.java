/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): what GetRequest and PostRequest share. execute sends the
 * request on OkHttp's threads after onBefore; a 2xx answer goes to onSuccess, anything else or an
 * IO failure to onError, both on the main thread and each followed by onAfter.
 */
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
    protected final String url;
    protected Object tag;

    protected BaseRequest(String url) {
        this.url = url;
    }

    /** The method and body of this request. */
    protected abstract Request.Builder method(Request.Builder builder);

    public <T> void execute(final AbsCallback<T> callback) {
        callback.onBefore(this);
        Request request = method(new Request.Builder().url(url).tag(tag)).build();
        final Handler delivery = OkGo.getInstance().getDelivery();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                delivery.post(() -> {
                    callback.onError(call, null, e);
                    callback.onAfter(null, e);
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    final T result = callback.convertSuccess(response);
                    delivery.post(() -> {
                        callback.onSuccess(result, call, response);
                        callback.onAfter(result, null);
                    });
                } catch (final Exception e) {
                    delivery.post(() -> {
                        callback.onError(call, response, e);
                        callback.onAfter(null, e);
                    });
                }
            }
        });
    }
}
