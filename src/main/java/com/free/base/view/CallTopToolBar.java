/*
 * Inflates view_call_top_toolbar into this RelativeLayout from every constructor and keeps the
 * country-title and title views so the toolbar can switch which one shows. init must run before
 * setShowCountryTitle, because that method uses the two views it looks up.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.free.base.R;

/**
 * 通话视图
 */
public class CallTopToolBar extends RelativeLayout{

    private View tvCountryTitle;
    private View tvTitle;

    public CallTopToolBar(Context context)
    {
        super(context);
        init(context);
    }

    public CallTopToolBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public CallTopToolBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_call_top_toolbar, this);
        tvCountryTitle = findViewById(R.id.tv_country_title);
        tvTitle = findViewById(R.id.tv_title);
    }

    /**
     * Shows the country title and removes the plain title from layout; no method here switches
     * back.
     */
    public void setShowCountryTitle(){
        tvCountryTitle.setVisibility(VISIBLE);
        tvTitle.setVisibility(GONE);
    }

}
