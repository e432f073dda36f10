package com.free.ads.config;

import java.util.List;

/**
 * The whole ad configuration (audience.json): every ad place with its sources. Filled by fastjson.
 */
public class AdsConfigBean {
    private List<AdPlaceBean> ads;

    public List<AdPlaceBean> getAds() {
        return ads;
    }

    public void setAds(List<AdPlaceBean> ads) {
        this.ads = ads;
    }
}
