/*
 * Splash screen that either shows a first-run panel with privacy terms and a get-started button,
 * or goes straight to loading. Both paths end in initEssential, which records that the user has
 * started, clears the ads first-init flag and loads the start page ad. Ad callbacks, the cache
 * check and onResume each post a delayed runnable through one Handler that opens MainActivity,
 * shows the start page ad and finishes this screen. Each runnable reads isResumed only when it
 * fires, so a timer that fires while paused does nothing and a later onResume has to post another
 * one.
 */
package com.free.android.notes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.free.ads.AdsManager;
import com.free.ads.bean.AdObject;
import com.free.ads.callback.AdCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.data.BaseManager;
import com.orhanobut.logger.Logger;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

public class SplashActivity extends BaseActivity {
    private Handler mHandler = new Handler();
    protected CircularProgressBar progressBar;
    private View getStartedLayout;
    private View attentionLayout;
    private TextView tvPrivacyTerms;
    private View btnClose;

    public SplashActivity() {
        super(R.layout.activity_main_splash);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        debug = false;
    }

    @Override
    protected void initViews() {
        progressBar = findViewById(R.id.progressBar);
        getStartedLayout = findViewById(R.id.get_started_layout);
        attentionLayout = findViewById(R.id.please_try_layout);
        // The first-run branch wires up the privacy text and the buttons, and waits for the user
        // before loading anything.
        if (!BaseManager.isGetStarted()) {
            tvPrivacyTerms = findViewById(R.id.tv_privacy_terms);
            // The app name is put into the string resource, which is then parsed as HTML so its
            // markup shows as styled text.
            String text = getString(R.string.privacy_terms_content, AppUtils.getAppName());
            Spanned spanned = Html.fromHtml(text);
            tvPrivacyTerms.setText(spanned);
            tvPrivacyTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openPrivacyPage();
                }
            });
            btnClose = findViewById(R.id.btn_close);
            btnClose.setVisibility(View.VISIBLE);
            // Closing finishes without calling initEssential, so the started flag stays unset and
            // this panel shows again on the next launch.
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            findViewById(R.id.btn_get_started).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    getStartedLayout.setVisibility(View.GONE);
                    btnClose.setVisibility(View.GONE);
                    // The argument is not read inside initEssential, so both branches follow the
                    // same load path.
                    initEssential(true);
                }
            });
        } else {
            getStartedLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            attentionLayout.setVisibility(View.VISIBLE);
            initEssential(false);
        }
    }

    void initEssential(boolean isGetStarted) {
        Logger.i("initEssential");
        // Once this is set, later launches take the else branch in initViews and skip the panel.
        BaseManager.setHasGetStarted();
        // With the flag false, onResume posts its fallback timer on every later resume.
        AdsManager.setAdsFirstInit(false);
        startLoadStartPageAd();

    }

    // Loads the start page ad; once it is loaded, the close ad is preloaded as well
    private void startLoadStartPageAd() {
        AdsManager.getInstance().refreshDataConfig();
        AdsManager.getInstance().loadAds();
        if (!AdsManager.getInstance().checkIfCachedAd("voip_startpage")) {  //缓存中无可用启动广告
            Logger.i("缓存中无可用启动广告");
            AdsManager.getInstance().preloadAds("voip_startpage", new AdCallback() {
                @Override
                public void onLoadStart() {
                    Logger.i("startLoadStartPageAd onLoadStart");
                }

                @Override
                public void onLoadSuccess(AdObject obj) {
                    Logger.i("startLoadStartPageAd onLoadSuccess isResumed = " + isResumed);
                    // The close ad is preloaded only after the start ad loads, not on an error.
                    AdsManager.getInstance().preloadAds("voip_close");
                    // When paused, navigation is left to the timer that onResume posts; so it
                    // is on an error too.
                    if (isResumed) {
                        goMainActivity(600);
                    }
                }

                @Override
                public void onLoadError() {
                    Logger.i("startLoadStartPageAd onLoadError");
                    if (isResumed) {
                        goMainActivity(600);
                    }
                }
            });

        } else {    // 缓存中有可用启动广告
            // A cached ad is ready already, so the only wait is this fixed 1200 ms before the ad
            // is shown.
            goMainActivity(1200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!AdsManager.isAdsFirstInit()) {
            AdPlaceBean adPlaceBean = AdsManager.getInstance().getAdPlaceBeanById("voip_startpage");
            // This is used when no place config exists for the start page. Otherwise the place
            // limit is taken as seconds: a limit of 3 gives 3000 ms.
            long delayTime = 5 * 1000;
            if (adPlaceBean != null) {
                delayTime = adPlaceBean.getLimit() * 1000;
            }
            goMainActivity(delayTime);
        }
    }

    protected void goMainActivity(long delayTime) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Navigation is dropped while paused, so the app does not leave a screen that is
                // not in the foreground.
                if (!isResumed) {
                    return;
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                // The launch action is copied only when it is non-null and non-empty, so
                // MainActivity can react to how the app was opened.
                if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())) {
                    intent.setAction(getIntent().getAction());
                }
                startActivity(intent);
                // The ad is requested after MainActivity starts and before this screen finishes.
                AdsManager.getInstance().showIntOrNativeIntAd("voip_startpage");
                finish();
            }
        }, delayTime);
    }

}
