/*
 * Toolbar view that inflates view_contact_top_toolbar into itself from each of the three
 * constructors; it keeps no references to its children and adds no behaviour beyond the inflated
 * layout.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.free.base.R;

/**
 *  联系人视图
 */
public class ContactTopToolBar extends RelativeLayout{

    public ContactTopToolBar(Context context)
    {
        super(context);
        init(context);
    }

    public ContactTopToolBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ContactTopToolBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        // Passing this as root attaches the inflated children directly to the toolbar.
        LayoutInflater.from(context).inflate(R.layout.view_contact_top_toolbar, this);
    }

}
