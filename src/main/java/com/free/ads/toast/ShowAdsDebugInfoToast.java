/*
 * Builds a short toast that shows debug details of one ad: app name, ad place id, source name,
 * placement id and a format label chosen from the ad's runtime class. The state argument decides
 * which extra rows appear and where the toast sits. With state 1 or 2 it shows start, finish and
 * elapsed load time rows. With state 2 and a non-empty errorMsg it also shows that message.
 * Gravity is top for 0, center for 1 and bottom for any other value. ToastHelper creates and shows
 * these toasts.
 */
package com.free.ads.toast;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.free.ads.R;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobAdvanceAd;
import com.free.ads.bean.AdmobIntAd;
import com.free.ads.bean.AdmobRewardAd;
import com.free.ads.bean.FbIntAd;
import com.free.ads.bean.FbNativeAd;

public class ShowAdsDebugInfoToast extends Toast {


    /**
     * The layout is inflated with the application context and a null parent, so its root layout
     * attributes are not resolved against any parent; the finished view is handed over by setView
     * below.
     */
    public ShowAdsDebugInfoToast(AdObject ad, int state, String errorMsg) {
        super(Utils.getApp());
        LayoutInflater inflater = LayoutInflater.from(Utils.getApp());
        View view = inflater.inflate(R.layout.ad_debug_toast_view, null);

        TextView appName = view.findViewById(R.id.ad_debug_app_name);
        appName.setText(Utils.getApp().getString(R.string.ad_debug_ad_app_name, AppUtils.getAppName()));

        TextView adPlaceId = view.findViewById(R.id.ad_debug_ad_place_id);
        adPlaceId.setText(Utils.getApp().getString(R.string.ad_debug_ad_place_id, ad.getAdPlaceId()));

        TextView adSource = view.findViewById(R.id.ad_debug_ad_source);
        adSource.setText(Utils.getApp().getString(R.string.ad_debug_ad_source, ad.getSourceName()));

        TextView adPlacementId = view.findViewById(R.id.ad_debug_ad_placement_id);
        adPlacementId.setText(Utils.getApp().getString(R.string.ad_debug_ad_placement_id, ad.getAdPlacementId()));

        TextView adFormat = view.findViewById(R.id.ad_debug_ad_format);
        // The instanceof checks run in this order and the first match wins; an ad that is none of
        // the five listed types gets the "Unknown Format" label.
        if (ad instanceof AdmobIntAd) {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Admob Int"));
        } else if (ad instanceof FbIntAd) {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Fb Int"));
        } else
            if (ad instanceof FbNativeAd) {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Fb Native"));
        } else if (ad instanceof AdmobAdvanceAd) {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Admob Advance"));
        } else if (ad instanceof AdmobRewardAd) {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Admob Reward"));
        } else {
            adFormat.setText(Utils.getApp().getString(R.string.ad_debug_ad_format, "Unknown Format"));
        }

        // For state 0, or any value other than 1 and 2, the three time rows keep whatever
        // visibility the layout gives them.
        if (state == 2 || state == 1) {
            //有开始和结束加载时间
            TextView adStartLoadTime = view.findViewById(R.id.ad_debug_ad_start_load_time);
            adStartLoadTime.setVisibility(View.VISIBLE);
            adStartLoadTime.setText(Utils.getApp().getString(R.string.ad_debug_ad_start_load_time, TimeUtils.millis2String(ad.getStartLoadTime())));

            TextView adFinishLoadTime = view.findViewById(R.id.ad_debug_ad_finish_load_time);
            adFinishLoadTime.setVisibility(View.VISIBLE);
            adFinishLoadTime.setText(Utils.getApp().getString(R.string.ad_debug_ad_finish_load_time, TimeUtils.millis2String(ad.getLoadFinishTime())));

            TextView adLoadTime = view.findViewById(R.id.ad_debug_ad_load_consume_time);
            adLoadTime.setVisibility(View.VISIBLE);
            // The elapsed row passes the start time and then the finish time to getTimeSpan with
            // seconds as the unit, so it shows a span in whole seconds rather than milliseconds.
            adLoadTime.setText(Utils.getApp().getString(R.string.ad_debug_ad_consume_time, TimeUtils.getTimeSpan(ad.getStartLoadTime(), ad.getLoadFinishTime(), TimeConstants.SEC)));

        }

        // The error row needs both state 2 and some text: with state 1 the message is ignored, and
        // a null or empty message leaves the row untouched.
        if (state == 2 && !TextUtils.isEmpty(errorMsg)) {
            TextView errorText = view.findViewById(R.id.ad_debug_ad_error_msg);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
        }

        setView(view);
        // Example: state 2 puts the toast at the bottom, and state 5 also lands at the bottom,
        // with no time rows and no error row.
        if (state == 0) {
            setGravity(Gravity.TOP, 0, 0);
        } else if(state == 1){
            setGravity(Gravity.CENTER, 0, 0);
        }else{
            setGravity(Gravity.BOTTOM, 0, 0);
        }
        setDuration(Toast.LENGTH_SHORT);
    }
}
