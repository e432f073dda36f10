/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

/**
 * Callback of a request. All methods but convertResponse run on the main thread.
 */
public abstract class AbsCallback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /**
     * Turns the raw response into the body type; runs on OkHttp's thread.
     */
    public abstract T convertResponse(okhttp3.Response response) throws IOException;
}
