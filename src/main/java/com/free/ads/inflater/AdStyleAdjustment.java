/*
 * Static helpers that lay out native ad views and wire their close controls. Some methods attach
 * the caller's AdCloseCallback at once. Others first run a ValueAnimator from the placement's show
 * time, in milliseconds, down to zero, updating a seconds label as it goes; until it ends, clicks
 * on the control only log. resizeAdImageSize fits the media view to the screen width minus an
 * inset, keeping the video's or first image's aspect ratio and capping the height at half the
 * screen. Views are found by fixed ids, so each passed layout must contain them.
 */
package com.free.ads.inflater;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.free.ads.R;
import com.free.ads.callback.AdCloseCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.ads.view.CircleProgressView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * @Description: 广告的尺寸控制
 */
public class AdStyleAdjustment {

    /**
     * Makes the close view dismiss the ad immediately, with no countdown.
     */
    public static void setAdCommonStyle(View adView, AdCloseCallback closeCallback) {
        View viewById = adView.findViewById(R.id.ad_native_close);
        viewById.setOnClickListener(closeCallback);
    }

    /**
     * Does the same wiring as setAdCommonStyle.
     */
    public static void setAdLuckyStyle(View adView, AdCloseCallback closeCallback) {
        View viewById = adView.findViewById(R.id.ad_native_close);
        viewById.setOnClickListener(closeCallback);
    }

