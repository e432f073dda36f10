/*
 * Loads a Facebook Audience Network native ad and presents it through NativeIntAd, keyed by
 * adPlacementId. Availability combines the freshness window with the SDK loaded flag. Loading is
 * inferred from the absence of both a failure and a loaded ad. The listener stamps cacheTime,
 * raises the failure flag, and forwards clicks and impressions to the inherited hooks.
 */
package com.free.ads.bean;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.free.ads.AdsManager;
import com.free.ads.mix.NativeIntAd;
import com.orhanobut.logger.Logger;

public class FbNativeAd extends AdObject<NativeAd> {

    public FbNativeAd() {
        this.adFormatType = "nav";
    }

    @Override
    public boolean isAdAvailable() {
        return (System.currentTimeMillis() - cacheTime) < EXPIRED_TIME && this.adItem.isAdLoaded();
    }

    @Override
    public boolean isLoading() {
        return !isLoadFailed && !this.adItem.isAdLoaded();
    }

    @Override
    public boolean showAd() {
        if (isAdAvailable()) {
            // With no host, the application context is used to open the native presentation.
            NativeIntAd.show(Utils.getApp(), adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public boolean showAd(Activity activity) {
        if (isAdAvailable()) {
            NativeIntAd.show(activity, adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public boolean showAd(Fragment fragment) {
        // Only an added fragment is used, since a detached one may have no context.
        if (isAdAvailable() && fragment != null && fragment.isAdded()) {
            NativeIntAd.show(fragment.getContext(), adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public void loadAd() {
        startLoadTime = System.currentTimeMillis();
        AdsManager.getInstance().checkSetFbTestHash();
        // MediaCacheFlag.ALL asks the SDK to fetch the ad's media during the load, before it is
        // shown.
        this.adItem.loadAd(NativeAd.MediaCacheFlag.ALL);
        onBaseAdLoadStart();
    }

    @Override
    public void setAdListener() {
        adItem.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.e("onError getErrorCode =  " + adError.getErrorCode() + " getErrorMessage = " + adError.getErrorMessage());
                isLoadFailed = true;
                onBaseAdLoadError(adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cacheTime = System.currentTimeMillis();
                onBaseAdLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                onBaseAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // The show is reported on impression because showAd only hands off to NativeIntAd.
                reportAdShowEvent();
            }
        });
    }

    @Override
    public void destroy() {
        this.adItem.destroy();
    }
}
