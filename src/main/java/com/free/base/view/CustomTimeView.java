/*
 * Inflates custom_time_view into this RelativeLayout from both constructors, and init looks up the
 * layout's time, period and week-date TextViews.
 */
package com.free.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.free.base.R;

public class CustomTimeView extends RelativeLayout {

    public CustomTimeView(Context context) {
        super(context);
        init(context);
    }

    public CustomTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context){
        // Inflating with this as root adds the layout's children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.custom_time_view, this);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_time_period = findViewById(R.id.tv_time_period);
        TextView tv_week_date = findViewById(R.id.tv_week_date);

    }

}
