/*
 * Single-method listener notified when an ad is clicked.
 */
package com.free.ads.callback;

public interface AdClickCallback {
    void onAdClicked();
}
