/*
 * Small replacement of the OkGo library (com.lzy.okgo), written for this project from its callers.
 * It is not the library itself: it holds only what the project calls and runs over OkHttp 3.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {

    private OkGo() {
    }

    /**
     * Starts a GET request to the given url; nothing is sent until execute is called.
     */
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
