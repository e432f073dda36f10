/*
 * Builds request URLs by appending a fixed set of device and app parameters to the caller's query
 * string. The full query is then either encoded with DecodeUtils.xCode into a single "v" parameter
 * or appended in plain form after "?". buildPublicParamRefer adds an optional refer value at the
 * end. The helpers read locale, version code, install time and a cached IP country from SPUtils.
 */
package com.free.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.bean.IpApiBean;
import com.free.base.bean.IpInfo;
import com.free.base.data.BaseManager;
import com.orhanobut.logger.Logger;

public class HttpUtils {

    public static String buildPublicParams(String baseUrl, String queryStr) {
        return buildPublicParams(baseUrl, queryStr, true);
    }

    /**
     * The query string must not start with "?" or end with "&", because each added pair begins
     * with "&". For example, "a=1" becomes "a=1&lang=…&ins_ver=…".
     */
    public static String buildPublicParams(String baseUrl, String queryStr, boolean sign) {
        String uuid = UUIDUtils.getUUIDFromExternalStorage();
        // Values are appended as they are, with no URL encoding. ts is wall-clock milliseconds and
        // dst is milliseconds since boot, so two calls never produce the same URL.
        String queryString = queryStr +
                TextUtils.concat("&lang=", getSysLang(Utils.getApp())) +
                TextUtils.concat("&region=", getSysRegion(Utils.getApp())) +
                TextUtils.concat("&ver=", String.valueOf(getVersionCode(Utils.getApp()))) +
                TextUtils.concat("&pk=", Utils.getApp().getPackageName()) +
                TextUtils.concat("&uuid=", uuid) +
                TextUtils.concat("&country=", BaseManager.getPublicParamCountryCode()) +
                TextUtils.concat("&ts=", String.valueOf(System.currentTimeMillis())) +
                TextUtils.concat("&dst=", String.valueOf(SystemClock.elapsedRealtime())) +
                TextUtils.concat("&firstInstallTime=", String.valueOf(getFirstInstallTime())) +
                TextUtils.concat("&ins_ver=", String.valueOf(BaseManager.getInsVer()));
        String url;
        if (sign) {
            // The whole query, timestamps included, becomes hex twice its UTF-8 byte length. The
            // receiver has to reverse it the way yCode does. The plain query is still written to
            // the log.
            url = baseUrl + "?v=" + DecodeUtils.xCode(queryString);
            Logger.i("url encode = " + url + "\nqueryString = " + queryString);
        } else {
            url = baseUrl + "?" + queryString;
            Logger.i("url = " + url);
        }
        return url;
    }

    public static String buildPublicParamRefer(String baseUrl, String queryStr) {
        return buildPublicParamRefer(baseUrl, queryStr, true);
    }

    /**
     * It appends the same parameters as buildPublicParams in the same order, so a change to one
     * list belongs in the other.
     */
    public static String buildPublicParamRefer(String baseUrl, String queryStr, boolean sign) {
        String uuid = UUIDUtils.getUUIDFromExternalStorage();
        StringBuilder sb = new StringBuilder();
        sb.append(queryStr);
        sb.append(TextUtils.concat("&lang=", getSysLang(Utils.getApp())));
        sb.append(TextUtils.concat("&region=", getSysRegion(Utils.getApp())));
        sb.append(TextUtils.concat("&ver=", String.valueOf(getVersionCode(Utils.getApp()))));
        sb.append(TextUtils.concat("&pk=", Utils.getApp().getPackageName()));
        sb.append(TextUtils.concat("&uuid=", uuid));
        sb.append(TextUtils.concat("&country=", BaseManager.getPublicParamCountryCode()));
        sb.append(TextUtils.concat("&ts=", String.valueOf(System.currentTimeMillis())));
        sb.append(TextUtils.concat("&dst=", String.valueOf(SystemClock.elapsedRealtime())));
        sb.append(TextUtils.concat("&firstInstallTime=", String.valueOf(getFirstInstallTime())));
        sb.append(TextUtils.concat("&ins_ver=", String.valueOf(BaseManager.getInsVer())));
        // refer goes last, and only when it is non-empty, so there is never an empty "&refer=".
        String refer = BaseManager.getAdParamRefer();
        if (!TextUtils.isEmpty(refer)) {
            sb.append(TextUtils.concat("&refer=", refer));
        }

        String queryString = sb.toString();
        String url;
        if (sign) {
            url = baseUrl + "?v=" + DecodeUtils.xCode(queryString);
            Logger.i("url encode = " + url + "\nqueryString = " + queryString);
        } else {
            url = baseUrl + "?" + queryString;
            Logger.i("url = " + url);
        }
        return url;
    }

    /**
     * Reads the resources' configuration locale, not Locale.getDefault. It returns a language code
     * such as "en".
     */
    public static String getSysLang(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.locale.getLanguage();
    }

    public static String getSysRegion(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.locale.getCountry();
    }

    public static int getVersionCode(Context context) {
        int version = -1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the version code comes from AppUtils instead, so the
            // initial -1 is always overwritten.
            version = AppUtils.getAppVersionCode();
        }
        return version;
    }


    public static String getIpCountryCode() {
        try {
            // Uses whichever cached IP lookup was stored more recently. On equal timestamps,
            // including when both are missing, the ip-api entry is used. If the chosen entry is
            // empty, the other entry is not tried, and the method returns null.
            if (SPUtils.getInstance().getLong("key_ip_info_timestamp") >
                    SPUtils.getInstance().getLong("key_ip_api_info_timestamp")) {
                String ipInfoJson = SPUtils.getInstance().getString("key_ip_info");
                if (!TextUtils.isEmpty(ipInfoJson)) {
                    IpInfo ipInfo = JSON.parseObject(ipInfoJson, IpInfo.class);
                    return ipInfo.getCountry();
                }
            } else {
                String ipApiInfoJson = SPUtils.getInstance().getString("key_ip_api_info");
                if (!TextUtils.isEmpty(ipApiInfoJson)) {
                    IpApiBean ipApiBean = JSON.parseObject(ipApiInfoJson, IpApiBean.class);
                    return ipApiBean.getCountryCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long getFirstInstallTime() {
        return getFirstInstallTime(Utils.getApp(), AppUtils.getAppPackageName());
    }

    public static long getFirstInstallTime(Context context, String packageName) {
        // Stays -1 when the package lookup throws. Otherwise it is the install time in
        // milliseconds since the epoch.
        long firstInstallTime = -1;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            firstInstallTime = pi.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }
}
