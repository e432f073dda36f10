/*
 * Shows a rating prompt as an AlertDialog whose custom view holds a rating bar and a dot that is
 * animated toward the bar's right end again and again. onCreateDialog inflates the view, wires the
 * rating and root-click listeners, records a show through RateManager and posts a DotAnimRunnable
 * on a static Handler 400 ms later. Each run measures both views and starts a RateAnimUtils
 * animator set. When the set ends, the run reposts the runnable held in the static field after 300
 * ms, unless the static flags say the user tapped or the dialog was destroyed. Picking a star
 * count hands off to RateManager and dismisses the dialog.
 */
package com.free.base.rate.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.free.base.R;
import com.free.base.rate.RateManager;
import com.free.base.rate.utils.RateAnimUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * 评分窗口
 */
public class RateDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = RateDialog.class.getSimpleName();

    /**
     * Static, so one queue is shared by every RateDialog; clearing it with
     * removeCallbacksAndMessages(null) also drops a loop left by any earlier dialog.
     */
    private static Handler handler = new Handler();
    /**
     * Holds the runnable made by the latest onCreateDialog. End listeners repost this field, not
     * their own instance, so an older loop still in flight hands over to the newest dialog's
     * views.
     */
    private static Runnable dotAnimRunnable;

    private View rateDot;
    private RatingBar ratingBar;

    /**
     * Both flags are static and shared by all instances. Both are cleared for each new dialog.
     */
    private static boolean clickSomething;
    private static boolean isDestroy;

    public static RateDialog newInstance() {
        return newInstance(null);
    }

    public static RateDialog newInstance(@Nullable Fragment targetFragment) {
        RateDialog rateDialog = new RateDialog();
        Bundle args = new Bundle();
        rateDialog.setArguments(args);
        if (targetFragment != null) {
            // Request code 0 is used, and a target is only attached when one is given, so
            // newInstance() leaves none.
            rateDialog.setTargetFragment(targetFragment, 0);
        }
        return rateDialog;
    }

    @SuppressLint("InflateParams")
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {
        // Cleared so the dot loop started below keeps repeating until this dialog is tapped or
        // destroyed.
        isDestroy = false;
        clickSomething = false;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.rate_dialog_fragment_layout, null);

        rateDot = dialogView.findViewById(R.id.rate_dot);

        ratingBar = dialogView.findViewById(R.id.rate_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float rating,
                                        final boolean fromUser) {
                if (fromUser) {
                    clickSomething = true;
                    Logger.i("rating = " + rating);
                    // The float is truncated, so a value such as 4.5 becomes 4 and takes the
                    // non-five branch.
                    openRatingAction((int) rating);
                }
            }
        });

        TextView rateStarTitleText = dialogView.findViewById(R.id.rate_star_title_text);
        rateStarTitleText.setText(getString(R.string.rate_us_title, AppUtils.getAppName()));

        // A tap anywhere on the dialog's root goes to onClick, which stops the dot loop at its
        // next animation end.
        dialogView.setOnClickListener(this);

        // Runs on every dialog creation, including recreation after a configuration change.
        RateManager.updateRateTryAndShowTimes();

        dotAnimRunnable = new DotAnimRunnable(rateDot, ratingBar);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dotAnimRunnable, 400);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);

        AlertDialog dialog = builder.create();
        // A failure here, for example a null window, is only printed and the default background
        // stays.
        try {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rate_background_transparent);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on each start, once the dialog window exists.
        getDialog().getWindow().setWindowAnimations(R.style.animation_slide_from_right);
    }

    @Override
    public void onDestroy() {
        isDestroy = true;
        // Drops a pending repost. An animation already running still reaches its end listener,
        // which sees isDestroy and stops.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only exactly 5 opens the store rating and marks a good rate; 0 to 4 mark the mask and open
     * the mail page. The dialog is dismissed in both cases.
     */
    private void openRatingAction(int ratingValue) {
        if (ratingValue == 5) {
            RateManager.openRating(getActivity());
            RateManager.setGoodRate();
        } else {
            RateManager.setMask();
            RateManager.openSendMailPage(getActivity());
        }
        dismiss();
    }

    @Override
    public void onClick(final View v) {
        clickSomething = true;
    }

    private static class DotAnimRunnable implements Runnable {

        private final WeakReference<View> rateDotReference;
        private final WeakReference<RatingBar> ratingBarReference;

        public DotAnimRunnable(View rateDot, RatingBar ratingBar) {
            rateDotReference = new WeakReference<>(rateDot);
            ratingBarReference = new WeakReference<>(ratingBar);
        }

        @Override
        public void run() {
            try {
                View rateDot = rateDotReference.get();
                // The weak references let the views be collected after the dialog goes; a cleared
                // reference ends the loop without reposting.
                if (rateDot == null) {
                    return;
                }
                Rect dotRect = new Rect();
                rateDot.getGlobalVisibleRect(dotRect);

                RatingBar ratingBar = ratingBarReference.get();
                if (ratingBar == null) {
                    return;
                }
                Rect ratingRect = new Rect();
                ratingBar.getGlobalVisibleRect(ratingRect);
                // The target is a tenth of the bar's width in from its right edge, at its vertical
                // centre. For a bar from x 100 to 600, offset is 50 and targetX is 550; a dot
                // centred at x 700 gives deltaX 150.
                int offset = (int) ((ratingRect.right - ratingRect.left) / 10.0);
                int targetX = ratingRect.right - offset;
                int targetY = ratingRect.centerY();

                int deltaX = dotRect.centerX() - targetX;
                int deltaY = dotRect.centerY() - targetY;

                rateDot.setVisibility(View.VISIBLE);
                AnimatorSet animatorSet = RateAnimUtils.dotAnimatorSet(rateDot, deltaX, deltaY);
                if (animatorSet != null) {
                    // cancel() before start() stops the set first if it was already running.
                    animatorSet.cancel();
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(final Animator animation) {
                            super.onAnimationEnd(animation);
                            if (clickSomething || isDestroy) {
                                // user click rate bar or user open other fragment
                                handler.removeCallbacksAndMessages(null);
                            } else {
                                View rateDot = rateDotReference.get();
                                if (rateDot == null) {
                                    return;
                                }
                                rateDot.setVisibility(View.INVISIBLE);
                                // Reposts the static runnable, so the next cycle starts 300 ms
                                // after this one ends, with the dot hidden in between.
                                handler.postDelayed(dotAnimRunnable, 300);
                            }
                        }
                    });
                }
            } catch (Exception ex) {
                // Any exception while measuring or animating is printed, and because nothing is
                // reposted the loop ends there.
                ex.printStackTrace();
            }
        }
    }
}
