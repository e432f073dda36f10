/*
 * Privacy-terms screen that, for users whose location is in the EEA or unknown, loads a consent
 * form and decides where to go after acceptance. Each resume rebuilds and loads the form, with a
 * progress bar replacing the accept button until the form loads or fails. The form listener
 * records when the form opens. On close it either opens the app's IabAction page or reruns
 * onAccept, which then routes by intent action to finish, the main screen or the guide screen.
 */
package com.free.base.gdpr;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.firebase.FirebaseReportManager;
import com.free.base.guide.GuideActivity;
import com.free.base.utils.BaseUtils;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.orhanobut.logger.Logger;

import java.net.MalformedURLException;
import java.net.URL;

public class PrivacyActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once the form finishes loading; together with hasShowConsent it lets onAccept show the
     * form once instead of navigating away.
     */
    private boolean consentFormLoaded;
    private ConsentForm consentForm;
    /**
     * Reset on every resume and set when the form opens, so the next accept after the form closes
     * skips the form and navigates.
     */
    private boolean hasShowConsent;
    private TextView btnAccept;
    private ProgressBar btnProgressBar;
    /**
     * Intent action captured in initViews; it picks the destination after acceptance and whether
     * the form opens as soon as it loads.
     */
    public String action;

    public PrivacyActivity() {
        super(R.layout.activity_privacy);
    }

    @Override
    protected void initViews() {
        action = getIntent().getAction();
        ImageView ivAppIcon = findViewById(R.id.ivAppIcon);
        ivAppIcon.setImageDrawable(AppUtils.getAppIcon());
        TextView tvPrivacyContent = findViewById(R.id.tvPrivacyContent);
        tvPrivacyContent.setText(getString(R.string.privacy_content, AppUtils.getAppName()));
        TextView tvPrivacyLink = findViewById(R.id.tvPrivacyLink);
        tvPrivacyLink.setText(Html.fromHtml(getString(R.string.privacy_detail_link)));
        tvPrivacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPage();
            }
        });
        btnAccept = findViewById(R.id.btnAccept);
        btnAccept.setOnClickListener(this);
        btnProgressBar = findViewById(R.id.btnProgressBar);
    }

    private void showAcceptBtn() {
        btnAccept.setVisibility(View.VISIBLE);
        btnProgressBar.setVisibility(View.GONE);
    }

    private void showLoadingProgress() {
        btnAccept.setVisibility(View.GONE);
        btnProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        // Outside this region no form is built, so onAccept skips the consent branch and navigates
        // directly.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            hasShowConsent = false;
            buildAndShowConsentForm();
        }
    }

    public void onAccept(View view) {
        // Ignores presses while the progress bar stands in for the button during loading. The call
        // from onConsentFormClosed passes this check because the button is visible again by then.
        if (btnAccept.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean isVip = SPUtils.getInstance().getBoolean("is_vip");
        if (TextUtils.equals(action, "show_consent_when_load_from_settings")) {
            finish();
        } else if (TextUtils.equals(action, "show_consent_when_load")) {
            Intent intent = new Intent();
            intent.setAction(BaseUtils.getAppIntentAction(".MAIN"));
            startActivity(intent);
            finish();
        } else if (consentForm != null && consentFormLoaded && !hasShowConsent && !isVip && isResumed) {
            consentForm.show();
        } else {
            if (TextUtils.equals(action, "go_main_activity")) {
                Intent intent = new Intent();
                intent.setAction(BaseUtils.getAppIntentAction(".MAIN"));
                startActivity(intent);
                // The guide is skipped on this path, so its show flag is cleared.
                GuideActivity.setCanShowGuide(false);
            } else {
                GuideActivity.startGuideActivity(this);
            }
            finish();
        }
    }

    private void buildAndShowConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("http://privacy.example/vendor/google/auth/src/privacy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // Keeps the accept button hidden, and onAccept therefore blocked, until the load or error
        // callback restores it.
        showLoadingProgress();
        ConsentForm.Builder builder = new ConsentForm.Builder(PrivacyActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Logger.i("onConsentFormLoaded");
                        consentFormLoaded = true;
                        showAcceptBtn();
                        // For the two show-on-load actions the form opens as soon as it is ready,
                        // but only while the activity is resumed.
                        if (TextUtils.equals(action, "show_consent_when_load") || TextUtils.equals(action, "show_consent_when_load_from_settings")) {
                            if (consentForm != null && isResumed) {
                                consentForm.show();
                            }
                        }
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Logger.i("onConsentFormOpened");
                        hasShowConsent = true;
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Logger.i("onConsentFormClosed userPrefersAdFree = " + userPrefersAdFree);
                        // The ad-free choice leaves for the IabAction page and keeps this activity
                        // open; any other choice continues acceptance.
                        if (userPrefersAdFree) {
                            goIabPage();
                        } else {
                            onAccept(btnAccept);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Logger.i("onConsentFormError errorDescription = " + errorDescription);
                        // After an error consentFormLoaded stays false, so accepting navigates
                        // without ever showing the form.
                        showAcceptBtn();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption();
        // The ad-free option is offered only when some activity resolves the app's IabAction
        // intent.
        if (hasIabActivity()) {
            builder.withAdFreeOption();
        }
        consentForm = builder
                .build();

        consentForm.load();
    }


    /**
     * Returns false when nothing resolves and also on any exception.
     */
    private boolean hasIabActivity() {
        try {
            Intent intent = new Intent();
            intent.setAction(BaseUtils.getAppIntentAction(".IabAction"));
            PackageManager pm = getPackageManager();
            if (intent.resolveActivity(pm) != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void goIabPage() {
        try {
            Intent intent = new Intent();
            intent.setAction(BaseUtils.getAppIntentAction(".IabAction"));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start, such as when no activity matches, shows a short toast instead of
            // crashing.
            ToastUtils.showShort(R.string.operation_failed);
        }
    }

    public void onExit(View view) {
        FirebaseReportManager.reportEvent("Terms_Exit");
        finish();
    }

    @Override
    public void onClick(View v) {
        // Terms_Accept is reported only for real button clicks; the form-close path calls onAccept
        // directly without logging it.
        if (v.getId() == R.id.btnAccept) {
            FirebaseReportManager.reportEvent("Terms_Accept");
            onAccept(v);
        }
    }
}