    /**
     * Drains a circular progress view from the show time to zero, and makes it a close control
     * only when the countdown ends.
     */
    public static void setHiStyle(AdPlaceBean adPlaceBean, View adView, AdCloseCallback closeCallback) {
        CircleProgressView circleProgressView = adView.findViewById(R.id.ad_native_circle_progress_view);
        // Show time is in seconds; 5 gives 5000 ms, used as both the duration and the max
        // progress, so progress falls one unit per millisecond.
        int countdownMillis = adPlaceBean.getShowTime() * 1000;

        // ofInt here is ValueAnimator's static factory reached through the subclass, so no target
        // is animated. It only yields ints from countdownMillis down to 0.
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(countdownMillis, 0);
        valueAnimator.setDuration(countdownMillis);
        circleProgressView.setMaxProgress(countdownMillis);

        // Until the animation ends, a click only logs.
        circleProgressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("click skip btn...");
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end the ring switches to its close look, and the logging listener is
                // replaced by the callback.
                circleProgressView.setShowClose(true);
                circleProgressView.setOnClickListener(closeCallback);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // With 4300 ms left, the text shows 4 and the progress is 4300. Whole seconds
                // truncate, so the final second shows 0.
                int countLeft = (int) animation.getAnimatedValue();
                circleProgressView.setText(String.valueOf(countLeft / 1000));
                circleProgressView.setProgress(countLeft);
            }
        });
        valueAnimator.start();
    }

    /**
     * Lays out the media container edge to edge with a bottom gap, styles the skip label, then
     * runs the same countdown before the label closes the ad.
     */
    public static void startAdSkipCountDown(AdPlaceBean adPlaceBean, View adView, AdCloseCallback closeCallback) {
        TextView adNativeSkip = adView.findViewById(R.id.ad_native_skip);
        FrameLayout adLayout = adView.findViewById(R.id.ad_native_media_view_layout);
        // These RelativeLayout params only take effect if the container's parent is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.ad_dp16);
        adLayout.setLayoutParams(layoutParams);

        adNativeSkip.setVisibility(View.VISIBLE);
        // The configured size is in dp and becomes the label's height in pixels.
        int closeSize = ConvertUtils.dp2px(adPlaceBean.getShowCloseSize());
        // The layout must give the label a GradientDrawable background, or the cast fails.
        // Color.parseColor throws on a malformed colour string.
        GradientDrawable drawable = (GradientDrawable) adNativeSkip.getBackground();
        int parseColor = Color.parseColor(adPlaceBean.getBackGroundColor());
        drawable.setColor(parseColor);
        // FrameLayout params, so the label's parent must be a FrameLayout; the 2 dp top margin
        // separates it from the edge.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, closeSize);
        lp.topMargin = SizeUtils.dp2px(2f);
        adNativeSkip.setLayoutParams(lp);

        int countdownMillis = adPlaceBean.getShowTime() * 1000;
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(countdownMillis, 0);
        valueAnimator.setDuration(countdownMillis);
        adNativeSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.i("click skip btn...");
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The end replaces the counting text and makes the label close the ad.
                adNativeSkip.setText(R.string.ad_skip_ads_msg);
                adNativeSkip.setOnClickListener(closeCallback);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int countLeft = (int) animation.getAnimatedValue();
                // Formats the whole seconds left into the countdown string; for example, 2999 ms
                // shows 2.
                adNativeSkip.setText(Utils.getApp().getString(R.string.ad_skip_ads_count_msg, (countLeft / 1000)));
            }
        });
        valueAnimator.start();
    }

    /**
     * Uses no horizontal inset, so the media spans the full screen width.
     */
    public static void resizeAdImageSize(UnifiedNativeAdView adView, UnifiedNativeAd nativeAd) {
        resizeAdImageSize(adView, nativeAd, 0);
    }

    public static void resizeAdImageSize(UnifiedNativeAdView adView, UnifiedNativeAd nativeAd, int horizontalDp) {
        MediaView videoView = adView.findViewById(R.id.ad_native_media_view);
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        VideoController videoController = nativeAd.getVideoController();
        float mediaAspectRatio = videoController.getAspectRatio();
        // Height never exceeds half the screen.
        int maxHeight = ScreenUtils.getScreenHeight() / 2;
        // A video with a known positive aspect ratio sets the size; otherwise the first image sets
        // it. If both scale too tall, the height is capped and the width recomputed: a 1080-wide
        // screen with ratio 0.5 gives a height of 2160, capped to 1000 on a 2000-high screen,
        // which makes the width 500.
        if (videoController.hasVideoContent() && mediaAspectRatio > 0) {

            int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(horizontalDp);
            int height = (int) (width / mediaAspectRatio);
            if (height > maxHeight) {
                height = maxHeight;
                width = (int) (height * mediaAspectRatio);
            }

            layoutParams.width = width;
            layoutParams.height = height;
        } else {
            List<NativeAd.Image> images = nativeAd.getImages();
            // With no video ratio and no images, the existing params are set back unchanged.
            if (images != null && images.size() > 0) {
                Drawable drawable = images.get(0).getDrawable();
                // The drawable becomes a bitmap only so its pixel size can be read.
                Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                int bitmapHeight = bitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                // Multiplying by 1.0 forces floating-point division, so 1200/800 gives 1.5, not 1.
                double ratio = bitmapWidth * 1.0 / bitmapHeight;

                int width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(horizontalDp);
                int height = (int) (width / ratio);
                if (height > maxHeight) {
                    height = maxHeight;
                    width = (int) (height * ratio);
                }
                layoutParams.width = width;
                layoutParams.height = height;
            }

        }
        videoView.setLayoutParams(layoutParams);
    }

    /**
     * Lays out the container as startAdSkipCountDown does and makes the media view full width. A
     * show time of zero shows a square close button wired at once; any other value runs the
     * counting skip label.
     */
    public static void setFbAdStyle(final AdPlaceBean adPlaceBean, View customView, AdCloseCallback closeCallback) {
        View mediaView = customView.findViewById(R.id.ad_native_media_view);
        TextView adNativeSkip = customView.findViewById(R.id.ad_native_skip);
        ImageView adNativeClose = customView.findViewById(R.id.ad_native_close);
        FrameLayout adLayout = customView.findViewById(R.id.ad_native_media_view_layout);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = Utils.getApp().getResources().getDimensionPixelOffset(R.dimen.ad_dp16);
        adLayout.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams fbParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The media view fills the container width and wraps its height; its parent must be a
        // FrameLayout.
        mediaView.setLayoutParams(fbParams);

        if (adPlaceBean.getShowTime() == 0) {
            adNativeClose.setVisibility(View.VISIBLE);
            int closeSize = ConvertUtils.dp2px(adPlaceBean.getShowCloseSize());
            GradientDrawable drawable = (GradientDrawable) adNativeClose.getBackground();
            int parseColor = Color.parseColor(adPlaceBean.getBackGroundColor());
            drawable.setColor(parseColor);
            // The close button is a square of the configured size.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(closeSize, closeSize);
            adNativeClose.setLayoutParams(lp);
            adNativeClose.setOnClickListener(closeCallback);
        } else {
            adNativeSkip.setVisibility(View.VISIBLE);
            int closeSize = ConvertUtils.dp2px(adPlaceBean.getShowCloseSize());
            GradientDrawable drawable = (GradientDrawable) adNativeSkip.getBackground();
            int parseColor = Color.parseColor(adPlaceBean.getBackGroundColor());
            drawable.setColor(parseColor);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, closeSize);
            lp.topMargin = SizeUtils.dp2px(2f);
            adNativeSkip.setLayoutParams(lp);

            // Runs the same countdown as startAdSkipCountDown; 3 seconds shows 3, then 2, 1 and 0
            // before the skip text appears.
            int countdownMillis = adPlaceBean.getShowTime() * 1000;
            ValueAnimator valueAnimator = ObjectAnimator.ofInt(countdownMillis, 0);
            valueAnimator.setDuration(countdownMillis);
            adNativeSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Logger.i("click skip btn...");
                }
            });
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    adNativeSkip.setText(R.string.ad_skip_ads_msg);
                    adNativeSkip.setOnClickListener(closeCallback);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int countLeft = (int) animation.getAnimatedValue();
                    adNativeSkip.setText(Utils.getApp().getString(R.string.ad_skip_ads_count_msg, (countLeft / 1000)));
                }
            });
            valueAnimator.start();
        }
    }
}
