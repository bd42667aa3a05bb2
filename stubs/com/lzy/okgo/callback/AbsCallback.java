/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): the callback that execute answers. convertSuccess runs on
 * OkHttp's thread; onSuccess and onError run on the main thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent, on the caller's thread. */
    public void onBefore(BaseRequest request) {
    }

    /** Reads the body of a 2xx response into the result. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A non-2xx answer or a failure; response is null when none came. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** After onSuccess (e null) or onError (t null), on the main thread. */
    public void onAfter(T t, Exception e) {
    }
}
