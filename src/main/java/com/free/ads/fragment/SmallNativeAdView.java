/*
 * A FrameLayout meant to host a native ad. Each constructor calls setupViews, which does nothing
 * here. When the view leaves its window, it destroys whichever of its ad object and loader are
 * set.
 */
package com.free.ads.fragment;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.free.ads.NoCacheSyncAdLoader;
import com.free.ads.bean.AdObject;

public class SmallNativeAdView extends FrameLayout {

    private NoCacheSyncAdLoader noCacheSyncAdLoader;
    private AdObject nativeAdObject;

    private Handler handler = new Handler();

    public SmallNativeAdView(Context context) {
        super(context);
        setupViews(context);
    }

    public SmallNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public SmallNativeAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Releasing ad resources on detach ties their lifetime to the view being in a window, so the
     * owner needs no explicit cleanup call.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroyNativeAd();
    }

    /**
     * Each field is checked on its own, so detaching works whether one, both or neither is set.
     */
    private void destroyNativeAd() {
        if (nativeAdObject != null) {
            nativeAdObject.destroy();
        }
        if (noCacheSyncAdLoader != null) {
            noCacheSyncAdLoader.destroy();
        }
    }

    private void setupViews(Context context) {

    }
}
