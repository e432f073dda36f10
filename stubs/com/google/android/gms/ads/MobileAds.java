// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load succeeds
// with a local placeholder ad (an interstitial or native load fails while the device is offline).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    /**
     * Each call gives its own rewarded video ad, so every wrapper keeps its own listener and
     * loaded state.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * A load fails with a network error while the device is offline.
     */
    static boolean isOffline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
