/*
 * Hosts a native ad container that starts hidden and records, through the AdClickCallback hook,
 * when its ad is clicked. Attach, detach and window focus changes are logged. On detach, the held
 * ad object and the no-cache loader are destroyed when present.
 */
package com.free.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.ads.NoCacheSyncAdLoader;
import com.free.ads.R;
import com.free.ads.bean.AdObject;
import com.free.ads.callback.AdClickCallback;
import com.orhanobut.logger.Logger;

/**
 * 服务器切换界面加载原生广告
 */
public class ChangeNativeAdView extends FrameLayout implements AdClickCallback {

    private FrameLayout adContainer;
    private AdObject nativeAdObject;
    private NoCacheSyncAdLoader noCacheSyncAdLoader;
    /**
     * Set to true by onAdClicked and only logged on attach here; it is public and this class never
     * sets it back to false.
     */
    public boolean needRefresh;

    public ChangeNativeAdView(@NonNull Context context) {
        super(context);
        setupViews(context);
    }

    public ChangeNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public ChangeNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        // Inflating with this view as root places the layout directly under the frame;
        // ad_native_container must exist in it, or findViewById returns null and the next line
        // throws.
        LayoutInflater.from(context).inflate(R.layout.ad_fragment_change_native, this);
        adContainer = findViewById(R.id.ad_native_container);
        adContainer.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i("onAttachedToWindow needRefresh = " + needRefresh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.i("onDetachedFromWindow");
        // Both objects are destroyed when the view leaves the window, but the fields keep their
        // references afterwards.
        if (nativeAdObject != null) {
            nativeAdObject.destroy();
        }
        if (noCacheSyncAdLoader != null) {
            noCacheSyncAdLoader.destroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Logger.i("onWindowFocusChanged hasWindowFocus = " + hasWindowFocus);
    }

    @Override
    public void onAdClicked() {
        needRefresh = true;
    }
}
