/*
 * Generic wrapper around one ad network object of type T together with its placement data, timing
 * fields and callbacks. Subclasses supply loading, showing, availability and destroy, and call the
 * onBase hooks from their network listeners; each hook runs the shared reporting first and then
 * forwards to the optional AdCallback, AdClickCallback or AdOnRewardedCallback, skipping any that
 * is null. Show counts recorded by reportAdShowEvent feed the style rotation in setAdStyle, and
 * setAdItem calls the subclass's setAdListener after storing the item. The two checkIfAddAdmobNPA
 * overloads let subclasses mark AdMob requests as non-personalized.
 */
package com.free.ads.bean;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.free.ads.AdsManager;
import com.free.ads.callback.AdCallback;
import com.free.ads.callback.AdClickCallback;
import com.free.ads.callback.AdOnRewardedCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.firebase.AdFirebaseReportManager;
import com.free.ads.report.AdReportManager;
import com.free.ads.report.LogReportUtils;
import com.free.ads.toast.ToastHelper;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.reward.RewardItem;
import com.orhanobut.logger.Logger;

/**
 * 封装各个广告的 Wrapper 类
 */
public abstract class AdObject<T> {

    protected T adItem;                 //广告对象

    //adPlaceId 对应广告代码中的广告位ID
    protected String adPlaceId; //数据层面的  adPlaceId
    protected String adSize;
    public String adPlacementId; //实际的广告 placementId

    //广告源
    //admob 或 fb
    protected String sourceName;
    public String adFormatType;

    public AdCallback adCallback;
    public AdClickCallback adClickCallback;         //广告点击回调
    public AdOnRewardedCallback adOnRewardedCallback;

    /**
     * Set to true by subclasses when a load fails; nothing in this class resets it.
     */
    public boolean isLoadFailed;         //广告加载 是否失败过

    /**
     * 自定义广告的配置参数
     */
    protected int adStyle;          //广告布局样式
    protected String adScreen;      //广告显示的 页面描述

    /**
     * Reference time for expiry: AdmobAdvanceAd compares its age with EXPIRED_TIME, so this value,
     * not createTime, decides availability there.
     */
    protected long cacheTime;

    /**
     * 广告过期时长（50 分钟）
     */
    protected static final int EXPIRED_TIME = 50 * 60 * 1000;
    protected long createTime;                  //对象创建时间

    protected long startLoadTime;           //加载开始时间
    protected long loadFinishTime;          //加载结束时间

    /**
     * 广告权重
     */
    protected int weight;


    /**
     * 判断广告是否在有效时间周期内, 关键是 cacheTime
     */
    public abstract boolean isAdAvailable();

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /*****
     * 广告是否正在加载中
     */
    public abstract boolean isLoading();

    /**
     * 展示广告
     */
    public abstract boolean showAd();

    public abstract boolean showAd(Activity activity);

    public abstract boolean showAd(Fragment fragment);

    /**
     * 由于 加载广告方式都不一样，所以留给子类去实现加载
     */
    public abstract void loadAd();

    /**
     * 设置广告的监听，在 setAdItem 时调用
     */
    protected abstract void setAdListener();


    /**
     * 释放资源
     */
    public abstract void destroy();


    public long getCreateTime() {
        return createTime;
    }

    public String getAdPlacementId() {
        return adPlacementId;
    }

