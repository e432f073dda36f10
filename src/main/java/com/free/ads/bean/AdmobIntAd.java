/*
 * Wraps a Google Mobile Ads interstitial in the AdObject contract. loadAd stamps startLoadTime and
 * prepares the request through AdsManager's test-device and non-personalized checks. It then
 * starts the SDK load and calls onBaseAdLoadStart. The SDK listener installed by setAdListener
 * stamps cacheTime and loadFinishTime and forwards success, failure and clicks to the inherited
 * hooks. isAdAvailable joins the freshness window with the SDK loaded flag, and showAd reports the
 * show, drops the object from the AdsManager cache list and displays it.
 */
package com.free.ads.bean;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.free.ads.AdsManager;
import com.free.ads.event.FinishAllActivityEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class AdmobIntAd extends AdObject<InterstitialAd> {

    public AdmobIntAd() {
        this.adFormatType = "int";
    }

    @Override
    public boolean isAdAvailable() {
        // Both conditions must hold. For example, if the ad loaded 10000 ms ago, it counts only
        // while EXPIRED_TIME is above 10000 and the SDK still reports it loaded. Within this
        // class, cacheTime is set only by onAdLoaded.
        return (System.currentTimeMillis() - this.cacheTime) < EXPIRED_TIME && this.adItem.isLoaded();
    }

    @Override
    public boolean isLoading() {
        return this.adItem.isLoading();
    }

    @Override
    public boolean showAd() {
        try {
            if (isAdAvailable()) {
                reportAdShowEvent();
                // Removal happens before show, so if show throws, the object is already out of the
                // cache list and the method returns false.
                AdsManager.getInstance().removeFromCacheList(AdmobIntAd.this);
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
        // The interstitial presents itself, so the host argument is ignored.
        return showAd();
    }

    @Override
    public boolean showAd(Fragment fragment) {
        return showAd();
    }

    @Override
    public void loadAd() {
        startLoadTime = System.currentTimeMillis();
        AdRequest.Builder builder = new AdRequest.Builder();
        AdsManager.getInstance().checkSetAdmobTestHash(builder);
        checkIfAddAdmobNPA(builder);
        this.adItem.loadAd(builder.build());
        onBaseAdLoadStart();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void setAdListener() {
        this.adItem.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Only unlock ads post FinishAllActivityEvent when dismissed; other interstitials
                // just close.
                if (isUnlockAd()) {
                    EventBus.getDefault().post(new FinishAllActivityEvent());
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Logger.i("adPlaceId = " + adPlaceId + " adPlacementId = " + adPlacementId + " errorCode = " + errorCode);
                loadFinishTime = System.currentTimeMillis();
                onBaseAdLoadError(errorCode);

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving the app is counted as the click.
                onBaseAdClicked();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                cacheTime = System.currentTimeMillis();
                loadFinishTime = System.currentTimeMillis();
                onBaseAdLoadSuccess();
            }


        });
    }
}
