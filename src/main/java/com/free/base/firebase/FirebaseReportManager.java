/*
 * Static helpers that log Firebase Analytics events. Every overload, and each of the page-show,
 * server-request and server-return helpers, builds an optional parameter Bundle and ends in
 * reportEvent(name, bundle). That method looks up the analytics instance for the application
 * context on each call. The name-only overload passes a null bundle.
 */
package com.free.base.firebase;

import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

public class FirebaseReportManager {

    public static void reportEvent(final String eventName) {
        reportEvent(eventName, null);
    }

    public static void reportPageShowEvent(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString("Page", pageName);

        // Only the page-show path also writes its bundle to the local log before sending.
        Logger.i("reportPageShowEvent = " + bundle);

        FirebaseReportManager.reportEvent("Page_Show", bundle);
    }

    public static void reportEvent(final String eventName, final String key, final String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        reportEvent(eventName, bundle);
    }

    public static void reportServerRequest(String type) {
        reportEvent("Server_Request", "type", type);
    }

    public static void reportServerReturn(String type, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("return", result);
        reportEvent("Server_Return", bundle);
    }

    public static void reportEvent(final String eventName, final Bundle bundle) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(Utils.getApp());
        mFirebaseAnalytics.logEvent(eventName, bundle);
    }
}
