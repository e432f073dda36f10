package com.free.ads.report;

import android.os.Bundle;

import com.free.base.firebase.FirebaseReportManager;

/**
 * Ad log events (can-show, load, show and click of a place's source), sent through
 * FirebaseReportManager.
 */
public class LogReportUtils {

    public static void reportEvent(String eventName) {
        FirebaseReportManager.reportEvent(eventName);
    }

    /**
     * A place was asked to show an ad; adPlace goes under "source".
     */
    public static void reportCanShowAdsEvent(String adPlace) {
        FirebaseReportManager.reportEvent("AD_Can_Show", "source", adPlace);
    }

    public static void reportAdLoadSuccessEvent(String adPlaceId, String sourceName, String adFormatType) {
        reportAdEvent("AD_Load_Success", adPlaceId, sourceName, adFormatType);
    }

    public static void reportAdLoadFailedEvent(String adPlaceId, String sourceName, String adFormatType) {
        reportAdEvent("AD_Load_Failed", adPlaceId, sourceName, adFormatType);
    }

    public static void reportAdShowEvent(String adPlaceId, String sourceName, String adFormatType) {
        reportAdEvent("AD_Log_Show", adPlaceId, sourceName, adFormatType);
    }

    public static void reportAdClickEvent(String adPlaceId, String sourceName, String adFormatType) {
        reportAdEvent("AD_Log_Click", adPlaceId, sourceName, adFormatType);
    }

    /**
     * Same keys as AdFirebaseReportManager: place under "source", format under "id", network under
     * "platform".
     */
    private static void reportAdEvent(String event, String adPlaceId, String sourceName, String adFormatType) {
        Bundle params = new Bundle();
        params.putString("source", adPlaceId);
        params.putString("id", adFormatType);
        params.putString("platform", sourceName);
        FirebaseReportManager.reportEvent(event, params);
    }
}
