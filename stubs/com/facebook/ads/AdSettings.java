// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {

    /**
     * No request leaves the device, so a test device is only logged.
     */
    public static void addTestDevice(String deviceIdHash) {
        Log.i("FacebookAdsStandIn", "test device " + deviceIdHash);
    }
}
