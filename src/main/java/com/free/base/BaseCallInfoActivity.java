/*
 * Base for call screens that passes layout id 0 to BaseActivity and, after the parent's teardown,
 * dismisses any of its four call-related dialogs that is still showing. Each dialog is checked for
 * null first, so ones that were never created are skipped.
 */
package com.free.base;

import com.free.base.dialog.NewRoundDialog;

public abstract class BaseCallInfoActivity extends BaseActivity
implements
CallInfoActionListener {
    private NewRoundDialog callRatesNotFoundDialog;
    private NewRoundDialog creditsNotEnoughDialog;
    private NewRoundDialog regionNotSupportDialog;
    private NewRoundDialog phoneNumberInvalidDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != creditsNotEnoughDialog
            && creditsNotEnoughDialog.isShowing()) {
            creditsNotEnoughDialog.dismiss();
        }
        if (null != regionNotSupportDialog
            && regionNotSupportDialog.isShowing()) {
            regionNotSupportDialog.dismiss();
        }
        if (null != phoneNumberInvalidDialog
            && phoneNumberInvalidDialog.isShowing()) {
            phoneNumberInvalidDialog.dismiss();
        }
        if (null != callRatesNotFoundDialog
            && callRatesNotFoundDialog.isShowing()) {
            callRatesNotFoundDialog.dismiss();
        }
    }

    protected BaseCallInfoActivity() {
        super(0);
    }

}
