/*
 * Shows a cancelable dialog listing invite reward tiers, one row per points value with the
 * countries that earn it, read from BaseManager's invite country map. The constructor wires the
 * three clickable views, then fills the RecyclerView. Each click dismisses the dialog first and
 * then reports cancel or OK to the listener held by the base dialog, if one is set. showDialog
 * builds and shows the dialog in one call.
 */
package com.free.base.invite;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.TopCountry;
import com.free.base.data.BaseManager;
import com.free.base.dialog.CommonBaseSafeDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TopCountryDialog extends CommonBaseSafeDialog implements View.OnClickListener {

    private final RecyclerView recyclerView;

    public static TopCountryDialog showDialog(Activity context) {
        TopCountryDialog topCountryDialog = new TopCountryDialog(context);
        topCountryDialog.show();
        return topCountryDialog;
    }


    public TopCountryDialog(final Activity context) {
        super(context, R.style.dialog_untran);
        setCancelable(true);
        setContentView(R.layout.dialog_invite_top_country);
        // If wiring the click views throws, the dialog is dismissed, but construction still
        // continues to the list setup below.
        try {
            findViewById(R.id.ivClose).setOnClickListener(this);
            findViewById(R.id.dialog_root_view).setOnClickListener(this);
            findViewById(R.id.ivInviteFriends).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }

        this.recyclerView = findViewById(R.id.recyclerView);
        setupAdapter();
    }

    private void setupAdapter() {
        // Each map key becomes one TopCountry, with the key as its points and the key's list as
        // its country codes. For example, keys "100" and "50" give two rows, in the map's own
        // iteration order. A null map leaves the list empty, so the dialog shows no rows.
        List<TopCountry> countryPointsList = new ArrayList<>();
        Map<String, List<String>> inviteCountryPoints = BaseManager.getInviteCountryPoints();
        if (inviteCountryPoints != null) {
            Set<String> pointsSet = inviteCountryPoints.keySet();
            for (String points : pointsSet) {
                TopCountry topCountry = new TopCountry();
                topCountry.setPoints(points);
                topCountry.setCountryCodeList(inviteCountryPoints.get(points));
                countryPointsList.add(topCountry);
            }
        }

        BaseQuickAdapter<TopCountry, BaseViewHolder> adapter = new BaseQuickAdapter<TopCountry, BaseViewHolder>(R.layout.item_top_country_layout, countryPointsList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, TopCountry topCountry) {
                // Each row layout holds an ItemTopCountryView that renders the whole TopCountry
                // item itself.
                ItemTopCountryView itemTopCountryView = baseViewHolder.getView(R.id.itemTopCountryView);
                itemTopCountryView.setTopCountry(topCountry);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the close icon or the root view counts as cancel. Dismissal happens before the
        // callback, so the listener sees the dialog already closed.
        if (id == R.id.ivClose || id == R.id.dialog_root_view) {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClicked();
            }
        } else if (id == R.id.ivInviteFriends) {
            dismiss();
            if (mListener != null) {
                mListener.onOkClicked();
            }
        }


    }
}
