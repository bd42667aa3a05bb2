package com.obmerex.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obmerex.mode.BaseMode;

import java.io.IOException;

import es.dmoral.prefs.Prefs;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Watches every reply for the server's "token有误" (status 0): the login is no longer valid, so
 * the stored user id and token are cleared. The reply goes on unchanged.
 */
public class ErrorHandlerInterceptor implements Interceptor {

    private static ErrorHandlerInterceptor instance;
    private final Context context;

    private ErrorHandlerInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ErrorHandlerInterceptor getInstance(Context context) {
        if (instance == null) {
            instance = new ErrorHandlerInterceptor(context);
        }
        return instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        try {
            BaseMode baseMode = new Gson().fromJson(response.peekBody(1024 * 1024).string(), BaseMode.class);
            if (baseMode != null && baseMode.status == 0 && baseMode.msg != null && baseMode.msg.contains("token")) {
                Prefs.with(context).write("userId", "");
                Prefs.with(context).write("token", "");
            }
        } catch (JsonParseException e) {
            // 不是 JSON 的回复（文件下载等）不用看
        }
        return response;
    }
}
