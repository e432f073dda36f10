/*
 * Shows the invite ranking as a list in one of three exclusive states: a loading spinner, error
 * text, or the list itself. The caller switches between them with setLoading, setLoadError and
 * setLoadSuccess, and fills the rows with setupData. The adapter is built once over rankBeanList
 * and keeps that list, so new data is copied into it rather than replacing it. Each row is a
 * RankView that receives its adapter position as its rank.
 */
package com.free.base.invite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.RankBean;
import com.free.base.bean.response.InviteRankResponse;

import java.util.ArrayList;
import java.util.List;

public class RankListView extends FrameLayout {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView tvLoadError;

    private List<RankBean> rankBeanList = new ArrayList<>();
    private BaseQuickAdapter<RankBean, BaseViewHolder> baseQuickAdapter;

    private View headerLayout;

    public RankListView(Context context) {
        super(context);
        setupViews(context);
    }

    public RankListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public RankListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    private void setupViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rank_list_layout, this);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progressBar);
        tvLoadError = findViewById(R.id.tvLoadError);

        setupAdapter();
    }

    public void setupData(InviteRankResponse inviteRankResponse) {
        // Cleared and refilled in place because the adapter holds this same list object.
        rankBeanList.clear();
        rankBeanList.addAll(inviteRankResponse.getRank());
        baseQuickAdapter.notifyDataSetChanged();

        // A header is shown only when there are rows, and an empty ranking removes it.
        if (inviteRankResponse.getRank().size() > 0) {
            // headerLayout may already sit in the adapter's header container from an earlier call.
            // Detaching it first avoids adding a view that still has a parent.
            ViewGroup viewGroup = (ViewGroup) headerLayout.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(headerLayout);
            }
            baseQuickAdapter.addHeaderView(headerLayout);

        } else {
            baseQuickAdapter.removeAllHeaderView();
        }
    }

    //---set loading show -----------------------------------------------------

    public void setLoading() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        tvLoadError.setVisibility(View.GONE);
    }

    public void setLoadError() {
        tvLoadError.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void setLoadSuccess() {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        tvLoadError.setVisibility(View.GONE);
    }

    private void setupAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<RankBean, BaseViewHolder>(R.layout.item_rank_layout, rankBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, RankBean item) {
                RankView rankView = helper.getView(R.id.rankView);
                // With a header present, the first ranked item has adapter position 1. Rows
                // therefore count from 1, and the first three rows get badges.
                rankView.setRankBean(item, helper.getAdapterPosition());
            }
        };

        // With a non-null root, View.inflate attaches the header into that new FrameLayout and
        // returns the FrameLayout, so headerLayout is this wrapper.
        headerLayout = View.inflate(getContext(), R.layout.item_rank_header_layout, new FrameLayout(getContext()));

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(baseQuickAdapter);

        // Keeps the list from taking part in nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

}
