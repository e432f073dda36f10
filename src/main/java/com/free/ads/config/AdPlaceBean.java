/*
 * Holds the configuration of one ad placement: its on/off status, how its sources are chosen
 * (complement or weight), caching, display timing, close-button styling, and the list of
 * AdSourcesBean entries that supply its ads. It is a plain bean of getters and setters. The only
 * logic is in getInterval and getShowCloseSize, which substitute defaults for zero or negative
 * values. The TYPE_ string constants are placement IDs. ContentIntAd, for instance, looks up
 * TYPE_VPN_QIDONG to colour its close button.
 */
package com.free.ads.config;

import java.util.List;

public class AdPlaceBean {
    //广告位开关_关闭
    public final static int AD_STATUS_OFF = 0;
    //广告位开关_打开
    public final static int AD_STATUS_ON = 1;
    //智能策略
    public final static int PRIOR_MODE_COMPLEMENT = 0;
    //权重策略
    public final static int PRIOR_MODE_WEIGHT = 1;
    //缓存与不缓存: 缓存
    public final static int CACHE_MODE_CACHE = 1;
    //缓存与不缓存: 不缓存
    public final static int CACHE_MODE_NO_CACHE = 0;

    /**
     * Values for adStyle. AD_STYLE_NORMAL is the field's default.
     */
    public static final int AD_STYLE_NORMAL = 0;
    public static final int AD_STYLE_SKIP = 1;
    public static final int AD_STYLE_LUCKY = 2;
    public static final int AD_STYLE_HI = 3;
    public static final int AD_STYLE_RANDOM = 4;
    //默认间隔时间
    public final static int DEFAULT_INTERVAL = 30;
    /**
     * Values for isBack. The field defaults to 1, which equals BACK_NOT_MASK.
     */
    public static final int BACK_MASK = 0;
    public static final int BACK_NOT_MASK = 1;
    /**
     * Placement ID strings passed to lookups such as AdsManager.getAdPlaceBeanById, as
     * ContentIntAd does with TYPE_VPN_QIDONG.
     */
    public final static String TYPE_VPN_START_PAGE = "vpn_startpage";
    public final static String TYPE_VPN_UNLOCK = "vpn_unlock";
    public final static String TYPE_VPN_UNLOCK2 = "vpn_unlock2";
    public final static String TYPE_VPN_CONN = "vpn_conn";
    public final static String TYPE_VPN_QIDONG = "vpn_qidong";
    public final static String TYPE_VPN_CAIDAN = "vpn_caidan";
    public final static String TYPE_VPN_IP_INFO = "vpn_ipinfo";
    public final static String TYPE_VPN_CHANGE = "vpn_change";
    public final static String TYPE_VPN_SHOUYE = "vpn_shouye";
    public final static String TYPE_VPN_SHOUYE2 = "vpn_shouye2";
    public final static String TYPE_VPN_CLOSE = "vpn_close";
    public final static String TYPE_VPN_PROXY_APP = "vpn_proxyapp";
    public static final String TYPE_VOIP_STARTPAGE = "voip_startpage";
    public static final String TYPE_VOIP_UNLOCK = "voip_unlock";
    public static final String TYPE_VOIP_REWARDVIDEO = "voip_rewardvideo";
    public static final String TYPE_VOIP_JIFEN = "voip_jifen";
    public static final String TYPE_VOIP_JIFEN_VIDEO = "voip_jifen_video";
    public static final String TYPE_VOIP_JIFEN_WHEEL = "voip_jifen_wheel";
    public static final String TYPE_VOIP_CLOSE = "voip_close";
    private String adPlaceID;
    //是否可用 0：禁用 1：可用
    private int adStatus;
    //策略选择 0：互补 1：权重
    private int priorMode;
    //缓存与不缓存 0：不缓存 1：缓存
    private int cacheMode;
    private int cacheCount;
    /**
     * Field initializers set defaults that stay in effect until a setter overwrites them: limit 3,
     * interval 30, showCloseSize 30, showInterval 3.
     */
    private int limit = 3;
    private int interval = DEFAULT_INTERVAL;
    private int showCloseSize = 30;
    /**
     * Must stay in a form Color.parseColor accepts (#RRGGBB or #AARRGGBB), because ContentIntAd
     * parses it. An invalid value throws there, and that exception is caught and closes the ad
     * screen.
     */
    private String backGroundColor = "#5c000000";
    private int isBack = 1;
    private int showInterval = 3;
    private int adStyle = AD_STYLE_NORMAL;

    /**
     * No default, so this is null until setAdSources is called.
     */
    private List<AdSourcesBean> adSources;
    private boolean isLoading;

    /**
     * Defaults to 0 and has no fallback in its getter, unlike interval and showCloseSize.
     */
    private int showTime;

    public String getAdPlaceID() {
        return adPlaceID;
    }

    public void setAdPlaceID(String adPlaceID) {
        this.adPlaceID = adPlaceID;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    public int getPriorMode() {
        return priorMode;
    }

    public void setPriorMode(int priorMode) {
        this.priorMode = priorMode;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
    }

    public List<AdSourcesBean> getAdSources() {
        return adSources;
    }

    public void setAdSources(List<AdSourcesBean> adSources) {
        this.adSources = adSources;
    }

    public int getCacheCount() {
        return cacheCount;
    }

    public void setCacheCount(int cacheCount) {
        this.cacheCount = cacheCount;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Replaces a zero or negative interval with DEFAULT_INTERVAL and writes it back into the
     * field. For example, after setInterval(-5) this returns 30. toString reads the field
     * directly, so it shows -5 until this getter has run once.
     */
    public int getInterval() {
        if (interval <= 0)
            interval = DEFAULT_INTERVAL;
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getShowInterval() {
        return showInterval;
    }

    public void setShowInterval(int showInterval) {
        this.showInterval = showInterval;
    }

    /**
     * Unlike getInterval, this returns 30 for a non-positive value without storing it. After
     * setShowCloseSize(0), the field and toString keep showing 0 while the getter returns 30.
     */
    public int getShowCloseSize() {
        if (showCloseSize <= 0)
            return 30;
        return showCloseSize;
    }

    public void setShowCloseSize(int showCloseSize) {
        this.showCloseSize = showCloseSize;
    }

    public String getBackGroundColor() {
        return backGroundColor;
    }

    public void setBackGroundColor(String backGroundColor) {
        this.backGroundColor = backGroundColor;
    }

    public int getIsBack() {
        return isBack;
    }

    public void setIsBack(int isBack) {
        this.isBack = isBack;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /**
     * Reads fields directly and leaves out limit and adStyle. adSources is rendered through each
     * AdSourcesBean's own toString.
     */
    @Override
    public String toString() {
        return "AdPlaceBean{" +
                "adPlaceID='" + adPlaceID + '\'' +
                ", adStatus=" + adStatus +
                ", priorMode=" + priorMode +
                ", cacheMode=" + cacheMode +
                ", cacheCount=" + cacheCount +
                ", interval=" + interval +
                ", showInterval=" + showInterval +
                ", showCloseSize=" + showCloseSize +
                ", backGroundColor='" + backGroundColor + '\'' +
                ", isBack=" + isBack +
                ", adSources=" + adSources +
                ", isLoading=" + isLoading +
                ", showTime=" + showTime +
                '}';
    }
}
