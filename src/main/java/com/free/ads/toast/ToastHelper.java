package com.free.ads.toast;

import android.widget.Toast;

import com.free.ads.AdsManager;
import com.free.ads.bean.AdObject;

/**
 * Shows at most one ad debug toast at a time, and only while AdsManager reports debug mode.
 */
public class ToastHelper {

    private static Toast sToast;

    /**
     * 显示debug信息的toast,非debug模式直接跳过
     */
    public static void showDebugInfoToast(AdObject ad, int state) {
        showDebugInfoToast(ad, state, null);
    }

    public static void showDebugInfoToast(AdObject ad, int state, String errorMsg) {
        if (!AdsManager.getInstance().isDebugMode()) return;
        // Cancelling the toast held in sToast first keeps rapid calls from queuing toasts one
        // behind another.
        cancelToast();
        sToast = new ShowAdsDebugInfoToast(ad, state, errorMsg);
        sToast.show();
    }

    public static void cancelToast() {
        if (null != sToast) {
            sToast.cancel();
        }
    }
}
