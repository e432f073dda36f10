/*
 * A frame layout that inflates the check-in credit result layout into itself from whichever
 * constructor runs. It then looks up the credit TextView, a DotsView and a CircleView by id. Each
 * constructor calls init directly rather than chaining.
 */
package com.free.base.view.fireworks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.free.base.R;
import com.free.base.view.likebutton.CircleView;
import com.free.base.view.likebutton.DotsView;

/**
 * 获得积分的结果
 */

public class PointsResultView extends FrameLayout {
    public PointsResultView(Context context) {
        super(context);
        init();
    }

    public PointsResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointsResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot set to true, the inflated views become children of this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.check_in_credit_result, this, true);


        TextView tvCredit = findViewById(R.id.tvCredit);


        DotsView vDotsView = findViewById(R.id.vDotsView);


        CircleView vCircle = findViewById(R.id.vCircle);

    }

}
