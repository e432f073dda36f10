// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.google.android.gms.ads.formats;

public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }

    /**
     * A placeholder holds nothing to free.
     */
    public void destroy() {
    }
}
