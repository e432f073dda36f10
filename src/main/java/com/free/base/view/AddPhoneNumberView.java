/*
 * One removable phone-number entry row, made of a calling-code label, a number field and a clear
 * button, meant to sit with sibling rows in a parent ViewGroup. The clear button removes the row
 * from its parent. Tapping the code label reports the row's index among its siblings to
 * OnCallingCodeListener, so the caller can pick a code and hand it back through setCallingCode.
 * AddPhoneNumberListener is told once, on the first non-blank input.
 */
package com.free.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.base.R;
import com.free.base.bean.DialPlan;
import com.free.base.utils.DialPlanUtils;

public class AddPhoneNumberView extends RelativeLayout implements View.OnClickListener {
    protected EditText etPhoneNumber;
    protected TextView tvCallingCode;
    /**
     * Stays null until setCallingCode is called; getCallingCode then falls back to the default
     * dial plan.
     */
    private String callingCode;
    private AddPhoneNumberListener addPhoneNumberListener;
    private OnCallingCodeListener onCallingCodeListener;

    public AddPhoneNumberView(Context context) {
        super(context);
        init(context);
    }

    public AddPhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_add_phone_number, this);
        etPhoneNumber = (EditText) findViewById(R.id.et_phone_number);
        tvCallingCode = (TextView) findViewById(R.id.tv_calling_code);
        DialPlan dialPlan = DialPlanUtils.getDefaultDialPlan();
        if (dialPlan != null) {
            // The label shows the default code formatted through a string resource, while
            // callingCode itself stays unset.
            tvCallingCode.setText(context.getString(R.string.format_number, dialPlan.getCountryCallingCode()));
        }

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The listener is cleared after firing, so it fires at most once per registration,
                // on the first edit that leaves non-blank text; whitespace-only text does not
                // count.
                if (editable.toString().trim().length() > 0 && addPhoneNumberListener != null) {
                    addPhoneNumberListener.onInput();
                    addPhoneNumberListener = null;
                }
            }
        });
        findViewById(R.id.btn_clear).setOnClickListener(this);
        findViewById(R.id.tv_calling_code).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The parent is null when the row is not attached.
        ViewGroup root = (ViewGroup) getParent();
        int id = v.getId();
        if (id == R.id.btn_clear) {
            if (root != null) {
                root.removeView(this);
            }
        } else if (id == R.id.tv_calling_code) {
            if (onCallingCodeListener != null) {
                onCallingCodeListener.onClick(getCurrentViewIndex(root));
            }
        }
    }

    /**
     * Returns the row's position by comparing each of the parent's children with this row, or -1
     * if it is not among them; root must not be null.
     */
    private int getCurrentViewIndex(ViewGroup root) {
        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            if (root.getChildAt(i).equals(this)) {
                return i;
            }
        }
        return -1;
    }

    public String getPhoneNumber() {
        return etPhoneNumber.getText().toString().trim();
    }

    public String getCallingCode() {
        // With no code set, returns the default dial plan's code, or null if there is no default
        // plan.
        if (TextUtils.isEmpty(callingCode)) {
            DialPlan dialPlan = DialPlanUtils.getDefaultDialPlan();
            if (dialPlan != null) {
                return dialPlan.getCountryCallingCode();
            }
        }
        return callingCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        etPhoneNumber.setText(phoneNumber);
    }

    public void setAddPhoneNumberListener(AddPhoneNumberListener addPhoneNumberListener) {
        this.addPhoneNumberListener = addPhoneNumberListener;
    }

    public void setOnCallingCodeListener(OnCallingCodeListener onCallingCodeListener) {
        this.onCallingCodeListener = onCallingCodeListener;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
        // Shows the raw code, unlike the formatted text set in init.
        tvCallingCode.setText(callingCode);
    }

    public interface AddPhoneNumberListener {
        void onInput();
    }

    public interface OnCallingCodeListener {
        public void onClick(int index);
    }
}
