/*
 * Shows one row of the user's own invitees: their points, a masked phone or SIP number, and a
 * position number. The layout is inflated and its text views are found once in setupViews, and
 * setMeBean fills them for each row.
 */
package com.free.base.invite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.free.base.R;
import com.free.base.bean.MeBean;
import com.free.base.utils.FormatUtils;

/**
 * My invite item info
 */
public class MeInviteView extends FrameLayout {

    private TextView tvIndexNum, tvSipNumber, tvTotalCredits;

    public MeInviteView(Context context) {
        super(context);
        setupViews(context);
    }

    public MeInviteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public MeInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_me_invite_layout, this);

        tvIndexNum = findViewById(R.id.tvIndexNum);
        tvSipNumber = findViewById(R.id.tvSipNumber);
        tvTotalCredits = findViewById(R.id.tvTotalCredits);
    }

    public void setMeBean(MeBean meBean, int index) {
        tvTotalCredits.setText(meBean.getPoints());
        String phone = meBean.getPhone();
        // Prefers the invitee's phone. When that is null or empty, the invitee SIP number is
        // masked and shown instead.
        if (!TextUtils.isEmpty(phone)) {
            tvSipNumber.setText(FormatUtils.parseProtectPhone(phone));
        } else {
            tvSipNumber.setText(FormatUtils.parseProtectPhone(meBean.getInviteeSip()));
        }

        // The index is shown exactly as passed, with none of the badges that RankView gives the
        // top three places.
        tvIndexNum.setText(String.valueOf(index));
    }

}
