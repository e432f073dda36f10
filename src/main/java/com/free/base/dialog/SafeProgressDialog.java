/*
 * Progress dialog that skips dismiss once the parent activity is finishing. The constructor casts
 * the context, so the context must be an Activity.
 */
package com.free.base.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

public class SafeProgressDialog extends ProgressDialog {

    private Activity mParentActivity;

    public SafeProgressDialog(Context context, int themeResId) {
        super(context,themeResId);
        mParentActivity = (Activity) context;
    }

    @Override
    public void dismiss() {
        if (mParentActivity != null && !mParentActivity.isFinishing()) {
            super.dismiss();
        }
    }
}
