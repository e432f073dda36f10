/*
 * Appends the given suffix to the app package name with no separator, so the caller supplies any
 * leading dot.
 */
package com.free.base.utils;

import com.blankj.utilcode.util.AppUtils;

public class BaseUtils {

    public static String getAppIntentAction(String str) {
        return AppUtils.getAppPackageName() + str;
    }
}
