// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
