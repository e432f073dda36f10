/*
 * Custom title bar that inflates its own layout into itself and exposes setters for the title,
 * background colour, button visibility and click handlers. Every constructor runs initViews, which
 * reads an optional title attribute from XML, then inflates the layout and looks up the child
 * views. All setters use those fields, so they work only after initViews has run.
 */
package com.free.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.base.R;

public class ActivityTopToolBar extends RelativeLayout {
    /**
     * Child views found in initViews; protected so subclasses can reach them directly.
     */
    protected TextView tvTitle;
    protected ImageView btnBack, btnMore, btnSave, btnAdd;
    protected TextView btnReset;
    private String title;

    protected View rootView;

    public ActivityTopToolBar(Context context) {
        super(context);
        initViews(context, null);
    }

    public ActivityTopToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public ActivityTopToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    public void initViews(Context cxt, AttributeSet attrs) {
        // Views created from code pass null attributes and so get no title from XML.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ActivityTopToolBar);
            title = ta.getString(
                    R.styleable.ActivityTopToolBar_title
            );
            // The TypedArray is recycled right after its one read, as Android requires.
            ta.recycle();
        }

        // Inflating with this as parent adds the layout as children of the toolbar, so the
        // findViewById calls below search only this toolbar's subtree.
        LayoutInflater.from(cxt).inflate(R.layout.view_activity_top_toolbar, this);
        rootView = findViewById(R.id.top_toolbar_root_view);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        btnMore = (ImageView) findViewById(R.id.btn_more);
        btnSave = (ImageView) findViewById(R.id.btn_save);
        btnAdd = (ImageView) findViewById(R.id.btn_add);
        btnReset = (TextView) findViewById(R.id.btn_reset);
        // An empty or absent attribute leaves whatever title the layout itself sets.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setToolbarBackgroundColor(int color) {
        rootView.setBackgroundColor(color);
    }


    /**
     * This overload takes a string resource ID, not a number to display.
     */
    public void setToolbarTitle(int title) {
        tvTitle.setText(title);
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnBackListener(OnClickListener l) {
        btnBack.setOnClickListener(l);
    }

    public void setOnMoreBtnClickListener(OnClickListener l) {
        btnMore.setOnClickListener(l);
    }

    public void setOnSaveBtnClickListener(OnClickListener l) {
        btnSave.setOnClickListener(l);
    }

    public void setSaveBtnVisibility(int visibility) {
        btnSave.setVisibility(visibility);
    }

    public void setAddBtnVisibility(int visibility) {
        btnAdd.setVisibility(visibility);
    }

    public void setMoreBtnVisibility(int visibility) {
        btnMore.setVisibility(visibility);
    }

    public void setBtnResetVisibility(int visibility) {
        btnReset.setVisibility(visibility);
    }

    public void setBtnResetListener(OnClickListener l) {
        btnReset.setOnClickListener(l);
    }
}
