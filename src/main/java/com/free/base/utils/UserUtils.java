/*
 * Resolves a country code for the user through a chain of fallbacks: SIM country, a code saved
 * after phone verification, the country from stored IP lookup results, and finally the system
 * locale. getIpCountryCode picks whichever of two cached IP lookup records is newer and parses it
 * with fastjson.
 */
package com.free.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.bean.IpApiBean;
import com.free.base.bean.IpInfo;

/**
 * 工具类
 */
public class UserUtils {

    //国家代码：US，AU，SG，DE
    public static String getSimDefaultCountryCode() {
        // Debug builds always report the United States, skipping every lookup below.
        if (AppUtils.isAppDebug()) {
            return "US";
        }
        String result = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // getSimCountryIso gives a lowercase ISO code, or an empty string without a SIM,
                // which falls through to the next source.
                result = telephonyManager.getSimCountryIso().toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (TextUtils.isEmpty(result)) {
            result = SPUtils.getInstance().getString("key_country_code_by_verified_phone");
        }

        if (TextUtils.isEmpty(result)) {
            result = getIpCountryCode();
        }
        if (TextUtils.isEmpty(result)) {
            result = Resources.getSystem().getConfiguration().locale.getCountry().toUpperCase();
        }
        return result;
    }

    public static String getIpCountryCode() {
        String ipCountry = null;
        try {
            // Uses the ip-info record only when its timestamp is strictly newer; equal timestamps,
            // including neither being stored, use the ip-api record.
            if (SPUtils.getInstance().getLong("key_ip_info_timestamp") >
                    SPUtils.getInstance().getLong("key_ip_api_info_timestamp")) {
                String jsonStr = SPUtils.getInstance().getString("key_ip_info");
                if (!TextUtils.isEmpty(jsonStr)) {
                    IpInfo ipInfo = JSON.parseObject(jsonStr, IpInfo.class);
                    // Unlike the SIM and locale paths, this value is returned as stored, without
                    // upper-casing.
                    ipCountry = ipInfo.getCountry();
                }
            } else {
                String jsonStr = SPUtils.getInstance().getString("key_ip_api_info");
                if (!TextUtils.isEmpty(jsonStr)) {
                    IpApiBean ipApiBean = JSON.parseObject(jsonStr, IpApiBean.class);
                    ipCountry = ipApiBean.getCountryCode();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipCountry;
    }
}
