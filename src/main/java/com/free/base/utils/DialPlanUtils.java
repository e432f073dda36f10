/*
 * Looks up a DialPlan by country code. Every call parses the dial_plan_simple.json asset again and
 * scans it for the first matching code. The default country comes from a fallback chain: the SIM,
 * then the stored verified-phone code, then BaseManager's IP country, then the system locale.
 */
package com.free.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.bean.DialPlan;
import com.free.base.data.BaseManager;

import java.util.List;

public class DialPlanUtils {

    public static DialPlan getDefaultDialPlan() {
        return getDialPlanByCountryCode(getSimDefaultCountryCode());
    }

    public static DialPlan getDialPlanByCountryCode(String countryCode) {
        List<DialPlan> dialPlans = getAllDialPlan();

        for (DialPlan dialPlan : dialPlans) {
            // TextUtils.equals is null-safe and case-sensitive, so "us" will not match "US". If
            // nothing matches, the method returns null.
            if (TextUtils.equals(countryCode, dialPlan.getCountryCode())) {
                return dialPlan;
            }
        }
        return null;
    }

    public static List<DialPlan> getAllDialPlan() {
        String simpleDialPlan = AssetsUtils.getAssetsString("dial_plan_simple.json");
        return JSON.parseArray(simpleDialPlan, DialPlan.class);
    }

    public static String getSimDefaultCountryCode() {
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // SIM ISO codes are lowercase, so they are uppercased here, for example "us"
                // becomes "US". The surrounding catch keeps the fallbacks reachable if the
                // telephony call throws.
                code = tm.getSimCountryIso().toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each fallback runs only when the previous step gave null or empty. The result can still
        // be empty if the system locale has no country.
        if (TextUtils.isEmpty(code)) {
            code = SPUtils.getInstance().getString("key_country_code_by_verified_phone");
        }
        if (TextUtils.isEmpty(code)) {
            code = BaseManager.getIpCountryCode();
        }
        if (TextUtils.isEmpty(code)) {
            code = Resources.getSystem().getConfiguration().locale.getCountry().toUpperCase();
        }
        return code;
    }
}
