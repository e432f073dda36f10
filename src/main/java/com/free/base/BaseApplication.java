/*
 * Application class that sets up the utility library and analytics at startup and counts started
 * activities. appCount rises on each onActivityStarted and falls on each onActivityStopped, so it
 * holds how many activities are between start and stop. getDefaultTracker creates one shared
 * tracker lazily and hands it out only when the app name matches a fixed value.
 */
package com.free.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class BaseApplication extends MultiDexApplication {
    private static int appCount;
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        // Utility helpers such as SPUtils, ToastUtils and Utils.getApp rely on this
        // initialization, so it runs first.
        Utils.init(this);
        sAnalytics = GoogleAnalytics.getInstance(this);

        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Synchronized so concurrent first calls create only one tracker; for any other app name it
     * returns null, which BaseActivity checks. Advertising id collection is enabled again on every
     * call.
     */
    public synchronized Tracker getDefaultTracker() {
        if (TextUtils.equals("free.call.international.phone.wifi.calling",AppUtils.getAppName())){
            if (sTracker == null) {
                sTracker = sAnalytics.newTracker(R.xml.global_tracker);
            }
            sTracker.enableAdvertisingIdCollection(true);
            return sTracker;
        }else {
            return null;
        }
    }
}
