/*
 * Loads one ad for a place by walking its configured sources in order and stopping at the first
 * that loads. The loaded ad is always cached in AdsManager; for most places it is also handed to
 * the callback. load records the start time and dispatches the current source by name and format.
 * Except for the game loader, each platform loader checks the source's status, then builds a
 * wrapper whose callback leads back to onLoadAdSuccess or onLoadAdError. Errors advance
 * loadPosition and re-enter load. For two place IDs, a load slower than the place's limit is
 * cached but reported as an error. destroy calls destroy on the latest wrapper of each kind.
 */
package com.free.ads;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobAdvanceAd;
import com.free.ads.bean.AdmobIntAd;
import com.free.ads.bean.AdmobRewardAd;
import com.free.ads.bean.AdmobUnifiedAdvanceAd;
import com.free.ads.bean.FbIntAd;
import com.free.ads.bean.FbNativeAd;
import com.free.ads.bean.GameAd;
import com.free.ads.callback.AdCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.config.AdSourcesBean;
import com.free.ads.utils.CheckFbPkgUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * 单个广告加载器，按顺序依次尝试各广告源
 */
public class NoCacheSyncAdLoader {

    private Context context;
    private AdPlaceBean adPlaceBean;
    private AdCallback adCallback;
    /**
     * Index of the source being tried; it begins at 0 and only onLoadAdError increments it.
     */
    private int loadPosition;
    private final List<AdSourcesBean> adSources;

    private FbIntAd fbIntAd;
    private FbNativeAd fbNativeAd;

    private AdmobIntAd admobIntAd;
    private AdmobRewardAd admobRewardAd;
    private AdmobAdvanceAd admobAdvanceAd;
    /**
     * Reset on every call to load, retries included, so it marks when the current source's attempt
     * began, not when the whole chain began.
     */
    private long loadStartTime;


    private AdmobUnifiedAdvanceAd admobUnifiedAdvanceAd;

    public NoCacheSyncAdLoader(Context context, AdPlaceBean adPlaceBean) {
        this.context = context;
        this.adPlaceBean = adPlaceBean;
        adSources = adPlaceBean.getAdSources();
    }

    /**
     * Returns null, with no callback at all, when the source list is null or empty; otherwise it
     * returns this. A caller chaining on the result must check for null. Every retry re-enters
     * here and fires onLoadStart again.
     */
    public NoCacheSyncAdLoader load() {
        if (adSources == null || adSources.isEmpty()) {return null;}
        loadStartTime = System.currentTimeMillis();
        onLoadStart();
        adPlaceBean.setLoading(true);
        Logger.i("adPlaceID = " + adPlaceBean.getAdPlaceID() + " loadPosition = " + loadPosition);
        loadAdByPlatform(adSources.get(loadPosition));
        return this;
    }

    private void loadAdByPlatform(AdSourcesBean bean) {
        // Both strings must be non-null for the equals calls below. Source status is checked
        // inside the platform loaders, after this dispatch.
        String adFormatType = bean.getAdFormatType();
        String adSourceName = bean.getAdSourceName();
        // Source name and format together pick one loader. A pair that none handles fails, and the
        // next source is tried.
        if (adSourceName.equals("fb") && adFormatType.equals("nav")) {
            loadFbNativeAd(bean);
        } else if (adSourceName.equals("fb") && adFormatType.equals("int")) {
            loadFbIntAd(bean);
        } else if (adSourceName.equals("admob") && adFormatType.equals("int")) {
            loadAdmobIntAd(bean);
        } else if (adSourceName.equals("admob") && adFormatType.equals("adv_nav")) {
            loadAdmobUnifiedAdvanceAd(bean);
        } else if (adSourceName.equals("admob") && adFormatType.equals("reward")) {
            loadAdmobRewardAd(bean);
        } else if (TextUtils.equals(adSourceName, "admob") && TextUtils.equals(adFormatType, "game")) {
            loadGameAd(bean);
        } else {
            onLoadAdError();
        }
    }

