// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load succeeds
// with a local placeholder ad (an interstitial or native load fails while the device is offline).
package com.google.android.gms.ads;

/**
 * Callbacks of an interstitial or a native ad loader. Each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
