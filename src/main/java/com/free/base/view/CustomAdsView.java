/*
 * Banner view that shows a cross-promotion ad from an AdsConfig and, when tapped, opens the
 * promoted app's Play Store page. setupViews inflates the layout, resolves the colors and source
 * position from XML attributes and finds the icon and text views. setAdsConfig then fills those
 * views and attaches the click listener, so clicks only act after a non-null config. onClick
 * builds the store URL, reports a CrossPromote event with that URL and position, and starts a view
 * intent.
 */
package com.free.base.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.free.base.R;
import com.free.base.bean.AdsConfig;
import com.free.base.firebase.FirebaseReportManager;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

/**
 *  自定义banner广告
 */
public class CustomAdsView extends FrameLayout implements View.OnClickListener {

    private ImageView ivIcon;

    private TextView tvTitle;

    private TextView tvDesc;
    private int titleColor;
    private int descColor;
    private int backgroundColor;

    private AdsConfig adsConfig;

    private Context context;

    /**
     * 来源于不同的位置
     */
    private int fromSource;

    public CustomAdsView(Context context) {
        super(context);
        setupViews(context, null);
    }

    public CustomAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context, attrs);
    }

    public CustomAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context, attrs);
    }


    private void setupViews(Context context, AttributeSet attrs) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_custom_ads_layout, this);
        // These resource colors are used only when attrs is null. When attrs is present, each
        // attribute falls back to Color.WHITE instead, so a view declared in XML without
        // cav_background gets a white background, not colorPrimary.
        backgroundColor = ContextCompat.getColor(context, R.color.colorPrimary);
        titleColor = ContextCompat.getColor(context, R.color.colorWhite);
        descColor = ContextCompat.getColor(context, R.color.colorWhiteHalf);
        if (attrs != null) {
            TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.CustomAdsView);
            backgroundColor = typedArr.getColor(R.styleable.CustomAdsView_cav_background,
                    Color.WHITE);
            titleColor = typedArr.getColor(R.styleable.CustomAdsView_title_color, Color.WHITE);
            descColor = typedArr.getColor(R.styleable.CustomAdsView_desc_color, Color.WHITE);
            fromSource = typedArr.getInt(R.styleable.CustomAdsView_from_source, 0);
            // Recycling returns the TypedArray for reuse, so it must come after the last read.
            typedArr.recycle();
        }

        setBackgroundColor(backgroundColor);

        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setTextColor(titleColor);
        tvDesc = findViewById(R.id.tvDesc);
        tvDesc.setTextColor(descColor);
    }

    /**
     * A null config is ignored; the config, views, click listener and visibility stay as they were.
     * The click listener is attached only here, after a non-null config.
     */
    public void setAdsConfig(AdsConfig adsConfig){
        if(adsConfig != null){
            this.adsConfig = adsConfig;
            Picasso.with(context).load(adsConfig.getIcon()).into(ivIcon);
            tvTitle.setText(adsConfig.getTitle());
            tvDesc.setText(adsConfig.getDesc());
            setOnClickListener(this);
            setVisibility(VISIBLE);
        }

    }

    /**
     * 点击跳转到新应用
     */
    @Override
    public void onClick(View view) {
        // Starts with the fixed referrer 25_25, and a non-empty config referrer replaces it. For
        // example, package a.b with referrer r gives details?id=a.b&referrer=r.
        String url = String.format("https://play.google.com/store/apps/details?id=%s&referrer=%s", adsConfig.getPackageName(), "25_25");
        if(!TextUtils.isEmpty(adsConfig.getReferrer()))
            url = String.format("https://play.google.com/store/apps/details?id=%s&referrer=%s", adsConfig.getPackageName(), adsConfig.getReferrer());
        Logger.i("invite url = " + url);

        // Source 0, the attribute default, reports LeftSideBar; any other value reports CreditTab.
        String reportTag = fromSource==0? "LeftSideBar":"CreditTab";
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("position", reportTag);
        FirebaseReportManager.reportEvent("CrossPromote", bundle);

        Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Needed when context is not an Activity, since starting an activity from another kind of
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
