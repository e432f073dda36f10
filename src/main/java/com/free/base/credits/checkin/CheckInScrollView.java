/*
 * Fills a LinearLayout with seven CheckInItemView cells, added in order by initView from every
 * constructor.
 */
package com.free.base.credits.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CheckInScrollView extends LinearLayout {
    public CheckInScrollView(Context context) {
        super(context);
        initView(context);
    }

    public CheckInScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CheckInScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        for (int i = 0; i < 7; i++) {
            CheckInItemView item = new CheckInItemView(context);
            // Weight 1 on each wrap-content cell splits the leftover width equally across all
            // seven, and each cell takes the full height.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1);
            item.setLayoutParams(lp);
            addView(item);
        }
    }
}
