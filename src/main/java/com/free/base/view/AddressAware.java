/*
 * Lets a view be given an address widget and a calling-code text view.
 */
package com.free.base.view;

import android.widget.TextView;

public interface AddressAware {

    void setAddressWidget(AddressText addressText);

    void setCallingCodeWidget(TextView callingCode);
}
