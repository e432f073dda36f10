/*
 * Holds the content ads configuration parsed by fastjson, mapping app_status and ads_list onto an
 * int status and a list of ContentAdsBean entries.
 */
package com.free.ads.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ContentAdsConfig {
    /**
     * Known values for appStatus. When app_status is absent the int stays 0, which reads as
     * APP_STATUS_NORMAL.
     */
    public static final int APP_STATUS_NORMAL = 0;
    public static final int APP_STATUS_PAUSED = 1;

    @JSONField(name = "app_status")
    private int appStatus;
    @JSONField(name = "ads_list")
    private List<ContentAdsBean> adsList;

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }

    /**
     * Null unless set directly or parsed from ads_list.
     */
    public List<ContentAdsBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<ContentAdsBean> adsList) {
        this.adsList = adsList;
    }

    @Override
    public String toString() {
        return "ContentAdsConfig{" +
                "appStatus=" + appStatus +
                ", adsList=" + adsList +
                '}';
    }
}
