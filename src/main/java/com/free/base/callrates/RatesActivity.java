/*
 * Shows a list of call rates with a country picker on top. onCreate wires the toolbar, the list
 * adapter and the country row, then asks for rates with a null country. Picking a country opens
 * CountryListActivity for a result under request code 2018. The code it returns updates the flag
 * and name shown and runs a new search for that country. Each search shows the progress bar,
 * reports the request to Firebase, and on success replaces the adapter's rows in place. Both
 * success and error hide the bar and report how the request ended.
 */
package com.free.base.callrates;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.DialPlan;
import com.free.base.bean.response.RatesResponse;
import com.free.base.country.CountryListActivity;
import com.free.base.data.BaseManager;
import com.free.base.data.callback.RatesCallback;
import com.free.base.firebase.FirebaseReportManager;
import com.free.base.utils.CountryUtils;
import com.free.base.view.ActivityTopToolBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @name 通话费率查询
 */
public class RatesActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityTopToolBar topToolBar;
    private RecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so refreshViews must change its contents
     * and never replace the reference.
     */
    private List<List<String>> ratesList = new ArrayList<>();
    private BaseQuickAdapter<List<String>, BaseViewHolder> baseQuickAdapter;
    private TextView tvCountryName;
    private ImageView ivCountryFlag;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rates);
        topToolBar = findViewById(R.id.toolbar);
        topToolBar.setBtnResetVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.choose_country_layout).setOnClickListener(this);
        progressBar = findViewById(R.id.progressBar);
        tvCountryName = findViewById(R.id.tv_country_name);
        ivCountryFlag = findViewById(R.id.iv_country_flag);
        topToolBar.setBtnResetListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset queries again with a null country, as on first load. The country name and
                // flag shown are left unchanged.
                searchRates(null);
            }
        });
        topToolBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupAdapter();
        searchRates(null);
    }

    private void setupAdapter() {
        baseQuickAdapter = new BaseQuickAdapter<List<String>, BaseViewHolder>(R.layout.item_rates_layout, ratesList) {
            @Override
            protected void convert(BaseViewHolder helper, List<String> item) {
                try {
                    helper.setImageBitmap(R.id.iv_country_flag, CountryUtils.getCountryFlagByCode(item.get(0)));
                    helper.setText(R.id.tv_rates, item.get(1));
                    helper.setText(R.id.tv_country_name, item.get(3));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // With a non-null root, View.inflate attaches the layout to that root and returns the
        // root. The header added to the adapter is therefore the new FrameLayout wrapping
        // item_tips_header_layout.
        View headerView = View.inflate(this, R.layout.item_tips_header_layout, new FrameLayout(this));
        baseQuickAdapter.addHeaderView(headerView);
        baseQuickAdapter.openLoadAnimation();
        // Turning off first-only makes the load animation replay whenever a row is bound again,
        // not just on its first appearance.
        baseQuickAdapter.isFirstOnly(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(baseQuickAdapter);
    }

    private void searchRates(String countryCode) {
        progressBar.setVisibility(View.VISIBLE);
        BaseManager.getRates(countryCode, new RatesCallback() {
            @Override
            public void onStart() {
                FirebaseReportManager.reportServerRequest("rates");
            }

            @Override
            public void onSuccess(RatesResponse ratesResponse) {
                // The rows are refreshed before the bar is hidden, so the list is already filled
                // when the spinner disappears.
                refreshViews(ratesResponse.getRates());
                progressBar.setVisibility(View.GONE);
                FirebaseReportManager.reportServerReturn("rates", "success");
            }

            @Override
            public void onError(String errCode, String errMsg) {
                progressBar.setVisibility(View.GONE);
                FirebaseReportManager.reportServerReturn("rates", errCode);
            }
        });
    }

    private void refreshViews(List<List<String>> rates) {
        // Clearing and then adding keeps the adapter's list reference; notifyDataSetChanged then
        // redraws every row.
        ratesList.clear();
        ratesList.addAll(rates);
        baseQuickAdapter.notifyDataSetChanged();
    }

    private void startChooseCountry() {
        Intent chooseCountryIntent = new Intent(this, CountryListActivity.class);
        // 2018 must match the request code checked in onActivityResult.
        startActivityForResult(chooseCountryIntent, 2018);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled picker and a result with no intent are all ignored.
        if (requestCode != 2018 || resultCode != RESULT_OK || data == null) {
            return;
        }
        // This key matches the extra that CountryListActivity puts into its result bundle.
        String extra = data.getStringExtra("key_country_code");
        updateCurrentCondition(extra);
        searchRates(extra);
    }

    /**
     * 更新当前选择的国家，UI显示
     *
     * @param countryCode 国家对应的唯一标识
     */
    private void updateCurrentCondition(String countryCode) {
        DialPlan dialPlan = BaseManager.getDialPlanByCountryCode(countryCode);
        // If the code has no dial plan, the old name and flag stay on screen, but the rates search
        // below still runs with the new code.
        if (dialPlan != null) {
            tvCountryName.setText(dialPlan.getCountryName());
            ivCountryFlag.setImageBitmap(CountryUtils.getCountryFlagByCode(countryCode));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.choose_country_layout) {
            startChooseCountry();
        }
    }
}
