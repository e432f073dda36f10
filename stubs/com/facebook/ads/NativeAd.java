// Stand-in for the Facebook Audience Network SDK, not the real SDK: no network, a load always
// succeeds with a local placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.EnumSet;
import java.util.List;

/**
 * A placeholder native ad that loads on the main thread a moment after loadAd. Its texts name
 * the placement it was loaded for; its icon and cover are solid blocks. Views registered for
 * interaction report clicks, and the first registration records the impression.
 */
public class NativeAd implements Ad {

    private static final String TAG = "FacebookAdsStandIn";
    private static final long LOAD_DELAY_MS = 200;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private AdListener listener;
    private boolean loaded;
    private boolean destroyed;
    private boolean impressionLogged;

    public enum MediaCacheFlag {
        ICON,
        IMAGE;

        public static final EnumSet<MediaCacheFlag> ALL = EnumSet.allOf(MediaCacheFlag.class);
    }

    /**
     * A placeholder image: a solid block of one colour and a fixed size.
     */
    public static class Image {

        private final int color;
        private final int width;
        private final int height;

        Image(int color, int width, int height) {
            this.color = color;
            this.width = width;
            this.height = height;
        }

        Drawable newDrawable() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(color);
            drawable.setSize(width, height);
            return drawable;
        }
    }

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * The placeholder media are made on the device, so the cache flags change nothing.
     */
    public void loadAd(EnumSet<MediaCacheFlag> mediaCacheFlags) {
        Log.i(TAG, "native load " + placementId);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                loaded = true;
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        }, LOAD_DELAY_MS);
    }

    public String getAdTitle() {
        return "Ad " + placementId;
    }

    public String getAdBody() {
        return "Stand-in ad loaded for " + placementId;
    }

    public String getAdCallToAction() {
        return "Open " + placementId;
    }

    public Image getAdIcon() {
        return new Image(0xFF3B5998, 96, 96);
    }

    public Image getAdCoverImage() {
        return new Image(0xFF90A4AE, 600, 314);
    }

    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
        imageView.setImageDrawable(image.newDrawable());
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !destroyed) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        };
        for (View clickableView : clickableViews) {
            if (clickableView != null) {
                clickableView.setOnClickListener(clickListener);
            }
        }
        if (impressionLogged) {
            return;
        }
        impressionLogged = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && !destroyed) {
                    listener.onLoggingImpression(NativeAd.this);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
