/*
 * Shows a modal upgrade prompt that back presses and outside touches cannot close, so its one
 * button is the only way out. A click notifies the listener held by the base class, if one is set,
 * and then dismisses. The caller's handler therefore runs while the dialog is still showing.
 * showDialog builds the dialog, shows it and returns it.
 */
package com.free.base.dialog;

import android.app.Activity;
import android.view.View;

import com.free.base.R;

public class ForceUpgradeDialog extends CommonBaseSafeDialog implements View.OnClickListener {

    public static ForceUpgradeDialog showDialog(final Activity activity) {
        ForceUpgradeDialog dialog = new ForceUpgradeDialog(activity);
        dialog.show();
        return dialog;
    }

    public ForceUpgradeDialog(Activity activity) {
        super(activity, R.style.dialog_untran);
        setCancelable(false);
        setContentView(R.layout.dialog_force_upgrade);
        setupViews();
        setShowExitAnim(false);
    }

    private void setupViews() {
        findViewById(R.id.btnUpgrade).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnUpgrade) {
            if (mListener != null) {
                mListener.onOkClicked();
            }
            dismissDialog();
        }
    }

    private void dismissDialog() {
        dismiss();
    }
}
