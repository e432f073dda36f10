/*
 * Wraps a Facebook Audience Network interstitial in the AdObject contract. loadAd stamps
 * startLoadTime, applies AdsManager's test-device check and starts the SDK load. The listener from
 * setAdListener stamps times on load, marks and destroys the ad on error, and reports the show
 * only when the SDK logs an impression. Dismissing an unlock ad posts FinishAllActivityEvent.
 */
package com.free.ads.bean;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.free.ads.AdsManager;
import com.free.ads.event.FinishAllActivityEvent;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class FbIntAd extends AdObject<InterstitialAd> {

    public FbIntAd() {
        this.adFormatType = "int";
    }

    @Override
    public boolean isAdAvailable() {
        return (System.currentTimeMillis() - cacheTime) < EXPIRED_TIME && this.adItem.isAdLoaded();
    }

    @Override
    public boolean isLoading() {
        // Loading is inferred, not asked of the SDK. It is true while no error has been seen and
        // the SDK holds no ad, which includes the time before loadAd is first called.
        return !isLoadFailed && !this.adItem.isAdLoaded();
    }

    @Override
    public boolean showAd() {
        try {
            if (isAdAvailable()) {
                // No show event is reported here; onLoggingImpression reports it once the SDK
                // records an impression.
                AdsManager.getInstance().removeFromCacheList(FbIntAd.this);
                this.adItem.show();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean showAd(Activity activity) {
        return showAd();
    }

    @Override
    public boolean showAd(Fragment fragment) {
        return showAd();
    }

    @Override
    public void loadAd() {
        startLoadTime = System.currentTimeMillis();
        AdsManager.getInstance().checkSetFbTestHash();
        this.adItem.loadAd();
        onBaseAdLoadStart();
    }

    @Override
    public void setAdListener() {
        adItem.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Only unlock ads close every activity on dismissal.
                if (isUnlockAd()) {
                    EventBus.getDefault().post(new FinishAllActivityEvent());
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Logger.e("onError getErrorCode =  " + adError.getErrorCode() + " getErrorMessage = " + adError.getErrorMessage());
                // The flag stops isLoading from reporting true. The SDK object is destroyed before
                // the base error hook runs.
                isLoadFailed = true;
                loadFinishTime = System.currentTimeMillis();
                adItem.destroy();
                onBaseAdLoadError(adError.getErrorCode());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                cacheTime = System.currentTimeMillis();
                loadFinishTime = System.currentTimeMillis();
                onBaseAdLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                onBaseAdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                reportAdShowEvent();
            }
        });
    }

    @Override
    public void destroy() {
        this.adItem.destroy();
    }

}
