/*
 * Renders a Facebook Audience Network native ad into a container as either a full-screen or a big
 * layout. Both methods inflate a layout, look up the title, body, icon, media, call-to-action and
 * AdChoices views, and apply theme text colours. They then fill in the ad content, add an
 * AdChoicesView, register the clickable views with the SDK, and finally attach the layout to the
 * container. Each takes close handling and styling from the AdPlaceBean found by the ad's place
 * id, and any exception is printed and swallowed.
 */
package com.free.ads.inflater;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.ads.bean.FbNativeAd;
import com.free.ads.callback.AdCloseCallback;
import com.free.ads.config.AdPlaceBean;

import java.util.ArrayList;

public class FbInflater {

    /**
     * 设置facebook的原生全屏广告
     *
     * @param fbAd        fb广告
     * @param theme       主题
     * @param adContainer 广告容器
     */
    public static void inflateFbFullNativeAd(FbNativeAd fbAd, int theme, ViewGroup adContainer, AdCloseCallback
            adCloseCallback) {
        // The whole method is wrapped so that a null fbAd, a missing view or an SDK error only
        // prints a stack trace.
        try {
            adContainer.removeAllViews();
            NativeAd nativeAd = fbAd.getAdItem();
            // With a non-null root and no attach flag, inflate attaches the layout to the new
            // FrameLayout and returns that FrameLayout. adView is therefore a fresh wrapper, and
            // the lookups below search inside it.
            View adView = LayoutInflater.from(Utils.getApp())
                    .inflate(R. layout.ad_fb_native_full_layout, new FrameLayout(Utils.getApp()));
            final LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_native_choice_container);
            final MediaView nativeAdMedia = adView.findViewById(R.id.ad_native_media_view);
            final ImageView nativeAdIcon = adView.findViewById(R.id.ad_native_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.ad_native_title);
            TextView nativeAdBody = adView.findViewById(R.id.ad_native_body);
            //根据广告主题设置内置广告字体颜色
            if (theme == 0) {
                nativeAdTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_color_title));
                nativeAdBody.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_color_subtitle));
            } else {
                nativeAdTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_dark_color_title));
                nativeAdBody.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_dark_color_subtitle));
            }
            TextView nativeAdCallToAction = adView.findViewById(R.id.ad_native_call_to_action);
            RelativeLayout nativeAdView = adView.findViewById(R.id.ad_native_layout);
            // The ad is taken out of the manager's cache list before it is shown; the same removal
            // happens again if the call came through NativeAdInflater.
            AdsManager.getInstance().removeFromCacheList(fbAd);
            //自动关闭广告以及适配样式
            AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(fbAd.getAdPlaceId());
            // Only the skip style gets the extra styling with adCloseCallback; for every other
            // style this method wires no close handling at all.
            if (fbAd.getAdStyle() == AdPlaceBean.AD_STYLE_SKIP) {
                AdStyleAdjustment.setFbAdStyle(adPlaceBean, adView, adCloseCallback);
            }
            // The inner catch covers content binding and registration. A failure here skips
            // adContainer.addView, leaving the container empty after the earlier removeAllViews.
            try {
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdBody.setText(nativeAd.getAdBody());
                // Download and display the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // Both the icon asset and its ImageView may be null; the download is requested
                // only when both exist.
                if (adIcon != null) {
                    if (nativeAdIcon != null) {
                        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                    }
                }
                // Download and display the cover image.
                if (nativeAdMedia != null) {
                    nativeAdMedia.setNativeAd(nativeAd);
                }
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // The AdChoices container is forced visible before the SDK's AdChoicesView is
                // added to it; the third constructor argument asks for the expandable form.
                adChoicesContainer.setVisibility(View.VISIBLE);
                // Add the AdChoices icon
                AdChoicesView adChoicesView = new AdChoicesView(Utils.getApp(), nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // 将 nativeAdIcon 对应的 View 告诉 Facebook SDK，注册 view 用于展示点击事件：
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdBody);
                clickableViews.add(nativeAdIcon);
                clickableViews.add(nativeAdCallToAction);
                // Interaction is registered on the inner ad_native_layout RelativeLayout, not on
                // the container.
                nativeAd.registerViewForInteraction(nativeAdView, clickableViews);
                // The view is attached only after registration succeeds, so a partially bound ad
                // is never shown.
                adContainer.addView(adView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置facebook巨大的原生广告
     *
     * @param fbAd        fb广告项
     * @param theme       主题
     * @param adContainer 广告布局
     */
    public static void inflateFbBigNativeAd(FbNativeAd fbAd, int theme, ViewGroup adContainer, AdCloseCallback
            adCloseCallback) {
        try {
            adContainer.removeAllViews();
            NativeAd nativeAd = fbAd.getAdItem();
            // The same wrapper-returning inflate as in the full variant: adView is the new
            // FrameLayout.
            View adView = LayoutInflater.from(Utils.getApp())
                    .inflate(R. layout.ad_fb_native_big_layout, new FrameLayout(Utils.getApp()));
            final MediaView nativeAdMedia = adView.findViewById(R.id.ad_native_media_view);
            final ImageView nativeAdIcon = adView.findViewById(R.id.ad_native_icon);
            LinearLayout container = adView.findViewById(R.id.ad_native_choice_container);
            TextView nativeAdTitle = adView.findViewById(R.id.ad_native_title);
            TextView nativeAdBody = adView.findViewById(R.id.ad_native_body);
            //根据广告主题设置内置广告字体颜色
            if (theme == 0) {
                nativeAdTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_color_title));
                nativeAdBody.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_color_subtitle));
            } else {
                nativeAdTitle.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_dark_color_title));
                nativeAdBody.setTextColor(Utils.getApp().getResources().getColor(R.color.ad_dark_color_subtitle));
            }
            TextView nativeAdCallToAction = adView.findViewById(R.id.ad_native_call_to_action);
            ImageView adCloseView = adView.findViewById(R.id.ad_native_close);
            // The close button click is delivered straight to adCloseCallback, which is used here
            // as the click listener.
            adCloseView.setOnClickListener(adCloseCallback);
            // Download and display the cover image.
            if (nativeAd.getAdCoverImage() != null) {
                nativeAdMedia.setNativeAd(nativeAd);
            }
            // Download and display the ad icon.
            NativeAd.Image adIcon = nativeAd.getAdIcon();
            if (adIcon != null) {
                if (nativeAdIcon != null) {
                    NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);
                }
            }
            // Add the AdChoices icon
            AdChoicesView adChoicesView = new AdChoicesView(Utils.getApp(), nativeAd, true);
            container.addView(adChoicesView);
            AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById(fbAd.getAdPlaceId());
            // With no matching place configuration, the close button keeps its size, colour and
            // position from the layout.
            if (adPlaceBean != null) {
                // getShowCloseSize is in dp and is converted to pixels for a square button. For
                // example, 20 dp on a 2.0-density screen gives 40 px.
                int adCloseSize = ConvertUtils.dp2px(adPlaceBean.getShowCloseSize());
                //设置关闭背景颜色
                GradientDrawable background = (GradientDrawable) adCloseView.getBackground();
                background.setColor(Color.parseColor(adPlaceBean.getBackGroundColor()));
                //设置关闭按钮样式
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(adCloseSize, adCloseSize);
                // ALIGN_PARENT_RIGHT is always set; ALIGN_PARENT_END is added only on API 17 and
                // above, where that rule exists. The bottom margin is a fixed 2 dp.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                }
                layoutParams.setMargins(0, 0, 0, ConvertUtils.dp2px(2));
                adCloseView.setLayoutParams(layoutParams);
            }
            nativeAdTitle.setText(nativeAd.getAdTitle());
            nativeAdBody.setText(nativeAd.getAdBody());
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            // 将 nativeAdIcon 对应的 View 告诉 Facebook SDK，注册 view 用于展示点击事件：
            ArrayList<View> clickableViews = new ArrayList<>();
            // Unlike the full variant, the media view is clickable here. Interaction is registered
            // on adContainer itself rather than on a view inside the layout.
            clickableViews.add(nativeAdMedia);
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdBody);
            clickableViews.add(nativeAdCallToAction);
            nativeAd.registerViewForInteraction(adContainer, clickableViews);
            adContainer.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
