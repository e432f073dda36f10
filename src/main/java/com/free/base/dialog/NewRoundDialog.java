/*
 * Two-button rounded dialog that is assembled only through its nested Builder, because the
 * constructor is private. The constructor inflates the layout, caches the views and sends clicks
 * on the root area and on both buttons to onClick. build then pushes the Builder's values through
 * the public setters. A button click runs that button's optional listener, passing the button, and
 * then dismisses. A tap on the root area dismisses only when the stored cancelable flag is true.
 */
package com.free.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.base.R;

public class NewRoundDialog extends CommonBaseSafeDialog implements View.OnClickListener {

    /**
     * Controls only whether a tap on the root view dismisses the dialog; it is set through the
     * overridden setCancelable.
     */
    private boolean cancelable;
    private final View dialogRootView;
    private final ImageView ivDialogIcon;
    private final TextView tvDialogMsg;
    private final View btnSeparateLine;
    private final TextView btnStart;
    private final TextView btnEnd;
    private View.OnClickListener onBtnStartClickListener;
    private View.OnClickListener onBtnEndClickListener;

    public void setDialogIcon(int resId) {
        ivDialogIcon.setImageResource(resId);
    }

    public void setDialogMsg(String text) {
        tvDialogMsg.setText(text);
    }

    public void setBtnStartText(String text) {
        btnStart.setText(text);
    }

    public void setBtnStartOnClickListener(View.OnClickListener onClickListener) {
        this.onBtnStartClickListener = onClickListener;
    }

    public void setBtnEndText(String text) {
        btnEnd.setText(text);
    }

    public void setBtnEndOnClickListener(View.OnClickListener onClickListener) {
        this.onBtnEndClickListener = onClickListener;
    }

    /**
     * Hides or shows the end button and its separator line as a pair, so when hidden the start
     * button stands alone.
     */
    public void setShowCancelBtn(boolean showCancelButton) {
        if (showCancelButton) {
            btnEnd.setVisibility(View.VISIBLE);
            btnSeparateLine.setVisibility(View.VISIBLE);
        } else {
            btnEnd.setVisibility(View.GONE);
            btnSeparateLine.setVisibility(View.GONE);
        }
    }

    /**
     * Only records the flag and does not forward it to the superclass, so it affects just the
     * root-view tap handled in onClick.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    private NewRoundDialog(Activity activity) {
        super(activity, R.style.dialog_untran);
        setCancelable(true);
        setContentView(R.layout.base_dialog_layout_new);
        dialogRootView = this.findViewById(R.id.dialogRootView);
        ivDialogIcon = this.findViewById(R.id.ivDialogIcon);
        tvDialogMsg = this.findViewById(R.id.tvDialogMsg);
        btnSeparateLine = this.findViewById(R.id.btnSeparateLine);
        btnStart = this.findViewById(R.id.btnStart);
        btnEnd = this.findViewById(R.id.btnEnd);
        // Each view lookup is null-checked before its listener is wired, so a layout missing one
        // of these ids still builds.
        if (dialogRootView != null) {
            dialogRootView.setOnClickListener(this);
        }
        if (btnStart != null) {
            btnStart.setOnClickListener(this);
        }
        if (btnEnd != null) {
            btnEnd.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialogRootView) {
            if (cancelable) {
                dismiss();
            }
        } else if (id == R.id.btnStart) {
            if (onBtnStartClickListener != null) {
                onBtnStartClickListener.onClick(btnStart);
            }
            // Dismisses whether or not a listener is set, so every button press closes the dialog.
            dismiss();
        } else if (id == R.id.btnEnd) {
            if (onBtnEndClickListener != null) {
                onBtnEndClickListener.onClick(btnEnd);
            }
            dismiss();
        }
    }

    public static class Builder {
        private Activity activity;
        private int iconResId;
        private String msg;
        private String btnStartText;
        private String btnEndText;
        private View.OnClickListener onBtnStartClickListener;
        private View.OnClickListener onBtnEndClickListener;
        private boolean showCancelButton;
        private boolean cancelable;

        /**
         * Defaults are the max-rates icon, cancelable true, and OK and Cancel labels from
         * resources. showCancelButton starts false, so the end button stays hidden unless
         * setShowCancelButton(true) is called.
         */
        public Builder(Activity activity) {
            this.activity = activity;
            iconResId = R.drawable.ic_exceed_max_rates;
            cancelable = true;
            btnStartText = activity.getString(R.string.dialog_action_ok);
            btnEndText = activity.getString(R.string.dialog_action_cancel);
        }

        public Builder setShowCancelButton(boolean showCancelButton) {
            this.showCancelButton = showCancelButton;
            return this;
        }

        public Builder setBtnStartText(int resId) {
            this.btnStartText = activity.getString(resId);
            return this;
        }

        public Builder setBtnEndText(int resId) {
            this.btnEndText = activity.getString(resId);
            return this;
        }

        public Builder setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        /**
         * Like the button labels, the message is resolved from its string resource right away
         * using the activity. Without this call the message handed to the dialog is null.
         */
        public Builder setMsg(int resId) {
            this.msg = activity.getString(resId);
            return this;
        }

        public Builder setStartButtonClickListener(View.OnClickListener onClickListener) {
            this.onBtnStartClickListener = onClickListener;
            return this;
        }

        /**
         * Creates a new dialog on each call and applies every stored field through the dialog's
         * setters; the dialog is returned without being shown.
         */
        public NewRoundDialog build() {
            NewRoundDialog dialog = new NewRoundDialog(this.activity);
            dialog.setDialogIcon(this.iconResId);
            dialog.setDialogMsg(this.msg);
            dialog.setBtnStartText(this.btnStartText);
            dialog.setBtnEndText(this.btnEndText);
            dialog.setBtnStartOnClickListener(this.onBtnStartClickListener);
            dialog.setBtnEndOnClickListener(this.onBtnEndClickListener);
            dialog.setShowCancelBtn(this.showCancelButton);
            dialog.setCancelable(this.cancelable);
            return dialog;
        }
    }
}
