// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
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
