/*
 * Builds Firebase analytics bundles for ad activity and passes them to
 * FirebaseReportManager.reportEvent. One event records an ad request by place; the other uses a
 * caller-given event name and carries the ad object's place, format, placement id, network name
 * and style.
 */
package com.free.ads.firebase;

import android.os.Bundle;

import com.free.ads.bean.AdObject;
import com.free.base.firebase.FirebaseReportManager;

public class AdFirebaseReportManager {
    public static void reportAdRequire(String place) {
        Bundle bundle = new Bundle();
        bundle.putString("source", place);
        FirebaseReportManager.reportEvent("AD_Require",bundle);
    }

    public static void reportAdClickOrShow(String event, AdObject adObject) {
        Bundle params = new Bundle();
        params.putString("source", adObject.getAdPlaceId());
        params.putString("id", adObject.getAdFormatType());
        params.putString("adkey", adObject.getAdPlacementId());
        params.putString("platform", adObject.getSourceName());
        // Every value is stored as a string, so the numeric style is converted first.
        params.putString("style", String.valueOf(adObject.getAdStyle()));
        FirebaseReportManager.reportEvent(event, params);
    }
}
