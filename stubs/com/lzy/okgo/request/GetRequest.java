/*
 * Stand-in for OkGo 2.x (com.lzy.okgo): a plain GET of a URL.
 */
package com.lzy.okgo.request;

import okhttp3.Request;

public class GetRequest extends BaseRequest {

    public GetRequest(String url) {
        super(url);
    }

    /** Tags the OkHttp request. */
    public GetRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}
