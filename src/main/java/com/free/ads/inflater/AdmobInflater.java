/*
 * Renders a loaded AdMob unified native ad into a caller-supplied container in one of three
 * shapes: small, big, or full screen. Each inflate method clears the container, inflates the
 * matching layout, and hands it to populateUnifiedAdView to bind the ad assets and theme colours.
 * It then applies AdStyleAdjustment sizing, plus style handling for full screen, and only then
 * attaches the view. Any exception is printed and swallowed; because the container was cleared
 * first, a failed render leaves it empty.
 */
package com.free.ads.inflater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.ads.bean.AdmobUnifiedAdvanceAd;
import com.free.ads.callback.AdCloseCallback;
import com.free.ads.config.AdPlaceBean;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class AdmobInflater {

    /**
     * 设置admob原生小广告
     *
     * @param admobUnifiedAdvanceAd 广告项
     * @param theme                 样式
     * @param adContainer           广告容器
     */
    public static void inflateSmallUnifiedAdmobAdvanceAd(AdmobUnifiedAdvanceAd admobUnifiedAdvanceAd, int theme, ViewGroup
            adContainer) {
        // Cleared before the null check, so a null wrapper or a missing ad item still leaves no
        // stale ad on screen.
        adContainer.removeAllViews();
        if (admobUnifiedAdvanceAd != null && admobUnifiedAdvanceAd.getAdItem() != null) {
            try {
                UnifiedNativeAd nativeAd = admobUnifiedAdvanceAd.getAdItem();
                // The layout is inflated without attaching (attachToRoot false); the container
                // passed here only supplies layout params, and the view is added explicitly at the
                // end.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(Utils.getApp()).inflate(R. layout.ad_admob_adv_unified_small_layout, adContainer, false);
                // A layout that lacks any expected id or widget type throws here (null pointer or
                // class cast); the catch below absorbs it and nothing is added.
                populateUnifiedAdView(nativeAd, adView, theme);
                AdStyleAdjustment.resizeAdImageSize(adView, nativeAd);
                // Cleared again immediately before adding, so the container ends up holding
                // exactly this one ad view.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置admob原生大广告
     *
     * @param admobUnifiedAdvanceAd admob广告项
     * @param theme                 样式
     * @param adContainer           广告容器
     */
    public static void inflateBigUnifiedAdmobAdvanceAd(AdmobUnifiedAdvanceAd admobUnifiedAdvanceAd, int theme, ViewGroup
            adContainer) {
        // Same flow as the small variant, differing only in the inflated layout.
        adContainer.removeAllViews();
        if (admobUnifiedAdvanceAd != null && admobUnifiedAdvanceAd.getAdItem() != null) {
            try {
                UnifiedNativeAd nativeAd = admobUnifiedAdvanceAd.getAdItem();
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(Utils.getApp()).inflate(R. layout.ad_admob_adv_unified_big_layout, adContainer, false);
                populateUnifiedAdView(nativeAd, adView, theme);
                AdStyleAdjustment.resizeAdImageSize(adView, nativeAd);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置admob原生全屏广告
     *
     * @param admobUnifiedAdvanceAd admob广告项
     * @param theme                 样式
     * @param adContainer           广告容器
     */
    public static void inflateFullUnifiedAdmobAdvanceAd(AdmobUnifiedAdvanceAd admobUnifiedAdvanceAd, int theme, ViewGroup adContainer, AdCloseCallback adCloseCallback) {
        // Full-screen path: style-specific layouts and close handling are driven by the ad's
        // style, with the AdPlaceBean looked up by the ad's place id.
        adContainer.removeAllViews();
        if (admobUnifiedAdvanceAd != null && admobUnifiedAdvanceAd.getAdItem() != null) {
            try {
                UnifiedNativeAd nativeAd = admobUnifiedAdvanceAd.getAdItem();
                AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(admobUnifiedAdvanceAd.getAdPlaceId());
                //适配不同的样式
                int adLayoutId;
                // Layout selection and the style adjustment further down compare getAdStyle
                // against the same three constants. A new style therefore needs a branch in both
                // chains, and any unrecognised value falls back to the normal layout and the
                // common style.
                if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_SKIP) {
                    adLayoutId = R.layout.ad_admob_adv_unified_full_layout_skip;
                } else if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_LUCKY) {
                    adLayoutId = R.layout.ad_admob_adv_unified_full_layout_lucky;
                } else if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_HI) {
                    adLayoutId = R.layout.ad_admob_adv_unified_full_layout_hi;
                } else {
                    adLayoutId = R.layout.ad_admob_adv_unified_full_layout_normal;
                }
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(Utils.getApp()).inflate(adLayoutId, adContainer, false);
                // Assets are bound before the style adjustment runs, so that the adjustment works
                // on an already populated view.
                populateUnifiedAdView(nativeAd, adView, theme);
                //样式适配
                if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_SKIP) {
                    // Only the adjustment calls receive adCloseCallback; the skip and hi styles
                    // also get the place configuration, which may be null if no place matches the
                    // id.
                    AdStyleAdjustment.startAdSkipCountDown(adPlaceBean, adView, adCloseCallback);
                } else if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_LUCKY) {
                    AdStyleAdjustment.setAdLuckyStyle(adView, adCloseCallback);
                } else if (admobUnifiedAdvanceAd.getAdStyle() == AdPlaceBean.AD_STYLE_HI) {
                    AdStyleAdjustment.setHiStyle(adPlaceBean, adView, adCloseCallback);
                } else {
                    AdStyleAdjustment.setAdCommonStyle(adView, adCloseCallback);
                }
                AdStyleAdjustment.resizeAdImageSize(adView, nativeAd);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填充广告items
     *
     * @param nativeAd 广告
     * @param adView   广告布局
     * @param theme    样式
     */
    public static void populateUnifiedAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, int theme) {
        // The media view is forced visible, because the SDK must be given a displayed MediaView
        // for the main image or video.
        MediaView adMediaView = adView.findViewById(R.id.ad_native_media_view);
        adMediaView.setVisibility(View.VISIBLE);
        adView.setMediaView(adMediaView);
        // Each asset view is registered with the UnifiedNativeAdView before its content is set, so
        // the SDK knows which child shows which asset.
        adView.setHeadlineView(adView.findViewById(R.id.ad_native_title));
        adView.setBodyView(adView.findViewById(R.id.ad_native_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_native_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_native_icon));
        // Theme 0 selects the ad_color_* resources; any other value selects the ad_dark_color_*
        // resources. The call-to-action colour is never changed here.
        adView.setAdvertiserView(adView.findViewById(R.id.ad_native_icon_text));
        //根据广告主题设置内置广告字体颜色
        if (theme == 0) {
            ((TextView) adView.getHeadlineView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_color_title));
            ((TextView) adView.getBodyView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_color_subtitle));
            ((TextView) adView.getAdvertiserView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_color_title));
        } else {
            ((TextView) adView.getHeadlineView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_dark_color_title));
            ((TextView) adView.getBodyView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_dark_color_subtitle));
            ((TextView) adView.getAdvertiserView()).setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ad_dark_color_title));
        }
        //构建广告
        //广告标题
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        //广告descrption
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        //广告开启按钮
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        //广告提供商
        TextView adAdvertiserView = (TextView) adView.getAdvertiserView();
        //广告图标
        ImageView iconImg = (ImageView) adView.getIconView();
        // The icon and the advertiser text share one slot: with an icon, the icon is shown and the
        // advertiser text is hidden, and without one the reverse. For example, an ad with no icon
        // shows its getAdvertiser() string instead.
        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            //设置图标
            iconImg.setVisibility(View.VISIBLE);
            adAdvertiserView.setVisibility(View.GONE);
            iconImg.setImageDrawable(icon.getDrawable());
        } else {
            //隐藏图标,显示广告提供商
            iconImg.setVisibility(View.GONE);
            adAdvertiserView.setVisibility(View.VISIBLE);
            //广告提供商
            adAdvertiserView.setText(nativeAd.getAdvertiser());
        }
        //注册view以呈现广告
        adView.setNativeAd(nativeAd);
    }
}
