/*
 * Wraps a Google Mobile Ads rewarded video in the AdObject contract, with the same load, cache and
 * show flow as the interstitial wrapper. The difference is that the placement id is passed on each
 * load. The rewarded listener stamps cacheTime and loadFinishTime on load and records
 * loadFinishTime on failure. It forwards open, start, close, reward and leave-app callbacks to the
 * matching inherited hooks, with leaving the app counted as the click.
 */
package com.free.ads.bean;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.free.ads.AdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdmobRewardAd extends AdObject<RewardedVideoAd> {

    public AdmobRewardAd() {
        this.adFormatType = "reward";
    }

    @Override
    public boolean isAdAvailable() {
        return (System.currentTimeMillis() - cacheTime) < EXPIRED_TIME && this.adItem.isLoaded();
    }

    @Override
    public boolean isLoading() {
        // Always false, even while a request is pending; load progress is visible only through the
        // listener callbacks.
        return false;
    }

    @Override
    public boolean showAd() {
        try {
            if (isAdAvailable()) {
                reportAdShowEvent();
                // As with the interstitial, the object leaves the AdsManager cache list before
                // show is attempted.
                AdsManager.getInstance().removeFromCacheList(AdmobRewardAd.this);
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
        AdRequest.Builder builder = new AdRequest.Builder();
        AdsManager.getInstance().checkSetAdmobTestHash(builder);
        checkIfAddAdmobNPA(builder);
        // The ad unit id travels with each load call rather than being fixed on the SDK object.
        this.adItem.loadAd(getAdPlacementId(), builder.build());
        onBaseAdLoadStart();
    }

    @Override
    public void destroy() {
        // The SDK's destroy takes a Context; the application context from Utils.getApp is used, so
        // no Activity is needed.
        this.adItem.destroy(Utils.getApp());
    }

    @Override
    protected void setAdListener() {
        this.adItem.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                cacheTime = System.currentTimeMillis();
                loadFinishTime = System.currentTimeMillis();
                onBaseAdLoadSuccess();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                onBaseAdOnRewardVideoOpened();
            }

            @Override
            public void onRewardedVideoStarted() {
                onBaseAdOnRewardVideoStarted();
            }

            @Override
            public void onRewardedVideoAdClosed() {
                onBaseAdOnRewardVideoClosed();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                onBaseAdOnRewarded(rewardItem);
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                onBaseAdClicked();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                loadFinishTime = System.currentTimeMillis();
                // The failure code is passed unchanged to onBaseAdLoadError, and cacheTime is left
                // as it was.
                onBaseAdLoadError(i);
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }
}
