/*
 * Builds one dial key from the XML attributes num, extra and numColor. A click posts a SendDTMF
 * event for the key's first character and inserts that character into the AddressText given by the
 * parent pad. For the keys with ids Digit00 and DigitStar, a long press inserts the trimmed extra
 * label instead. Only keys whose label is "0", "#" or "*" get a long-click listener.
 */
package com.free.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.free.base.R;
import com.free.base.event.SendDTMF;

import org.greenrobot.eventbus.EventBus;

public class NumberKeyPad extends LinearLayout implements AddressAware {

  private TextView tvNumber;
  private TextView tvNumberExtra;

  private ColorStateList numColor;
  private String num;
  private String extra;

  /**
   * Null until a parent pad calls setAddressWidget; clicks before then still post the DTMF event.
   */
  private AddressText mAddress;

  public NumberKeyPad(Context context) {
    super(context);
    init(context);
  }

  public NumberKeyPad(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyPad);
    num = typedArray.getString(R.styleable.NumberKeyPad_num);
    extra = typedArray.getString(R.styleable.NumberKeyPad_extra);
    numColor = typedArray.getColorStateList(R.styleable.NumberKeyPad_numColor);
    typedArray.recycle();
    init(context);
  }

  public NumberKeyPad(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberKeyPad);
    num = typedArray.getString(R.styleable.NumberKeyPad_num);
    extra = typedArray.getString(R.styleable.NumberKeyPad_extra);
    numColor = typedArray.getColorStateList(R.styleable.NumberKeyPad_numColor);
    typedArray.recycle();
    init(context);
  }

  private void init(Context context) {
    LayoutInflater.from(context).inflate(R.layout.view_number_key_pad, this);

    tvNumber = findViewById(R.id.tv_number);
    tvNumberExtra = findViewById(R.id.tv_number_extra);

    // TextView rejects a null ColorStateList; keep the layout's color when none is given
    if (numColor != null) {
      tvNumber.setTextColor(numColor);
    }

    if (!TextUtils.isEmpty(num)) {
      tvNumber.setText(num);
    }
    if (!TextUtils.isEmpty(extra)) {
      tvNumberExtra.setText(extra);
    }

    setLongClickable(true);
    // The listener is created after the label text is set, because its constructor captures the
    // first character of that text.
    DialKeyListener listener = new DialKeyListener();
    setOnClickListener(listener);
    setOnTouchListener(listener);
    // The "#" key also gets this listener, but onLongClick checks view ids and only Digit00 and
    // DigitStar insert anything.
    if (TextUtils.equals("0", tvNumber.getText()) || TextUtils.equals("#", tvNumber.getText()) || TextUtils.equals("*",
            tvNumber.getText())) {
      setOnLongClickListener(listener);
    }
  }

  @Override
  public void setAddressWidget(AddressText addressText) {
    mAddress = addressText;
  }

  @Override
  public void setCallingCodeWidget(TextView callingCode) {
  }

  private boolean getDialpadTone() {
    // When the preference has never been stored, this defaults to true.
    return SPUtils.getInstance().getBoolean("key_dialpad_tone", true);
  }

  private class DialKeyListener implements OnClickListener, OnTouchListener, OnLongClickListener {

    final char mKeyCode;

    DialKeyListener() {
        // The label must be non-empty, or subSequence(0, 1) throws and the key cannot be built.
        // For example, a label of "5" gives the code '5'.
        mKeyCode = tvNumber.getText().subSequence(0, 1).charAt(0);
    }

    @Override
    public void onClick(View v) {
      // A failure while posting is caught and printed, so the character is still inserted
      // afterwards.
      try {
        EventBus.getDefault().post(new SendDTMF(String.valueOf(mKeyCode)));
      } catch (Exception e) {
        e.printStackTrace();
      }

      if (null != mAddress)
      mAddress.onInsert(String.valueOf(mKeyCode));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (getDialpadTone()) {
      }
      // Returning false leaves the touch unconsumed, so click and long-click handling still
      // happen.
      return false;
    }

    @Override
    public boolean onLongClick(View v) {
      int id = v.getId();
      if (id != R.id.Digit00 && id != R.id.DigitStar) {
        // Returning true consumes the long press, so no click, and therefore no digit or DTMF
        // event, follows it.
        return true;
      }
      if (mAddress == null){
        return true;
      }
      // The extra label is trimmed before insertion, so padding spaces in it never reach the
      // address field.
      mAddress.onInsert(tvNumberExtra.getText().toString().trim());
      return true;
    }
  }
}
