/*
 * Central ad controller kept as one lazily created shared instance. It holds the ad placement
 * config, decoded and parsed from a string stored through SPUtils, and an in-memory list of loaded
 * ad objects that every lookup reads. loadAds walks the configured placements and starts a cache
 * loader for each one that has no available cached ad and is not already loading. getAd then picks
 * a cached, available ad for a placement by its prior mode, and removeFromCacheList drops a shown
 * ad and calls loadAds again to refill. Static helpers keep per-placement show counts and total
 * and daily click counts in preferences; the daily count starts a 24-hour ban one click past the
 * configured maximum.
 */
package com.free.ads;

import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.AdSettings;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.FamilyAdsConfig;
import com.free.ads.callback.AdCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.config.AdsConfigBean;
import com.free.ads.firebase.AdFirebaseReportManager;
import com.free.ads.report.LogReportUtils;
import com.free.ads.service.AdsConfigUpdateWorker;
import com.free.base.data.BaseManager;
import com.free.base.utils.AssetsUtils;
import com.free.base.utils.DecodeUtils;
import com.google.android.gms.ads.AdRequest;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 广告总控制入口
 */
public class AdsManager {
    /**
     * Set only by init; isDebugMode ORs it with a stored preference flag, so either one turns on
     * test-device registration.
     */
    private boolean debugMode;

    /**
     * 当前用户广告主题
     */
    private int adTheme = 0;
    /**
     * Built lazily by getAdsConfig or replaced by rebuildConfigInstance; it stays null while the
     * stored string is empty or fails to parse, and callers treat null as having no placements.
     */
    private AdsConfigBean adsConfigBean;
    /**
     * 广告缓存列表
     */
    private List<AdObject> cacheAdsList;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * first calls getInstance, and that thread must have a Looper; showUnLockAd posts its delayed
     * work here.
     */
    private Handler handler;
    private FamilyAdsConfig familyAdsConfig;
    /**
     * Makes sure only one sequential unlock load runs at a time; the loader callbacks set it on
     * start and clear it on success or error.
     */
    private boolean isLoadingUnLockAd;
    /**
     * Comma-separated device ids, split by getAdmobTestHashList and registered only in debug mode.
     */
    public String ADMOB_TEST_HASH;
    /**
     * fb测试设备哈希值，逗号分隔
     */
    public String FB_TEST_HASH;

    /**
     * Shared instance, created on the first getInstance call and reused after that.
     */
    private static AdsManager instance;

