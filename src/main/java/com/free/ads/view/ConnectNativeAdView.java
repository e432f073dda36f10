/*
 * Each time the view is attached to a window, it loads and shows the native ad for the
 * "vpn_shouye2" place; on detach it frees the ad and any loader. A cached ad from AdsManager is
 * taken first and removed from the cache list. If the place is not in cache mode or no cached ad
 * exists, a NoCacheSyncAdLoader fetches an ad and its success callback shows it. Either way
 * NativeAdInflater fills adContainer, which init hides.
 */
package com.free.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.free.ads.AdsManager;
import com.free.ads.NoCacheSyncAdLoader;
import com.free.ads.R;
import com.free.ads.bean.AdObject;
import com.free.ads.callback.AdCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.inflater.NativeAdInflater;
import com.orhanobut.logger.Logger;

public class ConnectNativeAdView extends FrameLayout {

    private FrameLayout adContainer;
    private AdObject nativeAdObject;
    private NoCacheSyncAdLoader noCacheSyncAdLoader;

    private AdPlaceBean adPlaceBean;

    public ConnectNativeAdView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ConnectNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ConnectNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ad_fragment_native_banner, this);
        adContainer = findViewById(R.id.ad_native_container);
        adContainer.setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showHomeNativeAd();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (nativeAdObject != null) {
            nativeAdObject.destroy();
        }
        if (noCacheSyncAdLoader != null) {
            noCacheSyncAdLoader.destroy();
        }
    }


    public void showHomeNativeAd() {
        Logger.i("开始加载切换服务器广告...");
        adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById("vpn_shouye2");
        // A missing place config or a place switched off ends the call here, with nothing loaded
        // or inflated.
        if (adPlaceBean == null || adPlaceBean.getAdStatus() == AdPlaceBean.AD_STATUS_OFF) return;

        try {
            nativeAdObject = AdsManager.getInstance().getAd("vpn_shouye2");
            // Removal happens before the cache-mode check, so the taken ad leaves the cache list
            // even when a fresh load follows.
            AdsManager.getInstance().removeFromCacheList(nativeAdObject);
            if (!AdsManager.getInstance().checkIfIsCacheMode("vpn_shouye2") || nativeAdObject == null) {
                NoCacheSyncAdLoader loader = new NoCacheSyncAdLoader(getContext(), adPlaceBean);
                // Only success is handled; a load error or load start does nothing, so a failed
                // load leaves the container as it was.
                loader.setAdCallback(new AdCallback() {
                    @Override
                    public void onLoadSuccess(AdObject ad) {
                        nativeAdObject = ad;
                        NativeAdInflater.inflateNativeAd(nativeAdObject, adContainer);
                    }

                    @Override
                    public void onLoadError() {

                    }

                    @Override
                    public void onLoadStart() {

                    }
                });
                // The loader returned by load() is kept so onDetachedFromWindow can destroy it.
                noCacheSyncAdLoader = loader.load();
            } else {
                NativeAdInflater.inflateNativeAd(nativeAdObject, adContainer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
