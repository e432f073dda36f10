/*
 * Image button that forwards taps to a CallButtonListener and accepts, but ignores, the
 * AddressAware widgets.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public class CallButton extends AppCompatImageView implements View.OnClickListener, AddressAware {
    private CallButtonListener mListener;


//   不需要setAddressWidget和setCallingCodeWidget了，有需要可以直接setOnClickListener设置点击事件
    public void setExternalClickListener(View.OnClickListener l) {
        // Replaces the button's own listener, so CallButtonListener stops receiving taps after
        // this call.
        this.setOnClickListener(l);
    }


    public void setCallButtonListener(CallButtonListener callButtonListener) {
        mListener = callButtonListener;
    }

    public CallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor no click handling is registered.
        if (isInEditMode()) return;

        setOnClickListener(this);
    }

    @Override
    public void setAddressWidget(AddressText addressText) {
        // nothing
    }

    @Override
    public void setCallingCodeWidget(TextView callingCode) {
        // nothing
    }

    public interface CallButtonListener {
        void onCallBtnClick();
    }

    /**
     * Taps made before a CallButtonListener is set are ignored.
     */
    @Override
    public void onClick(View view) {
        // button has been clicked
        if (mListener != null) {
            mListener.onCallBtnClick();
        }
    }
}
