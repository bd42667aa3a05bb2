/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): the callback that execute answers. convertSuccess runs on
 * OkHttp's thread; onSuccess and onError run on the main thread.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Reads the body of a 2xx response into the result. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** A non-2xx answer or a failure; response is null when none came. */
    public void onError(Call call, Response response, Exception e) {
    }
}
