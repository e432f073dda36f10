/*
 * Lets the user pick a country from a sectioned list and returns its code. initViews builds the
 * rows before creating the adapter. First comes a recommended section, taken from codes saved in
 * preferences or a built-in default array, with the SIM country moved to the front. Then every
 * dial plan follows, grouped under first-letter headers. The side bar jumps to a letter header and
 * the search box filters through the adapter. Tapping a country moves its code to the front of the
 * saved recommended list and finishes with RESULT_OK, passing key_country_code.
 */
package com.free.base.country;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.bean.DialPlan;
import com.free.base.data.BaseManager;
import com.free.base.view.SideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @name 国家列表
 */
public class CountryListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    protected RecyclerView recyclerView;
    protected TextView tvIndexTips;
    protected SideBar sideBar;
    protected EditText searchInput;
    private CountrySectionAdapter countrySectionAdapter;
    private List<CountrySection> countrySectionList;
    /**
     * These default codes are used when nothing valid is stored, or when reading the stored list
     * fails.
     */
    private String[] defaultRecommendArray = {"IN", "PK", "BD", "ID", "US", "CO", "MY", "AU", "DE", "BR"};
    /**
     * The order here is the display order of the recommended section. The same list is saved as a
     * JSON array under key_recommend_country_list.
     */
    private List<String> recommendList = new ArrayList<>();

    public CountryListActivity() {
        super(R.layout.activity_country_list);
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        tvIndexTips = findViewById(R.id.tv_index_tips);
        sideBar = findViewById(R.id.side_bar);
        searchInput = findViewById(R.id.search_input);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(CountryListActivity.this);
                finish();
            }
        });
        sideBar.setTextView(tvIndexTips);
        countrySectionList = new ArrayList<>();
        // The rows must be filled before the adapter is built, because the adapter copies the list
        // at construction and restores that copy when the search text is cleared.
        insertHeaderItems(BaseManager.getAllDialPlan());
        countrySectionAdapter = new CountrySectionAdapter(countrySectionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(countrySectionAdapter);
        countrySectionAdapter.setOnItemClickListener(this);
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // getLetterPosition returns 0 when no header matches, so a letter with no
                // countries scrolls the list to the top.
                int position = countrySectionAdapter.getLetterPosition(s);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // An offset of 0 pins the header to the very top, where scrollToPosition alone
                    // only brings it into view.
                    mLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit filters again from the adapter's full copy, not from the rows
                // currently shown.
                countrySectionAdapter.filter(s.toString());
            }
        });
    }

    private void initRecommendList() {
        try {
            String jsonStr = SPUtils.getInstance().getString("key_recommend_country_list");
            // The test is a substring check on the raw JSON. A stored ["US","CN"] is deleted from
            // preferences and the default array is used instead.
            if (!TextUtils.isEmpty(jsonStr) && jsonStr.contains("CN")) {
                SPUtils.getInstance().remove("key_recommend_country_list");
                jsonStr = null;
            }
            if (!TextUtils.isEmpty(jsonStr)) {
                List<String> jsonList = JSON.parseArray(jsonStr, String.class);
                recommendList.addAll(jsonList);
            } else {
                recommendList.addAll(Arrays.asList(defaultRecommendArray));
            }
            //如果Sim卡有国家，把国家存入第一项显示
            if (!TextUtils.equals(BaseManager.getSimDefaultCountryCode(), "CN")) {
                int index = recommendList.indexOf(BaseManager.getSimDefaultCountryCode());
                if (index != -1) {
                    recommendList.remove(index);
                }
                recommendList.add(0, BaseManager.getSimDefaultCountryCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the default codes are appended to whatever the list already holds.
            recommendList.addAll(Arrays.asList(defaultRecommendArray));
        }
    }

    /**
     * Moves the chosen code to the front, removing its earlier entry first so it appears once,
     * then saves the whole list. The screen finishes right after, so only the next opening shows
     * the new order.
     */
    private void addRecommendCountry(String countryCode) {
        try {
            int index = recommendList.indexOf(countryCode);
            if (index != -1) {
                recommendList.remove(countryCode);
            }
            recommendList.add(0, countryCode);
            SPUtils.getInstance().put("key_recommend_country_list", JSON.toJSONString(recommendList));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入推荐国家
     *
     * @param dialPlanList 国家字典列表
     */
    private void insertHeaderItems(List<DialPlan> dialPlanList) {
        //如果Sim卡有国家，把国家存入第一项显示
        initRecommendList();
        // The recommended header goes at index 0, and its countries follow in recommendList order.
        countrySectionList.add(0, new CountrySection(true, this.getString(R.string.recommend)));
        for (String cCode : recommendList) {
            // A code with no dial plan still yields a row with a null plan; the adapter leaves
            // that row's views unset.
            DialPlan dialPlan = BaseManager.getDialPlanByCountryCode(cCode);
            countrySectionList.add(new CountrySection(dialPlan));
        }

        for (DialPlan dialPlan : dialPlanList) {
            if (TextUtils.isEmpty(dialPlan.getCountryName())) {
                continue;
            }
            // A header is added only for the first country with a new initial, compared
            // case-insensitively across the whole list. Countries sit under contiguous headers
            // only when dialPlanList is ordered by name.
            String header = dialPlan.getCountryName().substring(0, 1);
            if (!CountrySectionAdapter.checkIfHeaderExist(countrySectionList, header)) {
                countrySectionList.add(new CountrySection(true, header));
            }
            countrySectionList.add(new CountrySection(dialPlan));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter keeps this same list as its data, so after filter() rebuilds it, position
        // refers to the filtered rows.
        CountrySection countrySection = countrySectionList.get(position);
        // Taps on header rows do nothing.
        if (!countrySection.isHeader) {
            DialPlan dialPlan = countrySection.t;
            addRecommendCountry(dialPlan.getCountryCode());
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("key_country_code", dialPlan.getCountryCode());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
