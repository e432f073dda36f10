/*
 * Text button that empties a linked AddressText when clicked and enables itself only while that
 * text is non-empty. setAddressWidget links the field and registers this button as its
 * TextWatcher. It must be called before any click, because onClick reads the stored field.
 */
package com.free.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ClearButton extends AppCompatTextView implements AddressAware, View.OnClickListener, TextWatcher {

    private AddressText address;

    public ClearButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Clearing the text fires afterTextChanged with length 0, which disables this button.
        address.getEditableText().clear();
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
        // Runs after each edit. For example, "12" gives length 2 and enables the button, while an
        // emptied field gives 0 and disables it.
        setEnabled(s.length() > 0);
    }

    @Override
    public void setCallingCodeWidget(TextView w)
    {
    }
}
