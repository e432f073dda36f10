/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo.callback;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Callback whose body is the response text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
