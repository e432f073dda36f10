/*
 * Wraps an AdMob native advanced ad, either app install or content, loaded through AdLoader.
 * loadAd builds the loader with both format listeners, muted video and an AdChoices corner chosen
 * from layout direction and adStyle, adds test and consent settings to the request and then fires
 * onBaseAdLoadStart. The format listeners set isLoaded, store the ad through setAdItem and report
 * success, while the AdListener passes failures, clicks and impressions to the base hooks. The
 * show methods do not render adItem here: while the ad is available they pass the placement id and
 * a context to NativeIntAd.show.
 */
package com.free.ads.bean;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.free.ads.AdsManager;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.mix.NativeIntAd;
import com.free.base.utils.RTLUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.orhanobut.logger.Logger;

public class AdmobAdvanceAd extends AdObject<NativeAd> {

    private AdLoader adLoader;
    /**
     * Set true by either format listener and never cleared here; together with cacheTime it
     * decides isAdAvailable.
     */
    private boolean isLoaded;

    public AdmobAdvanceAd() {
        adFormatType = "adv_nav";
    }

    /**
     * Left empty because the listener goes on the AdLoader builder in loadAd, before any item
     * exists.
     */
    @Override
    protected void setAdListener() {
    }

    @Override
    public boolean isAdAvailable() {
        // Needs a success and a cacheTime less than 3,000,000 ms old: set 40 minutes ago gives
        // 2,400,000 and the ad is available, at 51 minutes it is not; this class never sets
        // cacheTime, so while it is 0 the age check fails.
        return System.currentTimeMillis() - cacheTime < EXPIRED_TIME && isLoaded;
    }

    @Override
    public boolean isLoading() {
        // False before the first loadAd, since adLoader is only created there.
        return adLoader != null && adLoader.isLoading();
    }

    @Override
    public boolean showAd() {
        if (isAdAvailable()) {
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
        // isAdded is checked so getContext belongs to an attached fragment; otherwise nothing is
        // shown and false is returned.
        if (isAdAvailable() && fragment != null && fragment.isAdded()) {
            NativeIntAd.show(fragment.getContext(), adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public void loadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(Utils.getApp(), adPlacementId);
        builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
            @Override
            public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                // isLoaded is set before onBaseAdLoadSuccess so a success callback that checks
                // availability already sees the loaded state.
                isLoaded = true;
                setAdItem(nativeAppInstallAd);
                onBaseAdLoadSuccess();
            }
        });

        builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                isLoaded = true;
                setAdItem(nativeContentAd);

                onBaseAdLoadSuccess();
            }
        });

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();

        //RTL 布局时，样式 2、3 的 AdChoices 放右上，其他放左上；非 RTL 时相反
        if (RTLUtils.isRtl()) {
            if (adStyle == AdPlaceBean.AD_STYLE_LUCKY || adStyle == AdPlaceBean.AD_STYLE_HI) {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT);
            } else {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT);
            }
        } else {
            if (adStyle == AdPlaceBean.AD_STYLE_LUCKY || adStyle == AdPlaceBean.AD_STYLE_HI) {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT);
            } else {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT);
            }
        }

        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.i("adPlaceId = " + adPlaceId + " adPlacementId = " + adPlacementId + " errorCode = " + i);
                isLoadFailed = true;
                onBaseAdLoadError(i);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onBaseAdClicked();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                reportAdShowEvent();

                // For the place voip_rewardvideo an impression also drives the reward hooks:
                // started, then rewarded with a RewardItem whose type is the place id and whose
                // amount is 50; the opened and closed hooks are not called.
                if (TextUtils.equals(adPlaceId, "voip_rewardvideo")) {
                    onBaseAdOnRewardVideoStarted();

                    RewardItem rewardItem = new RewardItem() {
                        @Override
                        public String getType() {
                            return adPlaceId;
                        }

                        @Override
                        public int getAmount() {
                            return 50;
                        }
                    };

                    onBaseAdOnRewarded(rewardItem);
                }
            }
        });

        // The loader is stored so isLoading can query it, and the request gets the test hook and
        // the NPA extras before it is built.
        adLoader = builder.build();
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdsManager.getInstance().checkSetAdmobTestHash(adRequestBuilder);
        checkIfAddAdmobNPA(adRequestBuilder);

        adLoader.loadAd(adRequestBuilder.build());

        // onBaseAdLoadStart runs only after the request has been issued.
        onBaseAdLoadStart();
    }

    @Override
    public void destroy() {
        // Destroys whichever of the two native types is held; a null adItem, as before any load
        // succeeds, does nothing.
        if (adItem != null) {
            if (adItem instanceof NativeAppInstallAd) {
                ((NativeAppInstallAd) adItem).destroy();
            } else if (adItem instanceof NativeContentAd) {
                ((NativeContentAd) adItem).destroy();
            }
        }
    }
}
