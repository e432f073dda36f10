/*
 * Provides a search box made of an input field, a clear button and a cancel button. After every
 * text change, the clear button is shown only while there is text, and the trimmed text is
 * reported through OnSearchInputListener.onSearch. Clicking clear deletes one character before the
 * cursor, and a long press clears everything. The cancel button reports onCancel.
 */
package com.free.base.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.free.base.R;

public class SearchInputLayout extends RelativeLayout implements TextWatcher, View.OnClickListener, View.OnLongClickListener {

    protected EditText etInput;
    protected ImageView btnClear;
    /**
     * Null until set; text changes and cancel clicks before then are not reported.
     */
    private OnSearchInputListener searchInputListener;


    public SearchInputLayout(Context context) {
        super(context);
        init(context);
    }

    public SearchInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.search_input_layout, this);
        etInput = (EditText) findViewById(R.id.et_input);
        btnClear = (ImageView) findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(this);
        btnClear.setOnLongClickListener(this);

        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // The input takes focus as soon as the view is built.
        etInput.requestFocus();
        etInput.addTextChangedListener(this);

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The check uses the untrimmed length, so text made only of spaces shows the clear button
        // while onSearch receives "".
        if (s.toString().length() > 0) {
            btnClear.setVisibility(View.VISIBLE);
        } else {
            btnClear.setVisibility(View.GONE);
        }

        if (null != searchInputListener) {
            searchInputListener.onSearch(s.toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_clear) {
            if (etInput.getText().length() > 0) {
                int selectionStart = etInput.getSelectionStart();
                if (selectionStart == -1) {
                    selectionStart = etInput.getEditableText().length() - 1;
                }
                // A cursor at position 0 deletes nothing. For "abc" with the cursor at 3, the
                // range 2..3 is removed, leaving "ab".
                if (selectionStart > 0) {
                    etInput.getEditableText().delete(selectionStart - 1, selectionStart);
                }
            }
        } else if (id == R.id.btn_cancel) {
            if (null != searchInputListener) {
                searchInputListener.onCancel();
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Clearing fires afterTextChanged, which hides the clear button and reports "" to the
        // listener.
        etInput.getText().clear();
        return true;
    }

    public interface OnSearchInputListener {
        void onSearch(String search);
        void onCancel();
    }

    public void setSearchInputListener(OnSearchInputListener searchInputListener) {
        this.searchInputListener = searchInputListener;
    }

    public void setKeyword(String search) {
        // A null or empty keyword is ignored, so this cannot clear the box. setText fires
        // afterTextChanged, and onSearch then receives the keyword.
        if (null != etInput && !TextUtils.isEmpty(search)) {
            etInput.setText(search);
            // The cursor is placed at the end so that further typing appends.
            etInput.setSelection(search.length());
        }
    }
}
