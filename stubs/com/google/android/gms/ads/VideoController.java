// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load succeeds
// with a local placeholder ad (an interstitial or native load fails while the device is offline).
package com.google.android.gms.ads;

/**
 * Placeholder ads carry an image, never a video.
 */
public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public float getAspectRatio() {
        return 0f;
    }
}
