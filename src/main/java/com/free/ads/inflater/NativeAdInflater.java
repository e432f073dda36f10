/*
 * Entry point that dispatches a cached native ad object to the AdMob or Facebook inflater. The
 * overloads fill in defaults: a null close callback, and the theme from AdsManager.getAdTheme. The
 * full overload removes the ad from the cache, clears and shows the container, then chooses small,
 * full or big rendering from the ad's place id, screen and size strings.
 */
package com.free.ads.inflater;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.free.ads.AdsManager;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobUnifiedAdvanceAd;
import com.free.ads.bean.FbNativeAd;
import com.free.ads.callback.AdCloseCallback;

public class NativeAdInflater {


    /**
     * 设置广告
     *
     * @param adObject    广告item
     * @param adContainer 广告布局
     */
    public static void inflateNativeAd(AdObject adObject, ViewGroup adContainer) {
        // Passes a null close callback; the full-screen and big paths hand this null on to their
        // close handling.
        inflateNativeAd(adObject, adContainer, null);
    }

    /**
     * 设置广告
     *
     * @param adObject    广告item
     * @param adContainer 广告布局
     */
    public static void inflateNativeAd(AdObject adObject, ViewGroup adContainer, AdCloseCallback adCloseCallback) {
        inflateNativeAd(adObject, adContainer, AdsManager.getInstance().getAdTheme(), adCloseCallback);
    }

    /**
     * 设置广告
     *
     * @param adObject    广告item
     * @param adContainer 广告布局
     */
    public static void inflateNativeAd(AdObject adObject, ViewGroup adContainer, int theme, AdCloseCallback adCloseCallback) {
        // The ad is removed from the cache list first, so it is consumed even if no branch below
        // renders it.
        AdsManager.getInstance().removeFromCacheList(adObject);
        adContainer.removeAllViews();
        // The container is made visible unconditionally. An ad type or size that matches no branch
        // leaves it visible but empty.
        adContainer.setVisibility(View.VISIBLE);
        // For AdMob, branch order matters: the "vpn_shouye2" place always renders small, even if
        // its screen is "full". Otherwise a "full" screen or the "voip_close" place renders full
        // screen, and then size "big" renders big.
        if (adObject instanceof AdmobUnifiedAdvanceAd) {
            //admob
            if (TextUtils.equals(adObject.getAdPlaceId(), "vpn_shouye2")) {
                AdmobInflater.inflateSmallUnifiedAdmobAdvanceAd((AdmobUnifiedAdvanceAd) adObject, theme, adContainer);
            } else if (TextUtils.equals(adObject.getAdScreen(), "full") || TextUtils.equals(adObject.getAdPlaceId(), "voip_close")) {
                AdmobInflater.inflateFullUnifiedAdmobAdvanceAd((AdmobUnifiedAdvanceAd) adObject, theme, adContainer, adCloseCallback);
            } else if (TextUtils.equals(adObject.getAdSize(), "big")) {
                AdmobInflater.inflateBigUnifiedAdmobAdvanceAd((AdmobUnifiedAdvanceAd) adObject, theme, adContainer);
            }
        } else if (adObject instanceof FbNativeAd) {
            //Facebook
            if (TextUtils.equals(adObject.getAdScreen(), "full") || TextUtils.equals(adObject.getAdPlaceId(), "voip_close")) {
                // Facebook has no small layout. The same full-screen rule applies first, then size
                // "big"; any other size renders nothing.
                FbInflater.inflateFbFullNativeAd((FbNativeAd) adObject, theme, adContainer, adCloseCallback);
            } else if ("big".equals(adObject.getAdSize())) {
                FbInflater.inflateFbBigNativeAd((FbNativeAd) adObject, theme, adContainer, adCloseCallback);
            }
        }
    }

}
