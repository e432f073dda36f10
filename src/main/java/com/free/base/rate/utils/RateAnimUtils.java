/*
 * Builds one AnimatorSet that grows a view out from its resting spot, pulses it, then shrinks it
 * back. All three phases are added with playTogether, and start delays keep them in order: 0–700
 * ms grow and move by (-dx, -dy), 700–1600 ms pulse scale and alpha, 1600–2300 ms shrink and
 * return to zero translation. The caller must call start() on the result.
 */
package com.free.base.rate.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class RateAnimUtils {

    public static AnimatorSet dotAnimatorSet(View view, float dx, float dy) {
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1f).setDuration(700);
        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f).setDuration(700);
        ObjectAnimator translationX1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -dx).setDuration(700);
        ObjectAnimator translationY1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -dy).setDuration(700);

        // The keyframes dip twice and end at 1, so the shrink phase starts from the same scale of
        // 1 that it declares as its first value.
        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0.85f, 0.9f, 0.95f, 1f, 0.95f, 0.9f, 0.85f, 1f).setDuration(900);
        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0.85f, 0.9f, 0.95f, 1f, 0.95f, 0.9f, 0.85f, 1f).setDuration(900);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0.75f, 0.8f, 0.85f, 1f, 0.85f, 0.8f, 0.75f, 1f).setDuration(900);
        scaleX2.setStartDelay(700);
        scaleY2.setStartDelay(700);
        alpha2.setStartDelay(700);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 0f).setDuration(700);
        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f).setDuration(700);
        ObjectAnimator translationX3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -dx, 0).setDuration(700);
        ObjectAnimator translationY3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, -dy, 0).setDuration(700);

        // 1600 is 700 + 900, so the shrink starts exactly when the pulse ends. Any change to a
        // phase duration must also move these delays.
        scaleX3.setStartDelay(1600);
        scaleY3.setStartDelay(1600);
        translationX3.setStartDelay(1600);
        translationY3.setStartDelay(1600);

        AnimatorSet animatorSet = new AnimatorSet();
        // Animators that drive the same property never overlap in time, because their delays and
        // durations don't overlap, so they don't fight over the value.
        animatorSet.playTogether(scaleX1, scaleY1, translationX1, translationY1,
                scaleX2, scaleY2, alpha2,
                scaleX3, scaleY3, translationX3, translationY3);

        return animatorSet;
    }
}
