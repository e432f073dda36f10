/*
 * Keeps the rating prompt's state in a private SharedPreferences file named "rate_lib", one key
 * per value, defaulting to false or 0 when unset. Every call looks the file up again. Writes use
 * apply, so they are visible in memory at once and reach disk in the background. The add methods
 * read the current value and write it back plus one.
 */
package com.free.base.rate;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class RatePrefUtils {

    private static SharedPreferences getSP() {
        // The preferences are fetched fresh on each access rather than cached in a field.
        return Utils.getApp().getSharedPreferences("rate_lib", Context.MODE_PRIVATE);
    }

    public static boolean checkIfRateGood() {
        return getSP().getBoolean("has_rate_good_key", false);
    }

    public static void setHasRateGood() {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putBoolean("has_rate_good_key", true);
        editor.apply();
    }

    public static int getRateTryShowTimes() {
        return getSP().getInt("rate_try_show_times_key", 0);
    }

    public static void addRateTryShowTimes() {
        // Read, add one, write back; starting from an unset key, the first call stores 1.
        int rateTryShowTimes = getRateTryShowTimes();
        rateTryShowTimes += 1;
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt("rate_try_show_times_key", rateTryShowTimes);
        editor.apply();
    }
    public static long getLastShowTime() {
       return getSP().getLong("last_show_time_key",0L);
    }

    public static void setLastShowTime(long currentTimeMillis) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putLong("last_show_time_key", currentTimeMillis);
        editor.apply();
    }

    public static boolean isMask() {
        return getSP().getBoolean("is_mask_key", false);
    }

    public static void setMask(boolean isMask) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putBoolean("is_mask_key", isMask);
        editor.apply();
    }

    public static long getMaskStartTimes() {
        // This is stored as a long, although RateManager sets it from the int attempt count.
        return getSP().getLong("mask_start_times_key", 0L);
    }

    public static void setMaskStartTimes(long times) {
        SharedPreferences.Editor editor = getSP().edit();
        editor.putLong("mask_start_times_key", times);
        editor.apply();
    }

    public static void setTodayRateShowTimes(int times) {
        // RateManager sets this to 0 when 24 hours or more have passed since the last show.
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt("today_rate_show_times_key", times);
        editor.apply();
    }

    public static void addTodayRateShowTimes() {
        int todayRateShowTimes = getTodayRateShowTimes();
        todayRateShowTimes += 1;
        SharedPreferences.Editor editor = getSP().edit();
        editor.putInt("today_rate_show_times_key", todayRateShowTimes);
        editor.apply();
    }

    public static int getTodayRateShowTimes() {
        return getSP().getInt("today_rate_show_times_key", 0);
    }
}
