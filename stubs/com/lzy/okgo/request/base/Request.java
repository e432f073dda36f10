/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * A request that runs asynchronously on OkHttp and reports to its callback on the main thread:
 * onStart before the call, then onSuccess (HTTP 2xx) or onError (other codes, or -1 when the call
 * or reading the body fails), then onFinish.
 */
public abstract class Request<T, R extends Request> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final AbsCallback<T> callback) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                okhttp3.Request request;
                try {
                    request = generateRequest();
                } catch (IllegalArgumentException e) {
                    // A url OkHttp cannot parse fails like a network error.
                    finish(callback, false, new Response<T>(-1, null));
                    return;
                }
                CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        finish(callback, false, new Response<T>(-1, null));
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        Response<T> response;
                        try {
                            response = new Response<>(rawResponse.code(), callback.convertResponse(rawResponse));
                        } catch (IOException e) {
                            response = new Response<>(-1, null);
                        } finally {
                            rawResponse.close();
                        }
                        finish(callback, rawResponse.isSuccessful() && response.code() != -1, response);
                    }
                });
            }
        });
    }

    private void finish(final AbsCallback<T> callback, final boolean success, final Response<T> response) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
