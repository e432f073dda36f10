/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).get().build();
    }
}
