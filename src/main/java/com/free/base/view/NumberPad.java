/*
 * Acts as a keypad container over view_number_pad that passes both the AddressText and the
 * calling-code TextView to every AddressAware descendant. Each key then works with the same two
 * widgets.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.base.R;

import java.util.ArrayList;
import java.util.Collection;

public class NumberPad extends LinearLayout implements AddressAware {

  public NumberPad(Context context) {
    super(context);

    // Skipping inflation in the layout editor leaves the preview empty.
    if (isInEditMode()) {
      return;
    }

    LayoutInflater.from(context).inflate(R.layout.view_number_pad, this);
    setLongClickable(true);

  }

  public NumberPad(Context context, AttributeSet attrs) {
    super(context, attrs);

    if (isInEditMode()) {
      return;
    }

    LayoutInflater.from(context).inflate(R.layout.view_number_pad, this);
    setLongClickable(true);
  }

  @Override
  public void setAddressWidget(AddressText addressText) {
    final Collection<AddressAware> children = retrieveChildren(this, AddressAware.class);
    for (final AddressAware child : children) {
      child.setAddressWidget(addressText);
    }
  }

  @Override
  public void setCallingCodeWidget(TextView callingCode) {
      // The same recursive search as setAddressWidget is used, so both widgets reach the same set
      // of keys.
      final Collection<AddressAware> children = retrieveChildren(this, AddressAware.class);
      for (final AddressAware child : children) {
          child.setCallingCodeWidget(callingCode);
      }
  }

  /**
   * Matching views are collected without looking inside them; only non-matching ViewGroups are
   * searched further.
   */
  private final <T> Collection<T> retrieveChildren(ViewGroup parent, Class<T> type) {
    final Collection<T> children = new ArrayList<>();
    for (int i = 0; i < parent.getChildCount(); ++i) {
      final View view = parent.getChildAt(i);
      if (type.isInstance(view)) {
        children.add(type.cast(view));
      } else if (view instanceof ViewGroup) {
        children.addAll(retrieveChildren((ViewGroup) view, type));
      }
    }
    return children;
  }

}
