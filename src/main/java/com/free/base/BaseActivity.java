/*
 * Abstract activity base that inflates a layout id given to its constructor, mirrors the lifecycle
 * in flags, sends screen views to analytics, and shows and tears down the app's progress, rate,
 * network, upgrade and consent UI. Subclasses pass a layout id, implement initViews, and call the
 * protected show and dismiss helpers. Each dialog or HUD is kept in a field so that onDestroy can
 * dismiss whatever is still showing. isResumed, isVisible and isDestroyed let subclasses and
 * helpers such as hideRateTipsFragment check state before acting.
 */
package com.free.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.free.base.dialog.CommonBaseSafeDialog;
import com.free.base.dialog.ForceUpgradeDialog;
import com.free.base.dialog.NewRoundDialog;
import com.free.base.dialog.SafeProgressDialog;
import com.free.base.firebase.FirebaseReportManager;
import com.free.base.rate.RateManager;
import com.free.base.rate.dialog.RateDialog;
import com.free.base.rate.fragment.RateTipsFragment;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set once by the constructor and inflated in onCreate.
     */
    private int layoutResId;
    private SafeProgressDialog progressDialog;
    /**
     * True between onResume and onPause; hideRateTipsFragment skips its transaction while this is
     * false.
     */
    protected boolean isResumed;
    protected boolean isVisible;
    /**
     * Reset in onCreate and set after super.onDestroy, so it stays true once teardown has run.
     */
    protected boolean isDestroyed;
    /**
     * Created on the first showRateTipsFragment and then reused, so the type passed on later calls
     * has no effect while this instance exists.
     */
    private RateTipsFragment rateTipsFragment;
    /**
     * When true, checkConsentEveryLaunch registers a test device and makes the consent SDK treat
     * the request as coming from the EEA.
     */
    protected boolean debug;
    private NewRoundDialog networkUnreachableDialog;
    private boolean isShowingRateTips;
    protected ForceUpgradeDialog forceUpgradeDialog;
    /**
     * At most one HUD is tracked; every show overload dismisses the previous one before replacing
     * it.
     */
    private KProgressHUD kProgressHUD;

    public BaseActivity(int layoutResId) {
        super();
        this.layoutResId = layoutResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDestroyed = false;
        // The content view must exist before initViews runs, so subclasses can look up their views
        // there.
        setContentView(layoutResId);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isVisible = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        FirebaseReportManager.reportPageShowEvent(getClass().getSimpleName());
        isResumed = true;
        // getDefaultTracker may return null, so the screen view is only sent when a tracker
        // exists.
        Tracker tracker =
            ((BaseApplication) getApplication()).getDefaultTracker();
        if (null != tracker) {
            tracker.setScreenName(getClass().getSimpleName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        isResumed = false;
        Tracker tracker =
            ((BaseApplication) getApplication()).getDefaultTracker();
        if (null != tracker) {
            tracker.setScreenName(getClass().getSimpleName());
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisible = false;
    }

    @Override
    protected void onDestroy() {
        // Progress dialogs and the HUD are dismissed before super.onDestroy, while the window is
        // still attached.
        dismissProgressDialog();
        dismissKProgressDialog();
        super.onDestroy();
        isDestroyed = true;
        if (null != networkUnreachableDialog
            && networkUnreachableDialog.isShowing()) {
            networkUnreachableDialog.dismiss();
        }
        if (null != forceUpgradeDialog && forceUpgradeDialog.isShowing()) {
            forceUpgradeDialog.dismiss();
        }
    }

    /**
     * 初始化组件
     */
    protected abstract void initViews();

    protected void showError(int stringId) {
        ToastUtils.showShort(stringId);
    }

    protected void showProgressDialog(int stringId) {
        showProgressDialog(getString(stringId));
    }

    /**
     * Each call builds a new dialog and stores it in progressDialog, replacing any earlier
     * reference; the user cannot cancel it, so a matching dismissProgressDialog call is needed.
     */
    protected void showProgressDialog(String message) {
        progressDialog = new SafeProgressDialog(this, R.style.DarkDialog);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    protected void showProgressDialog() {
        showProgressDialog(R.string.loading);
    }

    /**
     * The field is cleared only when the dialog was still showing; a dialog closed some other way
     * stays referenced until the next show.
     */
    protected void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void showRateTipsFragment(final int layoutId) {
        // Delegates with type 0.
        showRateTipsFragment(layoutId, 0);
    }

    protected void showRateTipsDialog() {
        RateDialog.newInstance()
            .show(getSupportFragmentManager(), RateDialog.TAG);
    }

    /**
     * Puts the fragment into the container layoutId, replacing what is there; commit runs
     * asynchronously, and an exception such as committing after state was saved is caught and only
     * printed.
     */
    protected void showRateTipsFragment(final int layoutId, int type) {
        isShowingRateTips = true;
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (rateTipsFragment == null) {
                rateTipsFragment = RateTipsFragment.newInstance(type);
            }
            ft.replace(layoutId, rateTipsFragment);
            ft.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideRateTipsFragment() {
        isShowingRateTips = false;
        // Skipped when nothing was shown or the activity is not resumed; the flag is cleared
        // either way and the fragment instance is kept for reuse.
        if (rateTipsFragment == null || !isResumed) {
            return;
        }
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(rateTipsFragment);
            ft.commit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a consent status update for the listed publisher id; neither callback stores
     * anything in this class.
     */
    protected void checkConsentEveryLaunch() {
        Logger.i("consent checkConsentEveryLaunch");
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        if(debug){
            consentInformation.addTestDevice("1D1510C2674D80B22A38B7A17AFED24B");
            consentInformation.setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
        }
        String[] publisherIds = {"pub-0000000000000000"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                ConsentInformation.getInstance(Utils.getApp()).isRequestLocationInEeaOrUnknown();
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * Returns true only for a non-VIP user whose request location is in the EEA or unknown and
     * whose consent status is still UNKNOWN; for example, a non-VIP EEA user with PERSONALIZED
     * status gets false, as does any VIP user.
     */
    protected boolean needCollectConsent() {
        // Reads the is_vip preference, which is false when it has never been stored.
        boolean vip = SPUtils.getInstance().getBoolean("is_vip");
        if (vip){
            return false;
        }
        boolean requestLocationInEeaOrUnknown = ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown();
        ConsentStatus consentStatus = ConsentInformation.getInstance(this).getConsentStatus();
        boolean needCollect = false;
        if (requestLocationInEeaOrUnknown) {
            needCollect = consentStatus == ConsentStatus.UNKNOWN;
        }
        return needCollect;
    }

    protected void showKProgressDialog(){
        if (null != kProgressHUD){
            kProgressHUD.dismiss();
        }
        kProgressHUD =
            new KProgressHUD(this);
        kProgressHUD.show();
    }

    /**
     * label is a string resource id; isCancel decides whether the user can cancel the HUD.
     */
    protected void showKProgressDialog(int label,boolean isCancel){
        if (null != kProgressHUD){
            kProgressHUD.dismiss();
        }
        kProgressHUD =
            new KProgressHUD(this);
        kProgressHUD.setLabel(getString(label));
        kProgressHUD.setCancellable(isCancel);
        kProgressHUD.show();
    }

    protected void showKProgressDialog(boolean isCancel){
        if (null != kProgressHUD){
            kProgressHUD.dismiss();
        }
        kProgressHUD =
            new KProgressHUD(this);
        kProgressHUD.setCancellable(isCancel);
        kProgressHUD.show();
    }

    protected void dismissKProgressDialog() {
        if (null != kProgressHUD && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
            kProgressHUD = null;
        }
    }


    /**
     * Builds a new dialog on every call and keeps the latest one so onDestroy can dismiss it; the
     * start button opens the system Wi-Fi settings.
     */
    public void showNetworkUnreachableDialog() {
        NewRoundDialog.Builder builder =
            new NewRoundDialog.Builder(BaseActivity.this);
        builder.setIconResId(R.drawable.ic_network_unreachable);
        builder.setMsg(R.string.network_unreachable_tips);
        builder.setShowCancelButton(true);
        builder.setBtnStartText(R.string.network_go_check);
        builder.setBtnEndText(R.string.cancel);
        builder.setStartButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
            }
        });
        networkUnreachableDialog = builder
            .build();
        networkUnreachableDialog.show();
    }

    /**
     * If no installed app can view the page, startActivity throws, and the catch shows a failure
     * toast instead.
     */
    protected void openPrivacyPage() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url =
                Uri.parse("http://privacy.example/privacy.html");
            intent.setData(content_url);
            startActivity(intent);
        }
        catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.operation_failed);
        }
    }

    /**
     * Returns early while an upgrade dialog is already showing, so repeated calls do not stack
     * dialogs; OK opens the store page and cancel does nothing here.
     */
    protected void showUpgradeDialog() {
        if (null != forceUpgradeDialog && forceUpgradeDialog.isShowing()) {
            return;
        }
        forceUpgradeDialog = ForceUpgradeDialog.showDialog(this);
        forceUpgradeDialog
            .setDialogButtonListener(new CommonBaseSafeDialog.OnDialogButtonListener() {
                @Override
                public void onOkClicked() {
                    RateManager.jumpPlayStore(BaseActivity.this);
                }

                @Override
                public void onCancelClicked() {

                }
            });

    }
}
