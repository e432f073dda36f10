/*
 * Loads a Google unified native ad through an AdLoader and presents it via NativeIntAd, keyed by
 * adPlacementId. Unlike the other wrappers, adItem starts empty and is filled only when the load
 * listener delivers an ad, which also sets isLoaded. All listeners are attached inside loadAd, so
 * setAdListener has nothing to do. The AdChoices corner depends on layout direction, style and
 * screen. Impressions report the show and, for one placement, also grant a synthetic reward.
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
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.orhanobut.logger.Logger;

public class AdmobUnifiedAdvanceAd extends AdObject<UnifiedNativeAd> {

    /**
     * Set true by the load listener; isAdAvailable reads this flag instead of asking the SDK.
     */
    private boolean isLoaded;
    /**
     * Null until the first loadAd, and replaced by a new loader on each call.
     */
    private AdLoader adLoader;

    public AdmobUnifiedAdvanceAd() {
        this.adFormatType = "adv_nav";
    }

    @Override
    public boolean isAdAvailable() {
        return (System.currentTimeMillis() - cacheTime) < EXPIRED_TIME && this.isLoaded;
    }

    @Override
    public boolean isLoading() {
        // Before any load there is no loader, so this reports false.
        return this.adLoader != null && this.adLoader.isLoading();
    }

    @Override
    public boolean showAd() {
        if (isAdAvailable()) {
            // Without a host, the application context is handed to NativeIntAd.
            NativeIntAd.show(Utils.getApp(), adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public boolean showAd(Activity activity) {
        if (isAdAvailable() && activity != null) {
            NativeIntAd.show(activity, adPlacementId);
            return true;
        }
        return false;
    }

    @Override
    public boolean showAd(Fragment fragment) {
        // A fragment that is not added is refused, since its getContext can return null when
        // detached.
        if (isAdAvailable() && fragment != null && fragment.isAdded()) {
            NativeIntAd.show(fragment.getContext(), adPlacementId);
            return true;
        }

        return false;
    }

    @Override
    public void loadAd() {
        AdLoader.Builder builder = new AdLoader.Builder(Utils.getApp(), adPlacementId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                AdmobUnifiedAdvanceAd.this.isLoaded = true;
                AdmobUnifiedAdvanceAd.this.setAdItem(unifiedNativeAd);
                onBaseAdLoadSuccess();

            }
        });

        // Video in these ads starts muted.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        if (RTLUtils.isRtl()) {
            // Full-screen ads of the lucky, hi or normal styles put AdChoices at the leading top
            // corner, and all others at the trailing one. In RTL, a full-screen normal ad gets top
            // right while a non-full one gets top left; LTR mirrors this.
            if ((adStyle == AdPlaceBean.AD_STYLE_LUCKY || adStyle == AdPlaceBean.AD_STYLE_HI || adStyle == AdPlaceBean.AD_STYLE_NORMAL) && TextUtils.equals(adScreen, "full")) {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT);
            } else {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT);
            }
        } else {
            if ((adStyle == AdPlaceBean.AD_STYLE_LUCKY || adStyle == AdPlaceBean.AD_STYLE_HI || adStyle == AdPlaceBean.AD_STYLE_NORMAL) && TextUtils.equals(adScreen, "full")) {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT);
            } else {
                nativeAdOptionsBuilder.setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT);
            }
        }
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);
        builder.withNativeAdOptions(nativeAdOptionsBuilder.build());
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Logger.i("adPlaceId = " + adPlaceId + " adPlacementId = " + adPlacementId + " errorCode = " + i);
                // The failure is marked before the base hook is called, so anything that hook
                // triggers already sees isLoadFailed set.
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
                // The show is reported on the SDK impression rather than in showAd, because showAd
                // only hands the ad to NativeIntAd.
                reportAdShowEvent();
                // Only the voip_rewardvideo placement turns an impression into a video start plus
                // a reward. That reward has the place id as its type and 50 as its amount.
                if (TextUtils.equals(adPlaceId, "voip_rewardvideo")) {
                    onBaseAdOnRewardVideoStarted();
                    onBaseAdOnRewarded(new RewardItem() {
                        @Override
                        public String getType() {
                            return adPlaceId;
                        }

                        @Override
                        public int getAmount() {
                            return 50;
                        }
                    });
                }
            }
        };

        builder.withAdListener(adListener);
        this.adLoader = builder.build();

        AdRequest.Builder b = new AdRequest.Builder();
        AdsManager.getInstance().checkSetAdmobTestHash(b);
        checkIfAddAdmobNPA(b);
        this.adLoader.loadAd(b.build());
        onBaseAdLoadStart();
    }

    @Override
    public void destroy() {
        // adItem stays null until an ad arrives, so destroy before a successful load does nothing.
        if (adItem != null) {
            adItem.destroy();
        }
    }

    @Override
    protected void setAdListener() {

    }

}
