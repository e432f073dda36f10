/*
 * Inflates a layout holding a list and an empty message, then binds a quick adapter to a list this
 * view owns. setupData refills that list from the answer's invitees, notifies the adapter, and
 * shows either the list or the empty message. Each row hands its bean and its position plus one to
 * MeInviteView, so the first invitee is numbered 1.
 */
package com.free.base.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.MeBean;
import com.free.base.bean.response.InviteRankResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The "my invites" page: the user's invitees numbered from 1, or a message when there are none.
 */
public class MeInviteListView extends FrameLayout {

    private RecyclerView recyclerView;
    private TextView tvEmpty;
    /**
     * The list is cleared and refilled in place, never replaced, and the adapter built on it is
     * then notified.
     */
    private final List<MeBean> meBeanList = new ArrayList<>();
    private BaseQuickAdapter<MeBean, BaseViewHolder> baseQuickAdapter;

    public MeInviteListView(Context context) {
        super(context);
        setupViews(context);
    }

    public MeInviteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public MeInviteListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Each constructor calls this, so the child views and the adapter exist before setupData can
     * run.
     */
    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.me_invite_list_layout, this);
        recyclerView = findViewById(R.id.recyclerView);
        tvEmpty = findViewById(R.id.tvEmpty);

        baseQuickAdapter = new BaseQuickAdapter<MeBean, BaseViewHolder>(R.layout.item_me_invite_layout, meBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MeBean item) {
                MeInviteView meInviteView = helper.getView(R.id.meInviteView);
                // getAdapterPosition is zero-based, so the third row shows 3.
                meInviteView.setMeBean(item, helper.getAdapterPosition() + 1);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(baseQuickAdapter);
        // Turning nested scrolling off stops the list passing its scrolls to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The answer itself must not be null, because getInvitees is called on it directly.
     */
    public void setupData(InviteRankResponse inviteRankResponse) {
        meBeanList.clear();
        // A null invitee list is treated like an empty one, so the empty message shows.
        if (inviteRankResponse.getInvitees() != null) {
            meBeanList.addAll(inviteRankResponse.getInvitees());
        }
        baseQuickAdapter.notifyDataSetChanged();
        // Exactly one of the two views is visible: the message when there are no invitees,
        // otherwise the list.
        tvEmpty.setVisibility(meBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(meBeanList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
