/*
 * Shows an about screen with the app's version name and icon in a toolbar layout. The toolbar's up
 * arrow closes the screen. Long-pressing the logo reads the Firebase instance ID, logs it, copies
 * it through ClipboardUtils and shows it in a toast.
 */
package com.free.base.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.utils.ClipboardUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.orhanobut.logger.Logger;

public class AboutUsActivity extends BaseActivity {

    /**
     * The layout ID goes to BaseActivity, which inflates it, so findViewById in initViews can
     * resolve the toolbar and the logo.
     */
    public AboutUsActivity() {
        super(R.layout.activity_about_us);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView tvVersionName = findViewById(R.id.tv_version_name);
        tvVersionName.setText(getString(R.string.settings_version_name, AppUtils.getAppVersionName()));
        // This is the same iv_logo view that gets the app icon below. The order of the two calls
        // doesn't matter. Returning true consumes the long press.
        findViewById(R.id.iv_logo).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String id = FirebaseInstanceId.getInstance().getId();
                Logger.i("id = " + id);
                ClipboardUtils.copyText(id);
                ToastUtils.showShort("id already copy clipboard. id = " + id);
                return true;
            }
        });
        ImageView ivLogo = findViewById(R.id.iv_logo);
        ivLogo.setImageDrawable(AppUtils.getAppIcon());
    }
}
