/*
 * Subclasses the tab layout library's CommonTabLayout without adding behaviour; each constructor
 * passes its context, attributes and default style straight to the matching super constructor, so
 * layouts can inflate it.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.CommonTabLayout;

/**
 * The app's tab bar, a CommonTabLayout used from layouts.
 */
public class MyCommonTabLayout extends CommonTabLayout {

    public MyCommonTabLayout(Context context) {
        super(context);
    }

    public MyCommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
