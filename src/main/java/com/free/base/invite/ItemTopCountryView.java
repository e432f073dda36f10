/*
 * Shows one group of countries: a title with a formatted points amount, and below it a
 * three-column grid of country names. setupViews inflates the layout and finds its views once.
 * setTopCountry fills them on each call and builds a new layout manager and adapter over the
 * country code list every time.
 */
package com.free.base.invite;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.TopCountry;
import com.free.base.utils.CountryUtils;
import com.free.base.utils.FormatUtils;

import java.math.BigDecimal;

/**
 * 国家排名等
 */
public class ItemTopCountryView extends FrameLayout {

    private Context context;
    private RecyclerView recyclerView;
    private TextView tvTitle;

    public ItemTopCountryView(Context context) {
        super(context);
        setupViews(context);
    }

    public ItemTopCountryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public ItemTopCountryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupViews(context);
    }

    private void setupViews(Context context) {
        // Kept for the string lookup, the layout manager and the adapter built in setTopCountry.
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.view_item_top_country, this);

        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.recyclerView);
    }

    public void setTopCountry(TopCountry topCountry) {
        // The points value passes through BigDecimal and parseMoney before it is placed into the
        // title format string, and the result is rendered as HTML.
        String titleHtml = String.format(context.getString(R.string.invite_top_country_title),
                FormatUtils.parseMoney(new BigDecimal(topCountry.getPoints())));
        tvTitle.setText(Html.fromHtml(titleHtml));

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        BaseQuickAdapter quickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_top_sub_country_layout, topCountry.getCountryCodeList()) {
            @Override
            protected void convert(BaseViewHolder helper, String countryCode) {
                String countryName = CountryUtils.getCountryNameByCode(countryCode);
                // A code with no known name is shown as the code itself, so "XX" stays "XX".
                if (TextUtils.isEmpty(countryName)) {
                    countryName = countryCode;
                }
                helper.setText(R.id.tvTitle, countryName);
            }
        };
        recyclerView.setAdapter(quickAdapter);
    }

}
