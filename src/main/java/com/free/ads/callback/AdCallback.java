/*
 * Reports an ad load's start, its loaded AdObject on success, or failure.
 */
package com.free.ads.callback;

import com.free.ads.bean.AdObject;

public interface AdCallback {
    void onLoadStart();

    void onLoadSuccess(AdObject adObject);

    void onLoadError();
}
