/*
 * Gets the app's first install time by passing the application context and its own package name to
 * HttpUtils.
 */
package com.free.ads.utils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.utils.HttpUtils;

public class AdParamUtils {

    /**
     * 获取应用程序第一次安装的时间
     */
    public static long getFirstInstallTime() {
        return HttpUtils.getFirstInstallTime(Utils.getApp(), AppUtils.getAppPackageName());
    }
}
