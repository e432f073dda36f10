/*
 * Describes one ad source within a placement: the network, the ad format, that network's placement
 * ID, an on/off status, a weight and, for native or reward ads, a display size and screen style.
 * It is a plain bean. The setters store any value without checking it against the string and int
 * constants declared beside each field. A placement's AdPlaceBean holds a list of these.
 */
package com.free.ads.config;

public class AdSourcesBean {
    /**
     * Same 0/1 meaning as AdPlaceBean's status constants, applied here to adStatus.
     */
    public final static int AD_STATUS_OFF = 0;
    public final static int AD_STATUS_ON = 1;
    public final static String SOURCE_ADMOB = "admob";
    public final static String SOURCE_FB = "fb";
    /**
     * Values for adFormatType, matching the format list in the comment on that field.
     */
    public final static String FORMAT_TYPE_INT = "int";
    public final static String FORMAT_TYPE_NAV = "nav";
    public final static String FORMAT_TYPE_REWARD = "reward";
    public final static String FORMAT_TYPE_BAN = "ban";
    public final static String FORMAT_TYPE_GAME = "game";
    public final static String FORMAT_TYPE_ADV_NAV = "adv_nav";
    //广告源名称
    private String adSourceName;
    //广告格式，取值为：adv_nav(开屏 splash)，int(插屏 interstitial)，nav(自定义广告 native)，reward(激励 reward)，ban，game(游戏原生)
    private String adFormatType;
    //广告唯一标识
    private String adPlaceID;
    //广告开关
    private int adStatus;
    //权重配置
    private int adWeight;
    /**
     * Values for adSize.
     */
    public final static String NATIVE_AD_SIZE_BIG = "big";
    public final static String NATIVE_AD_SIZE_MIDDLE = "middle";
    public final static String NATIVE_AD_SIZE_SMALL = "small";
    //自定义广告显示大小，取值为（big,middle,small）
    private String adSize;
    /**
     * Values for adScreen.
     */
    public final static String SCREEN_FULL = "full";
    public final static String SCREEN_DIALOG = "dialog";
    //自定义广告显示样式，取值为（full,dialog），奖励视频显示样式
    private String adScreen;

    public String getAdSourceName() {
        return adSourceName;
    }

    public void setAdSourceName(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdFormatType() {
        return adFormatType;
    }

    public void setAdFormatType(String adFormatType) {
        this.adFormatType = adFormatType;
    }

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

    public int getAdWeight() {
        return adWeight;
    }

    public void setAdWeight(int adWeight) {
        this.adWeight = adWeight;
    }

    public String getAdSize() {
        return adSize;
    }

    public void setAdSize(String adSize) {
        this.adSize = adSize;
    }

    public String getAdScreen() {
        return adScreen;
    }

    public void setAdScreen(String adScreen) {
        this.adScreen = adScreen;
    }

    /**
     * Includes all seven instance fields, so two beans with equal output hold the same
     * configuration values.
     */
    @Override
    public String toString() {
        return "AdSourcesBean{" +
                "adSourceName='" + adSourceName + '\'' +
                ", adFormatType='" + adFormatType + '\'' +
                ", adPlaceID='" + adPlaceID + '\'' +
                ", adStatus=" + adStatus +
                ", adWeight=" + adWeight +
                ", adScreen='" + adScreen + '\'' +
                ", adSize='" + adSize + '\'' +
                '}';
    }
}
