/*
 * Image button tied to an AddressText: a click asks the field to delete, a long click asks it to
 * clear, and the button enables itself only while the text is non-empty. setAddressWidget must be
 * called before either touch, because both handlers use the stored field.
 */
package com.free.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

public class EraseButton extends AppCompatImageButton implements AddressAware, View.OnClickListener, View.OnLongClickListener, TextWatcher {

    private AddressText address;

    public EraseButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        address.onDelete();
    }

    @Override
    public boolean onLongClick(View v)
    {
        address.onClear();
        // Returning true consumes the long press, so the ordinary click, and with it a single
        // delete, does not also fire.
        return true;
    }

    @Override
    public void setAddressWidget(AddressText address)
    {
        this.address = address;
        address.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        setEnabled(s.length() > 0);
    }

    @Override
    public void setCallingCodeWidget(TextView w)
    {
    }
}
