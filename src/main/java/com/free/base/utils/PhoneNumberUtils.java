/*
 * Formats and checks phone numbers with libphonenumber. The default region comes from a fallback
 * chain: the SIM, then the stored verified-phone code, then the cached IP country, then the system
 * locale. isPossiblePhoneNumber uses BaseManager's calling dial plan instead. The dial plan lookup
 * and IP country helpers here use the same asset and preference keys as DialPlanUtils and
 * HttpUtils, so those keys must change together.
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
import com.free.base.bean.IpApiBean;
import com.free.base.bean.IpInfo;
import com.free.base.data.BaseManager;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PhoneNumberUtils {

    public static String formatPhoneNumber(String phoneNumber) {
        return formatPhoneNumber(phoneNumber, getSimDefaultCountryCode(), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    }

    public static String formatE164PhoneNumber(String phoneNumber) {
        return formatPhoneNumber(phoneNumber, getSimDefaultCountryCode(), PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /**
     * The region is only used for numbers without a leading "+". "2025550123" with "US" formats as
     * "+1 202-555-0123" in INTERNATIONAL format and "+12025550123" in E164. On failure the input
     * is returned unchanged, so the caller can't tell it apart from a formatted result.
     */
    public static String formatPhoneNumber(String phoneNumber, String countryCode, PhoneNumberUtil.PhoneNumberFormat phoneNumberFormat) {
        String returnPhoneNumber = phoneNumber;
        try {
            if (!TextUtils.isEmpty(phoneNumber)) {
                Phonenumber.PhoneNumber phoneNumberObj = PhoneNumberUtil.getInstance().parse(phoneNumber, countryCode);
                returnPhoneNumber = PhoneNumberUtil.getInstance().format(phoneNumberObj, phoneNumberFormat);
            }
        } catch (Exception e) {
            // Only the number is logged. The exception is dropped.
            Logger.i("phoneNumber format exception = " + phoneNumber);
        }
        return returnPhoneNumber;
    }

    public static String getSimDefaultCountryCode() {
        String code = null;
        try {
            TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                code = tm.getSimCountryIso().toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(code)) {
            code = SPUtils.getInstance().getString("key_country_code_by_verified_phone");
        }
        if (TextUtils.isEmpty(code)) {
            // Unlike DialPlanUtils, the IP country comes from this class's own SPUtils reader, not
            // from BaseManager.
            code = getIpCountryCode();
        }
        if (TextUtils.isEmpty(code)) {
            code = Resources.getSystem().getConfiguration().locale.getCountry().toUpperCase();
        }
        return code;
    }

    public static boolean isPossiblePhoneNumber(String numberStr) {
        if (!TextUtils.isEmpty(numberStr)) {
            try {
                // Validation follows the calling dial plan's country, not the SIM. If there is no
                // plan, the method returns false. isPossibleNumber checks only the length rules
                // for that region. A NumberParseException gives false, but other runtime
                // exceptions propagate.
                DialPlan dialPlan = BaseManager.getInstance().getCallingDialPlan();
                if (dialPlan != null) {
                    Phonenumber.PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse(numberStr, dialPlan.getCountryCode());
                    if (phoneNumber != null) {
                        return PhoneNumberUtil.getInstance().isPossibleNumber(phoneNumber);
                    }
                }
            } catch (NumberParseException e) {
            }
        }
        return false;
    }

    public static DialPlan getDefaultDialPlan() {
        return getDialPlanByCountryCode(getSimDefaultCountryCode());
    }

    /**
     * Re-reads and parses the JSON asset on every call. The first plan whose code matches
     * case-sensitively is returned, or null.
     */
    public static DialPlan getDialPlanByCountryCode(String countryCode) {
        List<DialPlan> dialPlans = getAllDialPlan();

        for (DialPlan dialPlan : dialPlans) {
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

    public static String getIpCountryCode() {
        try {
            // Applies the same choice between the two cached lookups as
            // HttpUtils.getIpCountryCode. The later timestamp wins, and a tie goes to the ip-api
            // entry.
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
}
