package com.free.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.free.base.R;

/**
 * Base of the app's own dialogs: reports its buttons through {@link OnDialogButtonListener},
 * fades out on dismiss unless turned off, and neither shows nor dismisses while its activity is
 * finishing.
 */
public class CommonBaseSafeDialog extends Dialog {

    private final Activity mActivity;
    protected OnDialogButtonListener mListener;

    public CommonBaseSafeDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        mActivity = activity;
        setShowExitAnim(true);
    }

    public void setDialogButtonListener(OnDialogButtonListener listener) {
        mListener = listener;
    }

    public void setShowExitAnim(boolean showExitAnim) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(showExitAnim ? R.style.dialog_exit_animation : 0);
        }
    }

    @Override
    public void show() {
        if (mActivity != null && !mActivity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (mActivity != null && !mActivity.isFinishing()) {
            super.dismiss();
        }
    }

    public interface OnDialogButtonListener {
        void onOkClicked();

        void onCancelClicked();
    }
}