    private void loadGameAd(AdSourcesBean bean) {
        GameAd gameAd = new GameAd();
        gameAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        gameAd.setAdFormatType(bean.getAdFormatType());
        // The item is the source's ID string, not a platform object; only success and error are
        // passed on.
        gameAd.setAdItem(bean.getAdPlaceID());
        gameAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {

            }
        });
        gameAd.loadAd();
    }

    //fb NATIVE 需要先判断是否装了脸书,再判断下广告源是否有效
    private void loadFbNativeAd(AdSourcesBean bean) {
        // The app check runs before the status check; either one failing counts as a single source
        // failure and advances the chain.
        if (!CheckFbPkgUtils.checkIfInstallFb()) {
            onLoadAdError();
            return;
        }
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
        NativeAd fbNative = new NativeAd(context, bean.getAdPlaceID());
        fbNativeAd = new FbNativeAd();
        fbNativeAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        fbNativeAd.setAdPlacementId(bean.getAdPlaceID());
        fbNativeAd.setAdItem(fbNative);
        fbNativeAd.setAdStyle(adPlaceBean.getAdStyle());
        fbNativeAd.setAdSize(bean.getAdSize());
        fbNativeAd.setAdScreen(bean.getAdScreen());
        fbNativeAd.setWeight(bean.getAdWeight());
        fbNativeAd.setSourceName(bean.getAdSourceName());

        fbNativeAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {
            }
        });
        AdsManager.getInstance().checkSetFbTestHash();
        // The wrapper's own loadAd is used, with the SDK native object attached above as its item.
        fbNativeAd.loadAd();
    }

    //谷歌nativeAd广告
    private void loadAdmobUnifiedAdvanceAd(AdSourcesBean bean) {
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
        admobUnifiedAdvanceAd = new AdmobUnifiedAdvanceAd();
        admobUnifiedAdvanceAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        admobUnifiedAdvanceAd.setAdPlacementId(bean.getAdPlaceID());
        admobUnifiedAdvanceAd.setWeight(bean.getAdWeight());
        admobUnifiedAdvanceAd.setAdSize(bean.getAdSize());
        admobUnifiedAdvanceAd.setAdStyle(adPlaceBean.getAdStyle());
        admobUnifiedAdvanceAd.setAdScreen(bean.getAdScreen());
        admobUnifiedAdvanceAd.setSourceName(bean.getAdSourceName());
        admobUnifiedAdvanceAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {
            }
        });
        admobUnifiedAdvanceAd.loadAd();
    }

    //谷歌激励视频广告
    private void loadAdmobRewardAd(AdSourcesBean bean) {
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
        // The rewarded video object is obtained with the application context from Utils, not with
        // the context given to this loader.
        RewardedVideoAd currentAd = MobileAds.getRewardedVideoAdInstance(Utils.getApp());
        admobRewardAd = new AdmobRewardAd();
        admobRewardAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        admobRewardAd.setAdItem(currentAd);
        admobRewardAd.setAdPlacementId(bean.getAdPlaceID());
        admobRewardAd.setWeight(bean.getAdWeight());
        admobRewardAd.setAdSize(bean.getAdSize());
        admobRewardAd.setAdScreen(bean.getAdScreen());
        admobRewardAd.setSourceName(bean.getAdSourceName());

        admobRewardAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {
            }
        });
        admobRewardAd.loadAd();
    }

    //fb插屏 需要先判断是否装了脸书,再判断下广告源是否有效
    private void loadFbIntAd(AdSourcesBean bean) {
        if (!CheckFbPkgUtils.checkIfInstallFb()) {
            onLoadAdError();
            return;
        }
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(context, bean.getAdPlaceID());
        fbIntAd = new FbIntAd();
        fbIntAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        // The timestamp is taken before the load starts, so any age computed from it includes the
        // load time.
        fbIntAd.setCreateTime(System.currentTimeMillis());

        fbIntAd.setAdItem(interstitialAd);
        fbIntAd.setWeight(bean.getAdWeight());
        fbIntAd.setAdPlacementId(bean.getAdPlaceID());
        fbIntAd.setSourceName(bean.getAdSourceName());

        fbIntAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {
            }
        });
        fbIntAd.loadAd();
    }

    //谷歌插屏广告
    private void loadAdmobIntAd(AdSourcesBean bean) {
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
        com.google.android.gms.ads.InterstitialAd admobInt = new com.google.android.gms.ads.InterstitialAd(context);
        // The ad unit is set from the source's ID before the wrapper's loadAd triggers the
        // request.
        admobInt.setAdUnitId(bean.getAdPlaceID());

        admobIntAd = new AdmobIntAd();
        admobIntAd.setCreateTime(System.currentTimeMillis());

        admobIntAd.setAdItem(admobInt);
        admobIntAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        admobIntAd.setAdPlacementId(bean.getAdPlaceID());
        admobIntAd.setSourceName(bean.getAdSourceName());
        admobIntAd.setWeight(bean.getAdWeight());

        admobIntAd.setAdCallback(new AdCallback() {
            @Override
            public void onLoadSuccess(AdObject adObject) {
                onLoadAdSuccess(adObject);
            }

            @Override
            public void onLoadError() {
                onLoadAdError();
            }

            @Override
            public void onLoadStart() {
            }
        });
        admobIntAd.loadAd();
    }

    private void onLoadStart() {
        if (adCallback != null) {
            adCallback.onLoadStart();
        }
    }

    /**
     * Example with three sources: after the second source fails, the position becomes 2; 2 < 3, so
     * load tries the third. If that one fails too, the position is 3, the loading flag is cleared
     * and onLoadError is reported once.
     */
    public void onLoadAdError() {
        loadPosition++;
        Logger.w("adPlaceID = " + adPlaceBean.getAdPlaceID() + " 加载失败，开始加载下一个广告 position = " + loadPosition + " adSourceSize = " + adSources.size());
        if (loadPosition < adSources.size()) {
            load();
        } else {
            adPlaceBean.setLoading(false);
            if (adCallback != null) {
                adCallback.onLoadError();
            }
        }
    }

    /**
     * Each platform loader replaces its field, so only the most recent wrapper of each kind is
     * reached here. Null fields are skipped.
     */
    public void destroy() {
        if (fbIntAd != null) {
            fbIntAd.destroy();
        }
        if (fbNativeAd != null) {
            fbNativeAd.destroy();
        }
        if (admobIntAd != null) {
            admobIntAd.destroy();
        }
        if (admobAdvanceAd != null) {
            admobAdvanceAd.destroy();
        }
        if (admobRewardAd != null) {
            admobRewardAd.destroy();
        }
        if (admobUnifiedAdvanceAd != null) {
            admobUnifiedAdvanceAd.destroy();
        }
    }

    public void onLoadAdSuccess(AdObject adObject) {
        adPlaceBean.setLoading(false);
        // Caching happens before the time-limit check below, so even an ad reported as an error
        // stays available in the cache.
        AdsManager.getInstance().addToCacheList(adObject);
        try {
            // Elapsed seconds since loadStartTime. Because that field is reset on each retry, this
            // measures only the source that succeeded. For example, a start at 10,000 ms and an
            // end at 16,500 ms gives 6.
            long loadTime = TimeUtils.getTimeSpan(System.currentTimeMillis(), loadStartTime, TimeConstants.SEC);
            Logger.i("adPlaceID = " + adPlaceBean.getAdPlaceID() + "加载成功 loadPosition = " + loadPosition + " loadTime = " + loadTime);
            if (adCallback != null) {
                // Only these two place IDs are held to the limit; every other place reports
                // success whatever the load time.
                if (TextUtils.equals(adPlaceBean.getAdPlaceID(), "vpn_qidong") || TextUtils.equals(adPlaceBean.getAdPlaceID(), "vpn_conn")) {
                    // With a limit of 5, a loadTime of 6 reports onLoadError, while 5 still
                    // succeeds because the test is strictly greater than the limit.
                    if (loadTime > adPlaceBean.getLimit()) {
                        Logger.i("广告加载耗时超过限制，不做展示，已放到缓存列表 adType = " + adPlaceBean.getAdPlaceID());
                        adCallback.onLoadError();
                    } else {
                        adCallback.onLoadSuccess(adObject);
                    }
                } else {
                    adCallback.onLoadSuccess(adObject);
                }
            }
        } catch (Exception e) {
            // Any exception in the block, including one thrown by the callback itself, is printed
            // and dropped. The loading flag and cache entry were already set before the try.
            e.printStackTrace();
        }
    }

    public NoCacheSyncAdLoader setAdCallback(AdCallback adCallback) {
        // Returns this for chaining. It must be set before load, or the first onLoadStart is
        // missed.
        this.adCallback = adCallback;
        return this;
    }

}
