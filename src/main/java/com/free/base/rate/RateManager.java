/*
 * Decides when the rating prompt may appear and sends the user to rate or to give feedback. All
 * state lives in RatePrefUtils: a good-rating flag, a running count of show attempts, a mask flag
 * with the attempt count at which it was set, and a last-show time with a per-day count. A good
 * rating blocks the prompt for good, while masking blocks it for 20 attempts and is then cleared
 * by checkIfShowRateTipsFast itself. updateRateTryAndShowTimes advances the attempt count that
 * masking is measured against.
 */
package com.free.base.rate;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.rate.toast.RateGuideToast;
import com.orhanobut.logger.Logger;

public class RateManager {

    /**
     * 快速检查评论提示显示
     *
     * @return true 可以显示
     */
    public static boolean checkIfShowRateTipsFast() {
        // A stored good rating overrides every other check.
        if (RatePrefUtils.checkIfRateGood()) {
            return false;
        }
        // Example: if the mask was set when the attempt count was 7, counts 7 through 26 return
        // false, and at 27 the mask is cleared and true is returned.
        boolean isMasked = RatePrefUtils.isMask();
        int rateTryShowTimes = RatePrefUtils.getRateTryShowTimes();
        long maskStartTimes = RatePrefUtils.getMaskStartTimes();
        // 如果评论被屏蔽，需要超过 屏蔽开始时间20次之后才能再次展示
        if (isMasked && rateTryShowTimes < maskStartTimes + 20) {
            return false;
        } else {
            // This branch clears the mask even when it was not set, so every true result leaves
            // the mask off.
            RatePrefUtils.setMask(false);
            return true;
        }
    }

    /**
     * 检查今天是否展示过,并累加次数
     */
    public static void updateRateTryAndShowTimes() {
        // The attempt counter rises on every call, whatever the day logic below decides.
        RatePrefUtils.addRateTryShowTimes();
        // The previous time is read before it is overwritten, because the span below must compare
        // against the earlier show.
        long lastShowTime = RatePrefUtils.getLastShowTime();
        RatePrefUtils.setLastShowTime(System.currentTimeMillis());
        // On a first call (stored time 0) or a gap under 24 whole hours, today's count goes up by
        // one. On a gap of 24 hours or more, it is set back to 0, so that call itself is not
        // counted.
        long timeSpanByNow = TimeUtils.getTimeSpan(System.currentTimeMillis(), lastShowTime, TimeConstants.HOUR);
        // 如果当前时间与上次展示时间大于24小时就重置当前次数
        // 否则将当前次数+1
        if (lastShowTime == 0 || timeSpanByNow < 24) {
            RatePrefUtils.addTodayRateShowTimes();
        } else {
            RatePrefUtils.setTodayRateShowTimes(0);
        }
    }


    /**
     * 保存为被屏蔽状态
     */
    public static void setMask() {
        RatePrefUtils.setMask(true);
        // Storing the current attempt count as the mask start is what lets checkIfShowRateTipsFast
        // measure the 20-attempt block from this moment.
        RatePrefUtils.setMaskStartTimes(RatePrefUtils.getRateTryShowTimes());
    }

    /**
     * 保存为被好评状态
     */
    public static void setGoodRate() {
        RatePrefUtils.setHasRateGood();
    }

    /**
     * 评论
     */
    public static void openRating(Context context) {
        // Delegates to RateGuideToast with this app's package name.
        RateGuideToast.fiveStarsGuideClick(context, AppUtils.getAppPackageName());
    }

    public static void jumpPlayStore(Context context) {
        String playPkgName = AppUtils.getAppPackageName();
        try {
            // The Play Store app's market scheme is tried first; if no app handles it, the web
            // listing opens instead, and an exception from that second start reaches the caller.
            // NEW_TASK lets a non-Activity context start either one.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://"
                            + "details?id=" + playPkgName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://" + "play.google.com/store/apps/"
                            + "details?id=" + playPkgName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void openSendMailPage(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The rfc822 type narrows the chooser to apps that handle mail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});//设置邮件地址
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.free.base.R.string.feedback));//设置邮件标题
        String str;
        AppUtils.AppInfo appInfo = AppUtils.getAppInfo();
        // The body starts with two blank lines and the hint text, followed by version and device
        // details for diagnosing the report.
        String temp = "\n\n" + context.getString(com.free.base.R.string.rate_feedback_edit_hint);
        str = temp + "\nVersionCode : " + appInfo.getVersionCode()
                + "\nVersionName : " + appInfo.getVersionName()
                + "\nDevice Manufacturer: " + DeviceUtils.getManufacturer()
                + "\nDevice Brand/Model: " + DeviceUtils.getModel()
                + "\nSystem Version: " + Build.VERSION.RELEASE;
        Logger.d("str = " + str);
        intent.putExtra(Intent.EXTRA_TEXT, str);
        // Resolution is checked against the application's package manager; with no mail app, a
        // toast appears instead of the chooser.
        if (intent.resolveActivity(Utils.getApp().getPackageManager()) != null) {
            Intent chooser = Intent.createChooser(intent, context.getString(com.free.base.R.string.feedback));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } else {
            Toast.makeText(context, "Operation failed.", Toast.LENGTH_SHORT).show();
        }
    }
}
