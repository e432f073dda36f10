/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo.model;

/**
 * The outcome handed to a callback: the HTTP code (-1 when the request failed) and the body.
 */
public class Response<T> {

    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
