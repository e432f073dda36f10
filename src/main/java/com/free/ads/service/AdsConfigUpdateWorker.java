package com.free.ads.service;

import com.free.ads.AdsManager;

/**
 * Updates the stored ad config the way AdsManager keeps it: audience.json is stored encoded under
 * key_ads_config_encode and the config object is rebuilt. No WorkManager is in the build, so the
 * work runs at once on the calling thread.
 */
public class AdsConfigUpdateWorker {

    /**
     * @param forceUpdate true updates even when a config is already held; false only fills a
     *                    missing one
     */
    public static void startRunWork(boolean forceUpdate) {
        if (forceUpdate || AdsManager.getInstance().getAdsConfig() == null) {
            AdsManager.getInstance().refreshDataConfig();
        }
    }
}
