// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no network, a load succeeds
// with a local placeholder ad (an interstitial or native load fails while the device is offline).
package com.google.android.gms.ads.formats;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.Collections;
import java.util.List;

/**
 * A placeholder native ad. Its texts name the ad unit it was loaded for; its icon and image are
 * solid blocks. Clicks and the first impression go to the loader's AdListener.
 */
public class UnifiedNativeAd {

    private static final int ICON_COLOR = 0xFF3F51B5;
    private static final int IMAGE_COLOR = 0xFF90A4AE;

    private final String adUnitId;
    private final AdListener adListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public UnifiedNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Stand-in ad loaded for " + adUnitId;
    }

    public String getCallToAction() {
        return "Open " + adUnitId;
    }

    public String getAdvertiser() {
        return "Advertiser of " + adUnitId;
    }

    public NativeAd.Image getIcon() {
        return new NativeAd.Image(ICON_COLOR, 96, 96);
    }

    public List<NativeAd.Image> getImages() {
        return Collections.singletonList(new NativeAd.Image(IMAGE_COLOR, 600, 314));
    }

    public VideoController getVideoController() {
        return new VideoController();
    }

    public void destroy() {
        destroyed = true;
    }

    void recordClick() {
        if (!destroyed) {
            adListener.onAdClicked();
        }
    }

    /**
     * The first time the ad is put in a view, the impression is told on the main thread.
     */
    void recordImpression() {
        if (impressionRecorded) {
            return;
        }
        impressionRecorded = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    adListener.onAdImpression();
                }
            }
        });
    }
}
