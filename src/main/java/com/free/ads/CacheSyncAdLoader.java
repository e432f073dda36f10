/*
 * Loads one ad for a place by trying its configured sources in list order until one loads, then
 * puts the ad into AdsManager's cache and reports to the optional callback. load dispatches the
 * source at loadPosition by its source name and format to a platform loader. Each platform loader
 * wraps a platform ad, and the wrapper's callback leads back to onLoadAdSuccess or onLoadAdError.
 * A failure advances loadPosition and re-enters load, so the chain ends at the first success or
 * after the last source, and the place's loading flag is cleared either way.
 */
package com.free.ads;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobIntAd;
import com.free.ads.bean.AdmobUnifiedAdvanceAd;
import com.free.ads.bean.FbIntAd;
import com.free.ads.bean.FbNativeAd;
import com.free.ads.bean.GameAd;
import com.free.ads.callback.AdCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.config.AdSourcesBean;
import com.free.ads.utils.CheckFbPkgUtils;
import com.google.android.gms.ads.AdRequest;

import java.util.EnumSet;
import java.util.List;

/**
 * 带缓存功能的单个广告加载器
 */
public class CacheSyncAdLoader {

    private Context context;
    private AdPlaceBean adPlaceBean;
    private AdCallback adCallback;
    /**
     * Index into adSources of the source now being tried; it starts at 0 and onLoadAdError moves
     * it on by one after each failure.
     */
    private int loadPosition;
    /**
     * Read from the place once, at construction; null or empty makes load return without doing
     * anything.
     */
    private final List<AdSourcesBean> adSources;

    private FbIntAd fbIntAd;
    private FbNativeAd fbNativeAd;

    private AdmobIntAd admobIntAd;
    private AdmobUnifiedAdvanceAd admobUnifiedAdvanceAd;

    public CacheSyncAdLoader(Context context, AdPlaceBean adPlaceBean) {
        this.context = context;
        this.adPlaceBean = adPlaceBean;
        adSources = adPlaceBean.getAdSources();
    }

    /**
     * Starts or continues the chain at loadPosition. On a null or empty list it returns without
     * any callback and leaves the loading flag alone. Each retry from onLoadAdError comes back
     * here, so the callback's onLoadStart fires once per source tried, not once per place.
     */
    public void load() {
        if (adSources == null || adSources.isEmpty()) {return;}
        onLoadAdStart();
        adPlaceBean.setLoading(true);
        loadAdByPlatform(adSources.get(loadPosition));
    }

    private void loadAdByPlatform(AdSourcesBean bean) {
        // Both strings must be non-null, because equals is called on them directly in the branches
        // below.
        String adFormatType = bean.getAdFormatType();
        String adSourceName = bean.getAdSourceName();
        // A switched-off source is rejected here, whatever its format, before any platform loader
        // runs; it counts as a failure and the next source is tried.
        if (bean.getAdStatus() == AdSourcesBean.AD_STATUS_OFF) {
            onLoadAdError();
            return;
        }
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
        } else if (TextUtils.equals(adSourceName, "admob") && TextUtils.equals(adFormatType, "game")) {
            loadGameAd(bean);
        } else {
            onLoadAdError();
        }
    }

    /**
     * The game wrapper gets the source's ID string as its item, with no platform ad object; only
     * success and error are forwarded, and start is ignored.
     */
    private void loadGameAd(AdSourcesBean bean) {
        GameAd gameAd = new GameAd();
        gameAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        gameAd.setAdFormatType(bean.getAdFormatType());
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

    //fb NATIVE 需要先判断是否装了脸书
    private void loadFbNativeAd(AdSourcesBean bean) {
        // Without the Facebook app the source fails at once, before any ad object is created, and
        // the chain moves on.
        if (!CheckFbPkgUtils.checkIfInstallFb()) {
            onLoadAdError();
            return;
        }
        // The SDK object is built from the source's own ID, while the wrapper records both that ID
        // and the place's ID.
        NativeAd nativeAd = new NativeAd(context, bean.getAdPlaceID());
        fbNativeAd = new FbNativeAd();
        fbNativeAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        fbNativeAd.setAdPlacementId(bean.getAdPlaceID());
        fbNativeAd.setAdItem(nativeAd);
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
        // The SDK native ad is asked to load directly, with the icon and main image cached,
        // instead of going through the wrapper's loadAd.
        nativeAd.loadAd(EnumSet.of(NativeAd.MediaCacheFlag.ICON, NativeAd.MediaCacheFlag.IMAGE));
    }

    //谷歌nativeAd广告
    private void loadAdmobUnifiedAdvanceAd(AdSourcesBean bean) {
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

    //fb插屏 需要先判断是否装了脸书,在判断是否是测试设备
    private void loadFbIntAd(AdSourcesBean bean) {
        if (!CheckFbPkgUtils.checkIfInstallFb()) {
            onLoadAdError();
            return;
        }
        InterstitialAd interstitialAd = new InterstitialAd(context, bean.getAdPlaceID());
        fbIntAd = new FbIntAd();
        fbIntAd.setAdPlaceId(adPlaceBean.getAdPlaceID());
        fbIntAd.setAdPlacementId(bean.getAdPlaceID());
        // The creation time is stamped when the wrapper is built, before the load request, so any
        // age measured from it includes the load time.
        fbIntAd.setCreateTime(System.currentTimeMillis());

        fbIntAd.setAdItem(interstitialAd);
        fbIntAd.setWeight(bean.getAdWeight());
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
        AdsManager.getInstance().checkSetFbTestHash();

        interstitialAd.loadAd();
    }

    //谷歌插屏广告
    private void loadAdmobIntAd(AdSourcesBean bean) {
        // The ad unit must be set from the source's ID before the request below is made.
        com.google.android.gms.ads.InterstitialAd admobInt = new com.google.android.gms.ads.InterstitialAd(context);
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

        AdRequest.Builder builder = new AdRequest.Builder();
        // AdsManager may add to the builder before build() is called; nothing changed afterwards
        // would reach this request.
        AdsManager.getInstance().checkSetAdmobTestHash(builder);
        admobInt.loadAd(builder.build());
    }

    public void onLoadAdStart() {
        if (adCallback != null) {
            adCallback.onLoadStart();
        }
    }

    /**
     * Worked through with three sources: the first fails, loadPosition becomes 1, and 1 < 3, so
     * load tries the second. After the third fails, loadPosition is 3 and the chain stops. The
     * loading flag is then cleared and onLoadError is reported once.
     */
    public void onLoadAdError() {
        loadPosition++;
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
     * The ad enters AdsManager's cache before the callback is called, so it stays cached even when
     * no callback is set.
     */
    public void onLoadAdSuccess(AdObject adObject) {
        adPlaceBean.setLoading(false);
        AdsManager.getInstance().addToCacheList(adObject);
        if (adCallback != null) {
            adCallback.onLoadSuccess(adObject);
        }
    }

    /**
     * Returns this, so a caller can chain it as setAdCallback(cb).load(). Set it before load, or
     * the first onLoadStart is missed.
     */
    public CacheSyncAdLoader setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
        return this;
    }

}
