package com.free.android.notes;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.free.ads.AdsManager;
import com.free.ads.activity.FamilyProductActivity;
import com.free.ads.bean.AdObject;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.callrates.RatesActivity;
import com.free.base.data.BaseManager;
import com.free.base.gdpr.PrivacyActivity;
import com.free.base.invite.InviteActivity;
import com.free.base.invite.InviteCenterActivity;
import com.free.base.settings.AboutUsActivity;

/**
 * The screen the app lands on after the splash. It shows the home native ad and opens every
 * screen of the app; leaving it shows the close ad.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void initViews() {
        // The backend address is read from the stored setting; the resource gives its first value.
        if (TextUtils.isEmpty(BaseManager.getBaseUrl())) {
            BaseManager.setBaseUrl(getString(R.string.base_url));
        }
    }

    /**
     * Each button of activity_main names this method in android:onClick and opens its screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nav_str_rates) {
            startActivity(new Intent(this, RatesActivity.class));
        } else if (id == R.id.invite_friends) {
            InviteActivity.startActivity(this);
        } else if (id == R.id.invite_activity_center) {
            InviteCenterActivity.startActivity(this);
        } else if (id == R.id.settings_privacy) {
            startActivity(new Intent(this, PrivacyActivity.class).setAction("show_consent_when_load_from_settings"));
        } else if (id == R.id.settings_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.nav_str_rate_us) {
            showRateTipsDialog();
        } else if (id == R.id.family_product_title) {
            startActivity(new Intent(this, FamilyProductActivity.class));
        } else if (id == R.id.game_center) {
            AdObject gameAd = AdsManager.getInstance().getAd("voip_jifen_wheel");
            if (gameAd != null) {
                gameAd.showAd(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        AdsManager.getInstance().showIntOrNativeIntAd("voip_close");
        finish();
    }
}
