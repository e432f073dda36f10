/*
 * Embeds the same rating prompt as a fragment, using a card layout for layout type 0 or a plain
 * layout for any other value, and runs the same repeating dot animation toward the rating bar.
 * onCreateView wires the listeners, records a show through RateManager and starts the loop on a
 * static Handler; onDestroyView stops it. Choosing a rating does not close anything. When the user
 * comes back, onResume finds clickSomething set, or RateManager saying the tips should no longer
 * show, then hides the root and removes the fragment in a transaction. Once the dot looks too far
 * from the bar's right end, it aims at the left end instead, and a static flag keeps that choice.
 */
package com.free.base.rate.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.AppUtils;
import com.free.base.R;
import com.free.base.rate.RateManager;
import com.free.base.rate.utils.RateAnimUtils;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;

/**
 * 评分入口(卡片、弹窗)
 */
public class RateTipsFragment extends Fragment implements View.OnClickListener {

    /**
     * Read from the "rate_layout_type" argument in onCreate; stays 0 (card layout) when no
     * arguments are set.
     */
    private int layoutType = 0;

    public static RateTipsFragment newInstance(int layoutType) {
        RateTipsFragment fragment = new RateTipsFragment();
        Bundle args = new Bundle();
        args.putInt("rate_layout_type", layoutType);
        fragment.setArguments(args);
        return fragment;
    }

    private View rateRootView;
    private RatingBar ratingBar;
    private View rateDot;

    private static Handler handler = new Handler();
    private static Runnable dotAnimRunnable;
    /**
     * Once a run sets it true, nothing here sets it false, so every later run and every later
     * instance aims at the bar's left end.
     */
    private static boolean rightToLeft;
    /**
     * Not cleared in onCreateView, so a tap or rating seen by one instance also makes later
     * instances remove themselves in onResume.
     */
    private static boolean clickSomething;
    private static boolean isDestroy;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            layoutType = getArguments().getInt("rate_layout_type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        int layoutID = layoutType == 0 ? R.layout.rate_fragment_layout_card : R.layout.rate_fragment_layout;
        View rootView = inflater.inflate(layoutID, container, false);

        rateRootView = rootView.findViewById(R.id.rateRootView);

        rateDot = rootView.findViewById(R.id.rate_dot);

        ratingBar = rootView.findViewById(R.id.rate_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(final RatingBar ratingBar, final float rating,
                                        final boolean fromUser) {
                if (fromUser) {
                    clickSomething = true;
                    Logger.i("rating = " + rating);
                    openRatingAction((int) rating);
                }
            }
        });

        TextView rateStarTitleText = rootView.findViewById(R.id.rate_star_title_text);
        rateStarTitleText.setText(getString(R.string.rate_us_title, AppUtils.getAppName()));

        // A tap on the root sets clickSomething. That stops the dot loop at its next animation end
        // and removes the fragment at the next onResume.
        rootView.setOnClickListener(this);

        RateManager.updateRateTryAndShowTimes();

        // Cleared so the dot loop started below keeps repeating until this view is destroyed.
        isDestroy = false;
        dotAnimRunnable = new DotAnimRunnable(rateDot, ratingBar);
        // The handler and the runnable field are static, so this drops any loop still pending from
        // another instance before this one's starts after 400 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(dotAnimRunnable, 400);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // rateRootView is hidden first so it disappears at once, before the removal transaction is
        // carried out.
        if (!RateManager.checkIfShowRateTipsFast() || clickSomething) {
            rateRootView.setVisibility(View.GONE);
            hideRateTips();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void hideRateTips() {
        FragmentActivity activity = getActivity();
        // Skips removal when the fragment is not attached, since there is then no fragment manager
        // to commit to.
        if (!isAdded() || activity == null) {
            return;
        }
        try {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.fab_slide_in_from_right_slow, R.anim.fab_slide_out_to_left, R.anim.fab_slide_in_from_right, R.anim.fab_slide_out_to_left);
            ft.remove(this);
            // commit() can throw, for example after the activity has saved its state. That is
            // printed, and the fragment stays with only its root hidden.
            ft.commit();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        isDestroy = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Exactly 5 opens the store rating; any lower truncated value opens the mail page. Removal
     * waits for onResume.
     */
    private void openRatingAction(int ratingValue) {
        if (ratingValue == 5) {
            RateManager.openRating(getActivity());
            RateManager.setGoodRate();
        } else {
            RateManager.setMask();
            RateManager.openSendMailPage(getActivity());
        }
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
            View rateDot = rateDotReference.get();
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

            final int ratingRectWidth = ratingRect.right - ratingRect.left;
            // offset is a tenth of the bar width; targetX sits that far inside the right edge, or
            // inside the left edge once rightToLeft is set.
            final int offset = (int) ((ratingRectWidth) / 10.0);
            int targetX;
            if (rightToLeft) {
                targetX = ratingRect.left + offset;
            } else {
                targetX = ratingRect.right - offset;
            }
            int targetY = ratingRect.centerY();

            int deltaX = dotRect.centerX() - targetX;
            int deltaY = dotRect.centerY() - targetY;

            // If the horizontal distance exceeds the bar width, this run and all later ones switch
            // to the left-end target. Example: with a bar from 100 to 600 (width 500, offset 50)
            // and a dot centred at 1200, deltaX to 550 is 650, which is more than 500. So
            // rightToLeft becomes true and deltaX becomes 1200 - 150 = 1050.
            if (Math.abs(deltaX) > ratingRectWidth) {
                rightToLeft = true;
                deltaX = dotRect.centerX() - (ratingRect.left + offset);
            }

            rateDot.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = RateAnimUtils.dotAnimatorSet(rateDot, deltaX, deltaY);
            if (animatorSet != null) {
                animatorSet.cancel();
                animatorSet.start();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        super.onAnimationEnd(animation);
                        // clickSomething is set by ratings or root taps, and isDestroy by
                        // onDestroyView.
                        if (clickSomething || isDestroy) {
                            // user click rate bar or user open other fragment
                            handler.removeCallbacksAndMessages(null);
                        } else {
                            View rateDot = rateDotReference.get();
                            if (rateDot == null) {
                                return;
                            }
                            rateDot.setVisibility(View.INVISIBLE);
                            // Reposts the static field, which belongs to the newest instance.
                            handler.postDelayed(dotAnimRunnable, 300);
                        }
                    }
                });
            }
        }
    }
}