    private AdsManager() {
        handler = new Handler();
        // Holds one id; more ids can be appended with commas, since the list getter splits on
        // commas the same way it does for FB_TEST_HASH.
        ADMOB_TEST_HASH = "DF32A98D6FFEFD12448887C7D5C570F6";
        FB_TEST_HASH = "f1792ba8-f9c7-427f-a9c2-982c675f251d,db173747-590a-4d7b-bd31-c762d8a1526c,939aca53-962d-48e1-aaa5-97d0b9185810";
        cacheAdsList = new ArrayList<>();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static AdsManager getInstance() {
        if (instance == null) {
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager();
                }
            }
        }
        return instance;
    }

    /**
     * Throws on an empty strategy URL before anything is stored, then saves the debug flag and
     * theme; the first-init preference goes from its default true to false on the first call and
     * stays false.
     */
    public void init(boolean debugMode, String adStrategyUrl, String appImprint, int adTheme, int imprint) {
        if (TextUtils.isEmpty(adStrategyUrl)) {
            throw new RuntimeException("You should pass all need arguments.");
        }
        this.debugMode = debugMode;
        this.adTheme = adTheme;
        boolean isFirstInit = SPUtils.getInstance().getBoolean("key_first_init_1", true);
        if (isFirstInit) {
            SPUtils.getInstance().put("key_first_init_1", false);
        }
    }


    public static String getAudienceUrl() {
        return SPUtils.getInstance().getString("key_audience_url");
    }

    public int getAdTheme() {
        return adTheme;
    }


    /**
     * 从本地资源刷新广告配置
     */
    public void refreshDataConfig() {
        // Stores the bundled audience.json under the same key that rebuildConfigInstance and
        // getAdsConfig decode, then rebuilds so the in-memory config matches the bundled file at
        // once.
        String assetsString = AssetsUtils.getAssetsString("audience.json");
        SPUtils.getInstance().put("key_ads_config_encode",
                DecodeUtils.xCode(assetsString));
        Logger.i("Debug/缓存模式，从本地加载...\n" + assetsString);
        rebuildConfigInstance();
    }

    /**
     * 重新构建广告配置实例
     */
    public void rebuildConfigInstance() {
        // Unlike getAdsConfig, this replaces a config that is already loaded; an empty decoded
        // string or a parse exception leaves the previous config in place.
        try {
            String resultJsonStr = DecodeUtils.yCode(SPUtils.getInstance().getString("key_ads_config_encode"));
            if (!TextUtils.isEmpty(resultJsonStr)) {
                Logger.i("重新实例化广告配置对象...");
                adsConfigBean = JSON.parseObject(resultJsonStr, AdsConfigBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AdsConfigBean getAdsConfig() {
        try {
            // Parses only while the field is null, so a later change to the stored string is not
            // seen until rebuildConfigInstance runs.
            if (adsConfigBean == null) {
                String resultJsonStr = DecodeUtils.yCode(SPUtils.getInstance().getString("key_ads_config_encode"));
                if (!TextUtils.isEmpty(resultJsonStr)) {
                    adsConfigBean = JSON.parseObject(resultJsonStr, AdsConfigBean.class);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adsConfigBean;
    }

    /**
     * 广告展示次数+1
     *
     * @param adPlaceID
     */
    public static void increaseAdPlaceShowCount(String adPlaceID) {
        // The key is "ad_place_" plus the id; for example, id "home" uses "ad_place_home", and a
        // missing key counts as 0, so the first call stores 1.
        int placeShowCount = SPUtils.getInstance().getInt("ad_place_" + adPlaceID, 0);
        SPUtils.getInstance().put("ad_place_" + adPlaceID, placeShowCount + 1);
    }

    public static int getAdPlaceShowCount(String adPlaceID) {
        return SPUtils.getInstance().getInt("ad_place_" + adPlaceID, 0);
    }

    /**
     * 加载广告
     */
    public void loadAds() {
        // When offline this returns before any cleanup; otherwise failed entries are removed
        // before the config check, so cleanup happens even when no config is loaded.
        if (!NetworkUtils.isConnected()) {
            Logger.w("网络未连接不加载广告");
            return;
        }
        // 移除缓存列表中加载失败的广告
        removeLoadFailedAds();
        if (getAdsConfig() == null) {
            Logger.w("远程配置信息为空，不加载广告...");
            return;
        }
        Logger.i("开始缓存广告...");
        List<AdPlaceBean> ads = getAdsConfig().getAds();
        if (ads != null && !ads.isEmpty()) {
            for (AdPlaceBean ad : ads) {
                // Placements with status off are skipped. "voip_jifen_wheel" loads whatever its
                // cache mode, so even a no-cache entry with that id is loaded. Other placements
                // need a cache mode other than no-cache, and "vpn_unlock" and "vpn_shouye" are
                // left out.
                if (ad != null && ad.getAdStatus() != AdPlaceBean.AD_STATUS_OFF) {
                    // 没有忽略加载的
                    if (TextUtils.equals(ad.getAdPlaceID(), "voip_jifen_wheel")) {
                        loadSyncCacheAds(ad);
                    } else if (ad.getCacheMode() != AdPlaceBean.CACHE_MODE_NO_CACHE) {
                        // 缓存模式的广告加载
                        if ("vpn_unlock".equals(ad.getAdPlaceID())
                                || "vpn_shouye".equals(ad.getAdPlaceID())) {
                            // vpn解锁广告、首页上部广告不缓存
                        } else {
                            loadSyncCacheAds(ad);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when the placement already has an available cached ad or its bean reports a
     * load in progress, so repeated loadAds passes do not stack loaders; the empty callback means
     * this method reacts to no load outcome.
     */
    private void loadSyncCacheAds(AdPlaceBean adPlaceBean) {
        // 检测缓存中是否有这个广告了
        if (checkIfInCache(adPlaceBean)) {
            return;
        }
        if (adPlaceBean.isLoading()) {
            Logger.i("有正在加载中的广告... adPlace = " + adPlaceBean.getAdPlaceID());
            return;
        }
        CacheSyncAdLoader adLoader = new CacheSyncAdLoader(Utils.getApp(), adPlaceBean);
        adLoader.setAdCallback(new AdCallback() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadSuccess(AdObject adObject) {

            }

            @Override
            public void onLoadError() {

            }
        });
        adLoader.load();
    }

    /**
     * 检测缓存中是否已经有广告了
     *
     * @param adPlaceBean
     * @return true 已有广告 false 无广告
     */
    private boolean checkIfInCache(AdPlaceBean adPlaceBean) {
        // Returns true at the first non-null, available entry whose placement id matches;
        // unavailable entries for the placement do not count, so they do not block a new load.
        for (AdObject adObject : cacheAdsList) {
            if (adObject != null && adObject.isAdAvailable()) {
                if (adObject.getAdPlaceId().equals(adPlaceBean.getAdPlaceID())) {
                    // 如果缓存中已有当前广告位的广告可用
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取广告
     *
     * @param adType
     * @return
     */
    public AdObject getAd(String adType) {
        // Returns null for an unknown placement, and also when its prior mode is neither
        // complement nor weight.
        AdPlaceBean adPlaceBean = getAdPlaceBeanById(adType);
        if (adPlaceBean == null) {
            return null;
        }
        int priorMode = adPlaceBean.getPriorMode();
        if (priorMode == AdPlaceBean.PRIOR_MODE_COMPLEMENT) {
            // 补充优先
            return getCacheAdByComplement(adPlaceBean);
        } else if (priorMode == AdPlaceBean.PRIOR_MODE_WEIGHT) {
            // 权重优先
            return getCacheAdSourceByWeight(adPlaceBean);
        }
        return null;
    }

    /**
     * 依据补充逻辑取出适合展示的广告
     *
     * @param adPlaceBean
     * @return
     */
    private AdObject getCacheAdByComplement(AdPlaceBean adPlaceBean) {
        // The loop never breaks, so the last matching available entry in list order wins;
        // addToCacheList appends, so with [A(home), B(home)] both available, B is returned.
        AdObject targetAdObject = null;
        for (AdObject adObject : cacheAdsList) {
            if (adObject != null && !TextUtils.isEmpty(adObject.getAdPlaceId())) {
                if (adObject.getAdPlaceId().equals(adPlaceBean.getAdPlaceID())) {
                    if (adObject.isAdAvailable()) {
                        targetAdObject = adObject;
                    }
                }
            }
        }

        return targetAdObject;
    }

    /**
     * 依据权重逻辑取出适合展示的广告
     *
     * @param adPlaceBean
     * @return
     */
    private AdObject getCacheAdSourceByWeight(AdPlaceBean adPlaceBean) {
        // Collects every available cached entry for this placement; an empty result gives null.
        List<AdObject> sourceObjects = new ArrayList<>();
        for (AdObject adObject : cacheAdsList) {
            if (adObject.getAdPlaceId().equals(adPlaceBean.getAdPlaceID())) {
                // 不是当前广告位类型的广告不要
                if (adObject.isAdAvailable()) {
                    // 已过期移除的不要
                    sourceObjects.add(adObject);
                }
            }
        }

        if (!sourceObjects.isEmpty() && adPlaceBean != null) {
            if (adPlaceBean.getPriorMode() == AdPlaceBean.PRIOR_MODE_COMPLEMENT) {
                // 补充优先
                return sourceObjects.get(0);
            } else {
                // 权重优先
                // 按照权重取值
                WeightRandom weightRandom = new WeightRandom(sourceObjects);
                // One candidate is drawn with WeightRandom over the collected list, so the choice
                // can differ between calls with the same cache.
                return weightRandom.random();
            }
        }
        return null;
    }

    /**
     * Matches on the ad object's placement id rather than the config placement id; an empty id
     * returns null, and as in complement mode the last available match in list order wins.
     */
    public AdObject getAdByPlacementId(String placementId) {
        if (TextUtils.isEmpty(placementId)) {
            return null;
        }
        AdObject targetAdObject = null;
        for (AdObject adObject : cacheAdsList) {
            if (placementId.equals(adObject.getAdPlacementId())) {
                if (adObject.isAdAvailable()) {
                    targetAdObject = adObject;
                }
            }
        }
        return targetAdObject;
    }


    /**
     * Returns the first config entry whose id equals adType, or null for an empty id, a missing
     * config or ad list, or no match.
     */
    public AdPlaceBean getAdPlaceBeanById(String adType) {
        if (!TextUtils.isEmpty(adType) && getAdsConfig() != null
                && getAdsConfig().getAds() != null) {
            for (AdPlaceBean adPlaceBean : getAdsConfig().getAds()) {
                if (adPlaceBean.getAdPlaceID().equals(adType)) {
                    return adPlaceBean;
                }
            }
        }
        return null;
    }

    /**
     * 检测广告缓存模式
     *
     * @param adType
     * @return true 缓存模式 false 不是缓存模式
     */
    public boolean checkIfIsCacheMode(String adType) {
        // True only for an exact CACHE_MODE_CACHE match, which is stricter than loadAds, where any
        // mode other than no-cache counts as cached.
        if (!TextUtils.isEmpty(adType) && AdsManager.getInstance().getAdsConfig() != null
                && AdsManager.getInstance().getAdsConfig().getAds() != null) {
            for (AdPlaceBean adPlaceBean : AdsManager.getInstance().getAdsConfig().getAds()) {
                if (adPlaceBean.getAdPlaceID().equals(adType) && adPlaceBean.getCacheMode() == AdPlaceBean.CACHE_MODE_CACHE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 去除缓存列表中加载失败的
     */
    private void removeLoadFailedAds() {
        // Removes through the iterator, because removing from the list while looping over it would
        // throw ConcurrentModificationException.
        Iterator<AdObject> iterator = cacheAdsList.iterator();
        while (iterator.hasNext()) {
            AdObject adObject = iterator.next();
            if (adObject.isLoadFailed) {
                iterator.remove();
            }
        }
    }

    /**
     * 移除展示的广告
     *
     * @param adObject 已展示的广告对象（广告展示失败、广告展示成功、广告播放完毕）
     */
    public void removeFromCacheList(AdObject adObject) {
        // indexOf matches by equals; only a found entry is removed and followed by loadAds to
        // refill, so an object that is not in the list starts no reload.
        int loc = cacheAdsList.indexOf(adObject);
        if (loc != -1) {
            printCacheList();
            cacheAdsList.remove(loc);
            loadAds();
        }
    }

    private void printCacheList() {
    }

    public void addToCacheList(AdObject adObject) {
        // Null and duplicate objects (by equals) are ignored, so the cache time is stamped only on
        // the first add.
        if (adObject != null && cacheAdsList.indexOf(adObject) == -1) {
            adObject.setCacheTime(System.currentTimeMillis());
            cacheAdsList.add(adObject);
        }
    }

    /**
     * Each call that gets past the status check increments a stored counter, which lasts across
     * launches, and continues only on multiples of showInterval. For example, with interval 3,
     * calls 1 and 2 return and call 3 goes on. An interval of 0 makes the modulo throw
     * ArithmeticException.
     */
    public void showUnLockAd() {
        if (!adsEnable()) {
            return;
        }
        AdPlaceBean adPlaceBean = getAdPlaceBeanById("voip_unlock");
        if (adPlaceBean == null) {
            return;
        }
        Logger.i("进入展示解锁广告逻辑... getAdStatus = " + adPlaceBean.getAdStatus());
        if (adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            // 0：不加载不展示
            return;
        }
        long unlockCount = SPUtils.getInstance().getLong("key_unlock_count", 0);
        unlockCount += 1;
        SPUtils.getInstance().put("key_unlock_count", unlockCount);
        Logger.i("unlockCount = " + unlockCount + " showInterval = " + adPlaceBean.getShowInterval());
        if (unlockCount % adPlaceBean.getShowInterval() != 0) {
            return;
        }
        LogReportUtils.reportCanShowAdsEvent("voip_unlock");
        // After 3000 ms the cache is checked again. A cached ad is shown at once; otherwise, if no
        // unlock load is running, a NoCacheSyncAdLoader is started and the ad is shown when it
        // loads.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdObject adObject = getAd("voip_unlock");
                if (adObject != null) {
                    adObject.showAd();
                } else {
                    if (!isLoadingUnLockAd) {
                        Logger.i("开始顺序加载解锁广告...");
                        // The bean is looked up again inside the runnable, so a config rebuilt
                        // during the delay is used or a removed placement is skipped.
                        AdPlaceBean adPlaceBean = getAdPlaceBeanById("voip_unlock");
                        if (adPlaceBean != null) {
                            NoCacheSyncAdLoader adLoader = new NoCacheSyncAdLoader(Utils.getApp(), adPlaceBean);
                            adLoader.setAdCallback(new AdCallback() {
                                @Override
                                public void onLoadStart() {
                                    // The flag is raised only when the loader reports start, not
                                    // when load() is called.
                                    isLoadingUnLockAd = true;
                                }

                                @Override
                                public void onLoadSuccess(AdObject adObject) {
                                    isLoadingUnLockAd = false;
                                    adObject.showAd();
                                }

                                @Override
                                public void onLoadError() {
                                    isLoadingUnLockAd = false;
                                }
                            });
                            adLoader.load();
                        }
                    }
                }
            }
        }, 3000);
    }

    public boolean isDebugMode() {
        boolean hasEnableDebug = SPUtils.getInstance().getBoolean("key_enable_ads_debug_mode");
        // Either the flag passed to init or the stored key_enable_ads_debug_mode flag turns on
        // debug mode.
        return debugMode || hasEnableDebug;
    }


    public boolean checkIfCachedAd(String adType) {
        // Returns false for an unknown or switched-off placement; otherwise it returns true only
        // when getAd finds an available cached ad, and an exception during lookup also gives
        // false.
        if (!adsEnable()) {
            return false;
        }
        AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(adType);
        if (adPlaceBean == null) {
            return false;
        }
        if (adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            // 0：不加载不展示
            return false;
        }
        try {
            AdObject adObject = getInstance().getAd(adType);
            if (adObject != null) {
                Logger.i("缓存中有可用广告 adType = " + adType);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 当前是否正在展示全屏广告，开屏、插屏、解锁广告等
     */
    public void setShowingContentAd(boolean showingContentAd) {
        Logger.i("showingContentAd = " + showingContentAd);
    }

    public FamilyAdsConfig getFamilyAdsConfig() {
        // Parsed once from key_product_family_config; while the string is empty or fails to parse,
        // the field stays null and parsing is tried again on the next call.
        if (familyAdsConfig == null) {
            try {
                String familyAdsConfigStr = SPUtils.getInstance().getString("key_product_family_config");
                if (!TextUtils.isEmpty(familyAdsConfigStr)) {
                    familyAdsConfig = JSON.parseObject(familyAdsConfigStr, FamilyAdsConfig.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return familyAdsConfig;
    }

    /**
     * 广告位预加载
     *
     * @param adType
     */
    public void preloadAds(String adType) {
        // Returns when the user's is_vip flag is set, when the placement is missing or off, or
        // when an available ad is already cached. Unlike the callback overload, it does not check
        // isLoading, so it can start a load while another is running.
        Logger.i("预加载广告 = " + adType + " adsEnable = " + adsEnable());
        AdPlaceBean adPlaceBean = getAdPlaceBeanById(adType);
        if (!adsEnable()) {
            // 关闭了广告
            return;

        }
        if (SPUtils.getInstance().getBoolean("is_vip")) {
            return;
        }

        if (adPlaceBean == null || adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            // 0：不加载不展示
            Logger.i("广告配置为空或者广告已关闭 adType = " + adType);
            return;
        }
        AdObject adObject = getInstance().getAd(adType);
        if (adObject != null) {
            Logger.i("缓存中已有广告，不在预加载 adType = " + adType);
            return;
        }
        try {
            NoCacheSyncAdLoader adLoader = new NoCacheSyncAdLoader(Utils.getApp(), adPlaceBean);
            adLoader.setAdCallback(new AdCallback() {
                @Override
                public void onLoadStart() {
                    Logger.i("onLoadStart adType = " + adType);
                }

                @Override
                public void onLoadSuccess(AdObject adObject) {
                    Logger.i("onLoadSuccess adType = " + adType);
                }

                @Override
                public void onLoadError() {
                    Logger.i("onLoadError adType = " + adType);
                }
            });
            adLoader.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A cached ad goes to onLoadSuccess right away. Every early return (ads disabled, VIP, missing
     * or off placement) and the case where the placement is already loading call no callback
     * method, so callers must not wait on one in those cases.
     */
    public void preloadAds(String adType, AdCallback adCallback) {
        Logger.i("预加载广告 = " + adType + " adsEnable = " + adsEnable());
        AdPlaceBean adPlaceBean = getAdPlaceBeanById(adType);
        if (!adsEnable()) {
            // 关闭了广告
            return;

        }
        if (SPUtils.getInstance().getBoolean("is_vip")) {
            return;
        }

        if (adPlaceBean == null || adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            // 0：不加载不展示
            Logger.i("广告配置为空或者广告已关闭 adType = " + adType);
            return;
        }
        AdObject adObject = getInstance().getAd(adType);
        if (adObject != null) {
            // 有缓存的广告，直接回调
            Logger.i("缓存中已有广告，不在预加载 adType = " + adType);
            adCallback.onLoadSuccess(adObject);
            return;
        }
        if (!adPlaceBean.isLoading()) {
            try {
                NoCacheSyncAdLoader adLoader = new NoCacheSyncAdLoader(Utils.getApp(),
                        adPlaceBean);
                adLoader.setAdCallback(adCallback);
                adLoader.load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same test as checkIfCachedAd, but without the adsEnable check or the exception guard.
     */
    public boolean checkIfAdAvailable(String adPlace) {
        AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(adPlace);
        if (adPlaceBean == null || adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            return false;
        }
        return AdsManager.getInstance().getAd(adPlace) != null;
    }

    /**
     * 展示已缓存的广告
     *
     * @param adPlace
     * @return true 展示成功 false 展示失败
     */
    public boolean showIntOrNativeIntAd(String adPlace) {
        // Both report events are sent before the cache lookup, so they are counted even when no ad
        // is shown. Returns true only when a cached ad was shown; this method does not remove the
        // ad from the cache list.
        if (!adsEnable()) {
            return false;
        }
        AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(adPlace);
        if (adPlaceBean == null || adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) {
            return false;
        } else {
            AdFirebaseReportManager.reportAdRequire(adPlace);
            LogReportUtils.reportCanShowAdsEvent("_" + adPlace);
            AdObject interstitialAd = AdsManager.getInstance().getAd(adPlace);
            if (interstitialAd != null) {
                Logger.i("展示已缓存的" + adPlace + "广告");
                interstitialAd.showAd();
                LogReportUtils.reportEvent(adPlace + "_show_cache");
                return true;
            }
            return false;
        }
    }

    public List<String> getAdmobTestHashList() {
        List<String> list = new ArrayList<>();
        try {
            // A string with no comma gives a one-element list; if the split throws, the returned
            // list is left empty.
            String[] split = ADMOB_TEST_HASH.split(",");
            list.addAll(Arrays.asList(split));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void checkSetAdmobTestHash(AdRequest.Builder builder) {
        // Adds each id to the builder only in debug mode; this has to happen before the request is
        // built to take effect.
        if (AdsManager.getInstance().isDebugMode()) {
            List<String> admobTestHashList = getAdmobTestHashList();
            for (String testHash : admobTestHashList) {
                builder.addTestDevice(testHash);
            }
        }
    }

    public List<String> getFbTestHashList() {
        List<String> list = new ArrayList<>();
        try {
            String[] split = FB_TEST_HASH.split(",");
            list.addAll(Arrays.asList(split));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public void checkSetFbTestHash() {
        // The Facebook counterpart: in debug mode each id is registered globally through
        // AdSettings rather than per request.
        if (AdsManager.getInstance().isDebugMode()) {
            List<String> fbTestHashList = getFbTestHashList();
            for (String testHash : fbTestHashList) {
                AdSettings.addTestDevice(testHash);
            }
        }
    }

    public static boolean adsEnable() {
        return true;
    }

    public static void setAdsFirstInit(boolean adsFirstInit) {
        // Uses its own key, separate from key_first_init_1 written by init; the getter returns
        // true until this is called.
        SPUtils.getInstance().put("key_ads_first_init", adsFirstInit);
    }

    public static boolean isAdsFirstInit() {
        return SPUtils.getInstance().getBoolean("key_ads_first_init", true);
    }

    /**
     * 增加当天广告点击次数
     */
    public static void increaseTodayAdClickCount() {
        // Order matters. The daily count is read before the new timestamp is stored, so the reset
        // check sees the previous click's day. The ban starts only when the count equals max plus
        // one; with a max of 5, the sixth click today starts the update work and the 24-hour ban,
        // and later clicks do not start it again. Exceptions are only printed.
        try {
            // 增加总广告点击次数
            increaseAdClickCount();
            // 先更新用户当天点击广告次数
            int todayAdClickCount = getTodayAdClickCount() + 1;
            setTodayAdClickCount(todayAdClickCount);
            setLastAdClickTimestamp(System.currentTimeMillis());
            int maxAdClicks = BaseManager.getMaxAdClicks();
            Logger.i("todayAdClickCount = " + todayAdClickCount + " maxAdClicks = " + maxAdClicks);
            if (todayAdClickCount == maxAdClicks + 1) {
                // 禁用广告
                Logger.i("start forbidden...");
                AdsConfigUpdateWorker.startRunWork(true);
                BaseManager.forbidden24Hours();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTodayAdClickCount(int count) {
        Logger.i("todayAdClickCount = " + count);
        SPUtils.getInstance().put("key_today_ad_click_count", count);
    }

    public static int getTodayAdClickCount() {
        // If the last click was not today, including the default timestamp 0 when nothing was ever
        // clicked, it stores 0 and returns 0.
        int todayAdClickCount = SPUtils.getInstance().getInt("key_today_ad_click_count", 0);
        long lastAdClickTimestamp = getLastAdClickTimestamp();
        // 判断上次点击时间是不是在今天，如果不是，今天点击次数重置
        boolean toDay = TimeUtils.isToday(lastAdClickTimestamp);
        if (!toDay) {
            setTodayAdClickCount(0);
            todayAdClickCount = 0;
        }
        return todayAdClickCount;
    }

    public static void increaseAdClickCount() {
        // The all-time total is never reset here, unlike the daily count.
        int adClickCount = getAdClickCount() + 1;
        setAdClickCount(adClickCount);
    }

    public static void setAdClickCount(int count) {
        SPUtils.getInstance().put("key_ad_click_count", count);
    }

    public static int getAdClickCount() {
        return SPUtils.getInstance().getInt("key_ad_click_count", 0);
    }

    public static void setLastAdClickTimestamp(long timestamp) {
        SPUtils.getInstance().put("key_last_ad_click_timestamp", timestamp);
    }

    public static long getLastAdClickTimestamp() {
        return SPUtils.getInstance().getLong("key_last_ad_click_timestamp", 0);
    }
}
