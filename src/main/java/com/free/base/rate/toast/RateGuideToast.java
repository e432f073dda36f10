/*
 * Sends the user to rate an app in the Google Play Store. When the explicit Play Store launch
 * succeeds, it also shows a full-screen toast with a rising guide animation. fiveStarsGuideClick
 * tries that explicit launch first and on success posts a RateGuideToast 1.2 s later; otherwise
 * goToAppMarket tries any handler of the market URI and then the web page. show() attaches the
 * inflated view, shows the toast and starts a ValueAnimator that fades, scales and lifts the inner
 * translation layout. cancel() stops that animator before cancelling the toast.
 */
package com.free.base.rate.toast;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import com.free.base.R;

public class RateGuideToast extends Toast {
    private final Context mContext;

    private final View mCustomView;
    private final ViewGroup mTranslateLayout;
    Interpolator mInterpolator;

    private ValueAnimator mValueAnim;

    public RateGuideToast(Context context) {
        super(context);

        mContext = context;
        mCustomView =
                LayoutInflater.from(context).inflate(R.layout.rate_gp_tip_toast_layout, null);
        mTranslateLayout = mCustomView.findViewById(R.id.rate_translation_layout);
        mInterpolator = new AccelerateDecelerateInterpolator();
        // FILL gravity lets the custom view cover the whole window, and the long duration keeps
        // the toast up while the animation plays.
        setGravity(Gravity.FILL, 0, 0);
        setDuration(Toast.LENGTH_LONG);
    }

    public static void fiveStarsGuideClick(Context context, String pkg) {
        // The guide toast only appears when the explicit Play Store launch did not throw; the
        // fallback path shows none.
        if (showPlayStore(context, pkg)) {
            showRateGuideAnimation(context);
        } else {
            goToAppMarket(context, pkg);
        }
    }

    public static void goToAppMarket(Context context, String pkg) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException anfe) {
            // The fallback goes through startActivity, so if nothing handles the web URL the
            // failure is swallowed.
            startActivity(context, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    public static boolean showPlayStore(Context context, String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClassName("com.android.vending",
                "com.google.android.finsky.activities.MainActivity");
        intent.setData(Uri.parse("market://details?id=" + pkg));
        return startActivity(context, intent);
    }

    private static void showRateGuideAnimation(final Context context) {
        if (context == null) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread. The 1200 ms delay lets the store page come up before
        // the toast.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new RateGuideToast(context).show();
            }
        }, 1200);
    }

    /**
     * Returns false instead of throwing when the launch fails for any reason.
     */
    public static boolean startActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void cancel() {
        // Stops the animator before the toast is hidden, so updates do not keep running against
        // the view.
        if (mValueAnim != null) {
            mValueAnim.cancel();
        }
        mValueAnim = null;
        super.cancel();
    }

    public void setCustomView() {
        super.setView(mCustomView);
    }

    @Override
    public void show() {
        // The custom view is set on every show, just before the base class shows it.
        setCustomView();
        super.show();
        showAnimation();
    }


    /**
     * 提示信息上移动画
     */
    public void showAnimation() {
        WindowManager winMgr =
                (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        @SuppressWarnings("deprecation")
        final int toastHeight = winMgr.getDefaultDisplay().getHeight() / 2;
        @SuppressWarnings("deprecation")
        int offsetY = toastHeight + (winMgr.getDefaultDisplay().getHeight() / 4)
                - (winMgr.getDefaultDisplay().getHeight() / 4); // 从下面出现

        if (mValueAnim != null && mValueAnim.isRunning()) {
            mValueAnim.cancel();
        }

        // One pass maps value 0..1 over 1500 ms. With repeat count 1 and RESTART, the whole effect
        // plays twice, 3000 ms in all.
        mValueAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        mValueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float alpha = 1, scale = 1;

                // From 0 to 0.25, alpha rises from 0 to 1 while scale shrinks from 1.5 to 1.
                // Between 0.25 and 0.75 both stay at 1, and from 0.75 to 1 alpha falls back to 0.
                if (value <= 0.25) { // 淡入并缩回原大小
                    alpha = value * 4;
                    scale = 1.5f - alpha * 0.5f;
                }
                if (value >= 0.75) { // 淡出
                    alpha = (1 - value) * 4;
                }

                // The lift starts at value 0.25, is rescaled to 0..1 over the rest of the pass,
                // and is then eased. At value 0.625, v is 0.5 and the accelerate-decelerate curve
                // gives 0.5, so with offsetY 960 the layout moves up 480 pixels.
                float v = (float) Math.max(value - 0.25, 0) / 0.75f;
                final int offsetValue = (int) (mInterpolator.getInterpolation(v) * offsetY);

                mTranslateLayout.setAlpha(alpha);
                mTranslateLayout.setScaleX(scale);
                mTranslateLayout.setScaleY(scale);
                mTranslateLayout.setTranslationY(-offsetValue);
            }
        });

        mValueAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mValueAnim.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

        mValueAnim.setDuration(1500); // 动画效果时长
        mValueAnim.setRepeatCount(1); // 设置动画重复次数
        mValueAnim.setRepeatMode(ValueAnimator.RESTART);
        mValueAnim.setInterpolator(new LinearInterpolator());
        mValueAnim.start();
    }
}
