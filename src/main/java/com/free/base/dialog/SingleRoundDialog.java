/*
 * Confirm dialog with one message, an OK button and an optional cancel button. Both constructors
 * end in the message-based one, which fills the title text and wires the buttons and root view to
 * onClick. The static showDialog helpers also show the dialog, with the cancel button visible by
 * default. A click dismisses first and then notifies the base class listener: OK maps to
 * onOkClicked, while cancel and the root area both map to onCancelClicked.
 */
package com.free.base.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.free.base.R;

public class SingleRoundDialog extends CommonBaseSafeDialog implements View.OnClickListener{

    public static SingleRoundDialog showDialog(final Activity activity, final int resId) {
        return showDialog(activity,resId,true);
    }

    public static SingleRoundDialog showDialog(final Activity activity, final int resId,boolean showCancel) {
        final SingleRoundDialog dialog = new SingleRoundDialog(activity, resId,showCancel);
        dialog.show();
        return dialog;
    }

    public SingleRoundDialog(final Activity activity, final int resId,boolean showCancel) {
        this(activity, activity.getString(resId),showCancel);
    }

    public SingleRoundDialog(final Activity activity, String message,boolean showCancel) {
        super(activity, R.style.dialog_untran);
        setCancelable(true);
        setContentView(R.layout.base_single_title_dialog_layout);

        TextView tv = (TextView) this.findViewById(R.id.tv_dialog_title);
        // Any failure while filling or wiring the views is printed and the dialog is dismissed,
        // instead of the error reaching the caller.
        try {
            tv.setText(message);

            this.findViewById(R.id.action_cancel_btn).setVisibility(showCancel?View.VISIBLE:View.GONE);
            this.findViewById(R.id.action_cancel_btn).setOnClickListener(this);
            this.findViewById(R.id.action_ok_btn).setOnClickListener(this);
            this.findViewById(R.id.dialog_root_view).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.action_cancel_btn || id == R.id.dialog_root_view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClicked();
            }
        } else if (id == R.id.action_ok_btn) {
            dismiss();
            if (mListener != null) {
                mListener.onOkClicked();
            }
        }
    }

}
