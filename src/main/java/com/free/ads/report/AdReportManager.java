package com.free.ads.report;

import com.free.base.firebase.FirebaseReportManager;

/**
 * Per-place ad reports, sent through FirebaseReportManager.
 */
public class AdReportManager {

    /**
     * Logs an "AD_Place_Click" event with the clicked place under "source".
     */
    public static void reportAdClick(String adPlaceId) {
        FirebaseReportManager.reportEvent("AD_Place_Click", "source", adPlaceId);
    }
}
