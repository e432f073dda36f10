/*
 * Callbacks for a rates request: start, then success or error.
 */
package com.free.base.data.callback;

import com.free.base.bean.response.RatesResponse;

public interface RatesCallback {

    void onStart();

    void onSuccess(RatesResponse resp);

    void onError(String code, String msg);
}
