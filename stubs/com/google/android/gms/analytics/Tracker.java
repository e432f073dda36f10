// Stand-in for Google Analytics (Play services), not the real SDK: hits are written to the log,
// nothing is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

/**
 * Writes each hit, with the current screen name, to the log.
 */
public class Tracker {

    private static final String TAG = "GoogleAnalytics";

    private final int configResId;
    private String screenName;
    private boolean advertisingIdCollection;

    Tracker(int configResId) {
        this.configResId = configResId;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i(TAG, "tracker 0x" + Integer.toHexString(configResId) + " screen=" + screenName
                + " advertisingId=" + advertisingIdCollection + " " + hit);
    }
}
