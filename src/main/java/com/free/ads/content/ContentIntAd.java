/*
 * Full-screen activity that shows an in-house content ad. It displays a big image, icon, title and
 * description from the ContentAdsBean passed in the launching Intent, together with the host app's
 * own name and icon. Tapping the ad layout opens the advertised package's store page. The close
 * button, or the back key once 300 ms have passed, finishes the activity. onDestroy clears
 * AdsManager's showing-content-ad flag, so the flag is reset however the screen ends.
 */
package com.free.ads.content;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.ads.bean.ContentAdsBean;
import com.free.ads.config.AdPlaceBean;
import com.squareup.picasso.Picasso;

public class ContentIntAd extends AppCompatActivity implements View.OnClickListener {

    private ContentAdsBean contentAdsBean;

    ImageView audienceNativeAdMedia;
    ImageView audienceNativeAdIcon;
    TextView audienceNativeAdTitle;
    TextView audienceNativeAdBody;
    RelativeLayout audienceNativeAdLayout;
    private long createTime;
    /**
     * Read from the extra content_app_status_key, defaulting to 0. Only 0 makes the close button
     * visible; other values leave the visibility set in the layout.
     */
    private int appStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_self_content_native_layout);
        Intent intent = getIntent();
        // Without an intent or a bean there is nothing to show, so the activity closes before
        // initViews, which would otherwise dereference a null contentAdsBean.
        if (intent == null) {
            finishActivity();
            return;
        }
        appStatus = intent.getIntExtra("content_app_status_key", 0);
        contentAdsBean = intent.getParcelableExtra("content_ads_key");
        if (contentAdsBean == null) {
            finishActivity();
            return;
        }

        intent.getBooleanExtra("content_go_home", false);

        initViews();
        // Start of the 300 ms window in which onBackPressed ignores the back key.
        createTime = System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        // Runs on every exit path, including the early finish in onCreate and the finish in
        // initViews' catch block.
        AdsManager.getInstance().setShowingContentAd(false);
        super.onDestroy();
    }

    private void initViews() {
        try {
            View close = findViewById(R.id.ad_native_close);
            close.setOnClickListener(this);
            if (appStatus == 0) {
                close.setVisibility(View.VISIBLE);
            }
            //设置关闭按钮背景颜色
            AdPlaceBean adPlaceBeanById = AdsManager.getInstance().getAdPlaceBeanById(AdPlaceBean.TYPE_VPN_QIDONG);
            if (adPlaceBeanById != null)
                ((GradientDrawable) close.getBackground()).setColor(Color.parseColor(adPlaceBeanById.getBackGroundColor()));

            audienceNativeAdMedia = findViewById(R.id.ad_native_media_view);
            audienceNativeAdIcon = findViewById(R.id.ad_native_icon);
            // Picasso loads both images asynchronously, so the screen may appear before they
            // arrive.
            Picasso.with(this).load(contentAdsBean.getBigImage()).into(audienceNativeAdMedia);
            Picasso.with(this).load(contentAdsBean.getIcon()).into(audienceNativeAdIcon);

            audienceNativeAdTitle = findViewById(R.id.ad_native_title);
            audienceNativeAdBody = findViewById(R.id.ad_native_body);

            audienceNativeAdTitle.setText(contentAdsBean.getTitle());
            audienceNativeAdBody.setText(contentAdsBean.getDesc());

            audienceNativeAdLayout = findViewById(R.id.ad_native_layout);
            audienceNativeAdLayout.setOnClickListener(this);

            //app 名字 和icon
            ((TextView) findViewById(R.id.ad_native_app_name)).setText(AppUtils.getAppName());
            ((ImageView) findViewById(R.id.ad_native_app_icon)).setImageDrawable(AppUtils.getAppIcon());
        } catch (Exception e) {
            // Any failure while binding views closes the ad rather than leaving a half-filled
            // screen.
            e.printStackTrace();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ad_native_close) {
            finishActivity();
        } else {
            // Only the close button and the ad layout have this listener, so every other click
            // opens the store. It uses the application context, which is why jumpPlayStore adds
            // FLAG_ACTIVITY_NEW_TASK.
            jumpPlayStore(Utils.getApp(), contentAdsBean.getPackageName());
        }
    }

    //禁止返回，300ms内取消返回事件
    @Override
    public void onBackPressed() {
        // Elapsed milliseconds since onCreate. For example, a press at 200 ms is swallowed, while
        // one at 301 ms finishes the activity. super.onBackPressed is never called, so the default
        // back handling does not run.
        long duration = TimeUtils.getTimeSpan(System.currentTimeMillis(), createTime, TimeConstants.MSEC);
        if (duration > 300) {
            finishActivity();
        }
    }

    private void finishActivity() {
        finish();
    }

    public static void jumpPlayStore(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

}
