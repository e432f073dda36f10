// Stand-in for Google Analytics (Play services), not the real SDK: hits are written to the log,
// nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /**
     * The tracker is named by its configuration resource.
     */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }
}
