/*
 * Reads and writes a view's layout-param width, and requests a layout after writing. @Keep stops
 * code shrinking from removing or renaming either accessor.
 */
package com.free.base.view;

import android.view.View;

import androidx.annotation.Keep;

public class ViewWrapper {

    private View mTarget;

    public ViewWrapper(View target) {
        mTarget = target;
    }

    @Keep
    public int getWidth() {
        return mTarget.getLayoutParams().width;
    }

    @Keep
    public void setWidth(int width) {
        mTarget.getLayoutParams().width = width;
        mTarget.requestLayout();
    }
}
