// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load succeeds
// with a local placeholder ad (an interstitial or native load fails while the device is offline).
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of one load: test devices and network extras (such as "npa").
 */
public class AdRequest {

    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final List<String> testDevices;
    private final Bundle networkExtras;

    private AdRequest(Builder builder) {
        testDevices = builder.testDevices;
        networkExtras = builder.networkExtras;
    }

    @Override
    public String toString() {
        return "AdRequest{testDevices=" + testDevices + ", networkExtras=" + networkExtras + '}';
    }

    public static class Builder {

        private final List<String> testDevices = new ArrayList<>();
        private final Bundle networkExtras = new Bundle();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            networkExtras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
