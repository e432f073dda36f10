/*
 * Shows one ranking row: a badge or number for the rank, a phone or SIP number, the invitee count
 * and the points. The same view serves list rows through setRankBean and the user's pinned row
 * through setMyRankBean. Both use setRank to choose between a medal image and a plain number.
 * setupViews inflates the layout and finds the views once.
 */
package com.free.base.invite;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.base.R;
import com.free.base.bean.RankBean;
import com.free.base.data.BaseManager;
import com.free.base.utils.FormatUtils;

import java.math.BigDecimal;

/**
 * 1. Rank view
 * 2. My rank
 */
public class RankView extends FrameLayout {

    private ImageView ivRankBadge;
    private TextView tvIndexNum, tvSipNumber, tvInviteUserCount, tvTotalCredits;

    public RankView(Context context) {
        super(context);
        setupViews(context);
    }

    public RankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public RankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_rank_layout, this);

        ivRankBadge = findViewById(R.id.ivRankBadge);
        tvIndexNum = findViewById(R.id.tvIndexNum);
        tvTotalCredits = findViewById(R.id.tvTotalCredits);
        tvInviteUserCount = findViewById(R.id.tvInviteUserCount);
        tvSipNumber = findViewById(R.id.tvSipNumber);
    }

    public void setRankBean(RankBean rankBean, int index) {
        // Raw values are set first so they stay visible if the formatting below fails.
        tvTotalCredits.setText(rankBean.getPoints());
        tvInviteUserCount.setText(rankBean.getInviteeCount());
        try {
            // A value that BigDecimal cannot parse is shown as the raw text set above, and the
            // phone and rank are still set.
            tvTotalCredits.setText(FormatUtils.parseMoney(new BigDecimal(rankBean.getPoints())));
            tvInviteUserCount.setText(FormatUtils.parseMoney(new BigDecimal(rankBean.getInviteeCount())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // List rows always show the phone masked by parseProtectPhone.
        tvSipNumber.setText(FormatUtils.parseProtectPhone(rankBean.getPhone()));
        setRank(index);
    }

    private void setRank(int rank) {
        // Ranks 1, 2 and 3 show a badge image and hide the number. Any other value, including 0 or
        // a negative, shows the number, so 4 shows "4".
        if (rank == 1) {
            ivRankBadge.setVisibility(VISIBLE);
            tvIndexNum.setVisibility(GONE);
            ivRankBadge.setImageResource(R.drawable.ic_rank_1);
        } else if (rank == 2) {
            ivRankBadge.setVisibility(VISIBLE);
            tvIndexNum.setVisibility(GONE);
            ivRankBadge.setImageResource(R.drawable.ic_rank_2);
        } else if (rank == 3) {
            ivRankBadge.setVisibility(VISIBLE);
            tvIndexNum.setVisibility(GONE);
            ivRankBadge.setImageResource(R.drawable.ic_rank_3);
        } else {
            ivRankBadge.setVisibility(GONE);
            tvIndexNum.setVisibility(VISIBLE);
            tvIndexNum.setText(String.valueOf(rank));
        }
    }

    /**
     * my rank info
     */
    public void setMyRankBean(String myRank, String inviteesCount) {
        try {
            // A numeric rank goes through setRank, so a rank of 2 gets the second badge. Text that
            // does not parse as an int is shown verbatim with no badge.
            setRank(Integer.parseInt(myRank));
        } catch (Exception e) {
            tvIndexNum.setVisibility(VISIBLE);
            ivRankBadge.setVisibility(GONE);
            tvIndexNum.setText(myRank);
        }

        // These steps share one try block, so an invitee count that BigDecimal cannot parse also
        // leaves the phone and the credits unchanged.
        try {
            tvInviteUserCount.setText(FormatUtils.parseMoney(new BigDecimal(inviteesCount)));

            // Unlike list rows, the user's own number is shown unmasked and is taken from
            // BaseManager rather than from the response.
            String verifiedPhoneNumber = BaseManager.getVerifiedPhoneNumber();
            String sipNumber = BaseManager.getSipNumber();
            if (!TextUtils.isEmpty(verifiedPhoneNumber)) {//Show phone first
                tvSipNumber.setText(verifiedPhoneNumber);
            } else {
                tvSipNumber.setText(sipNumber);
            }

            // Credits come from the locally stored total points, not from the ranking response.
            BigDecimal bigDecimal = new BigDecimal(BaseManager.getTotalPoints());
            tvTotalCredits.setText(FormatUtils.parseMoney(bigDecimal));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
