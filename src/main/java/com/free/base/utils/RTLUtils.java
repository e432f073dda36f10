/*
 * Reports whether the default locale lays text right to left, as Arabic does. Before API 17, which
 * lacks getLayoutDirectionFromLocale, it always returns false.
 */
package com.free.base.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public class RTLUtils {

    public static boolean isRtl() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())==View.LAYOUT_DIRECTION_RTL;

        }else {
            return false;
        }
    }

}