    public void setAdPlacementId(String adPlacementId) {
        this.adPlacementId = adPlacementId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public T getAdItem() {
        return adItem;
    }

    public void setAdItem(T adItem) {
        this.adItem = adItem;

        // Called after the field is assigned so a subclass can attach its listener to the new
        // item; a subclass with an empty setAdListener ignores it.
        setAdListener();        //设置 广告监听
    }

    /**
     * Exact, case-sensitive match; a null sourceName makes both isAdmob and isFacebook return
     * false.
     */
    public boolean isAdmob() {
        return TextUtils.equals(sourceName, "admob");
    }

    public boolean isFacebook() {
        return TextUtils.equals(sourceName, "fb");
    }

    public String getAdPlaceId() {
        return adPlaceId;
    }

    public void setAdPlaceId(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public boolean isUnlockAd() {
        // A substring test, so any place id containing _unlock counts; a null or empty id returns
        // false.
        if (!TextUtils.isEmpty(adPlaceId)) {
            return adPlaceId.contains("_unlock");
        }

        return false;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Returns this so the setter can be chained, though the raw AdObject return type drops T.
     */
    public AdObject setAdCallback(AdCallback adCallback) {
        this.adCallback = adCallback;
        return this;
    }

    public void setAdClickCallback(AdClickCallback adClickCallback) {
        this.adClickCallback = adClickCallback;
    }

    public void setAdOnRewardedCallback(AdOnRewardedCallback callback) {
        this.adOnRewardedCallback = callback;
    }


    public void onBaseAdLoadStart() {
        if (adCallback != null) {
            adCallback.onLoadStart();
        }

        ToastHelper.showDebugInfoToast(this, 0);
    }

    public void onBaseAdLoadSuccess() {

        // The report runs before the external callback, so success is reported even when the
        // callback throws.
        reportAdLoadSuccessEvent();

        if (adCallback != null) {
            adCallback.onLoadSuccess(this);
        }
    }

    /**
     * 广告点击回调, 包括 点击计数、广告 上报统计，以及 对外的回调
     */
    public void onBaseAdClicked() {
        //广告点击数+1
        AdsManager.increaseTodayAdClickCount();

        //广告点击 的上报
        reportAdClickEvent();

        //外部广告点击回调
        if (adClickCallback != null) {
            // The external callback runs last, after the daily click count and the reports have
            // been updated.
            adClickCallback.onAdClicked();
        }
    }


    public void onBaseAdLoadError(int errorCode) {

        // errorCode only reaches the report and the toast; AdCallback.onLoadError gets no code.
        reportAdLoadFailedEvent(errorCode);

        if (adCallback != null) {
            adCallback.onLoadError();
        }
    }

    /**
     * The four reward hooks only forward to adOnRewardedCallback and do nothing when it is null;
     * none of them reports anything.
     */
    public void onBaseAdOnRewardVideoStarted() {
        if (adOnRewardedCallback != null) {
            adOnRewardedCallback.onRewardVideoStarted();
        }
    }

    public void onBaseAdOnRewardVideoOpened() {
        if (adOnRewardedCallback != null) {
            adOnRewardedCallback.onRewardedVideoAdOpened();
        }
    }

    public void onBaseAdOnRewardVideoClosed() {
        if (adOnRewardedCallback != null) {
            adOnRewardedCallback.onRewardedVideoAdClosed();
        }
    }

    public void onBaseAdOnRewarded(RewardItem rewardItem) {
        if (adOnRewardedCallback != null) {
            adOnRewardedCallback.onRewarded(rewardItem);
        }
    }


    public String getAdSize() {
        return adSize;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public int getAdStyle() {
        return adStyle;
    }

    //设置布局样式；style = 4 时按该广告位的展示次数在 1-2-3 之间轮播
    public void setAdStyle(int adStyle) {
        // Example: a place shown 5 times gives 5 % 3 = 2 and style 3, one shown 0 times gets style
        // 1, so as the count rises by one the style steps 1, 2, 3, 1; adPlaceId must be set first
        // because the count is looked up by it.
        if (adStyle == AdPlaceBean.AD_STYLE_RANDOM) {
            int[] styleArray = new int[]{1, 2, 3};
            int showCount = AdsManager.getAdPlaceShowCount(adPlaceId);
            int index = showCount % styleArray.length;
            int finalStyle = styleArray[index];

            Logger.i("adPlaceId = " + adPlaceId + " showCount = " + showCount + " index = " + index + " finalStyle = " + finalStyle);

            this.adStyle = finalStyle;
        } else {
            this.adStyle = adStyle;
        }
    }

    public String getAdScreen() {
        return adScreen;
    }

    public void setAdScreen(String adScreen) {
        this.adScreen = adScreen;
    }

    public long getStartLoadTime() {
        return startLoadTime;
    }

    public void setStartLoadTime(long startLoadTime) {
        this.startLoadTime = startLoadTime;
    }

    public long getLoadFinishTime() {
        return loadFinishTime;
    }

    public void setLoadFinishTime(long loadFinishTime) {
        this.loadFinishTime = loadFinishTime;
    }

    public String getAdFormatType() {
        return adFormatType;
    }

    public void setAdFormatType(String adFormatType) {
        this.adFormatType = adFormatType;
    }


    /********************广告上报逻辑统一**************************/

    /**
     * 上报加载失败（广告源，广告类型，哪个平台的广告）
     */
    public void reportAdLoadFailedEvent(int errorCode) {

        //统一上报 unlock 加载失败
        if ("vpn_unlock2".equals(adPlaceId)) {
            // Only the place id vpn_unlock2 is sent to LogReportUtils; every other place skips it
            // but still gets the toast with the error code.
            LogReportUtils.reportAdLoadFailedEvent(adPlaceId, sourceName, adFormatType);
        }

        ToastHelper.showDebugInfoToast(this, 2, String.valueOf(errorCode));
    }

    /**
     * 广告点击数据上报
     */
    public void reportAdClickEvent() {
        //统计广告点击
        AdFirebaseReportManager.reportAdClickOrShow("AD_Click", this);
        // Firebase and AdReportManager receive every click, while LogReportUtils below receives
        // clicks from vpn_unlock2 only.
        AdReportManager.reportAdClick(adPlaceId);

        if ("vpn_unlock2".equals(adPlaceId)) {
            LogReportUtils.reportAdClickEvent(adPlaceId, sourceName, adFormatType);
        }
    }

    /**
     * 广告展示数据上报
     */
    public void reportAdShowEvent() {
        //广告展示数+1
        AdsManager.increaseAdPlaceShowCount(adPlaceId);

        //统计广告展示
        AdFirebaseReportManager.reportAdClickOrShow("AD_Show", this);

        //统一上报 unlock 展示
        if ("vpn_unlock2".equals(adPlaceId)) {
            LogReportUtils.reportAdShowEvent(adPlaceId, sourceName, adFormatType);
        }
    }


    /**
     * 广告加载成功上报
     */
    public void reportAdLoadSuccessEvent() {

        //统一上报 unlock 加载成功
        if ("vpn_unlock2".equals(adPlaceId)) {
            LogReportUtils.reportAdLoadSuccessEvent(adPlaceId, sourceName, adFormatType);
        }

        ToastHelper.showDebugInfoToast(this, 1);
    }





    //region 广告 NPA 相关处理

    protected void checkIfAddAdmobNPA(AdRequest.Builder builder) {
        // Adds a bundle with npa set to "1" for AdMobAdapter only when the consent SDK reports
        // NON_PERSONALIZED; any other status leaves the builder unchanged.
        if (ConsentInformation.getInstance(Utils.getApp())
                .getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
    }

    /**
     * Same check for PublisherAdRequest builders, so both request types get the same consent
     * handling.
     */
    protected void checkIfAddAdmobNPA(PublisherAdRequest.Builder builder) {
        if (ConsentInformation.getInstance(Utils.getApp())
                .getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
    }

    //endregion





    @Override
    public String toString() {
        return "AdObject{" +
                "isLoadFailed=" + isLoadFailed +
                ", cacheTime=" + cacheTime +
                ", createTime=" + createTime +
                ", startLoadTime=" + startLoadTime +
                ", loadFinishTime=" + loadFinishTime +
                ", weight=" + weight +
                ", adItem=" + adItem +
                ", adPlaceId='" + adPlaceId + '\'' +
                ", adSize='" + adSize + '\'' +
                ", adPlacementId='" + adPlacementId + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", adFormatType='" + adFormatType + '\'' +
                '}';
    }
}
