/*
 * Shows a family-of-apps promotion screen: it reads the family list from the AdsManager config,
 * drops every entry whose package matches the running app, shows the first remaining entry as the
 * featured product and puts the rest in a horizontal list. A missing config, a null or empty list,
 * or a list emptied by that removal closes the screen at once. A tap on a featured view or a list
 * item child launches the target app when it is installed, and otherwise calls
 * ContentIntAd.jumpPlayStore with its package name. onResume rebinds the list so each row's
 * installed-or-not label is worked out again.
 */
package com.free.ads.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.ads.adapter.FamilyAdapter;
import com.free.ads.bean.ContentAdsBean;
import com.free.ads.bean.FamilyAdsConfig;
import com.free.ads.content.ContentIntAd;
import com.free.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FamilyProductActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;

    private FamilyAdapter familyAdapter;

    /**
     * First entry left after removeSelf; onClick reads it without a null check, which holds
     * because the click listeners are attached only in setPrimaryProductInfo, after it is assigned
     * and checked.
     */
    private ContentAdsBean primaryProduct;

    /**
     * Holds entries 1 to n-1 of the filtered list and is the list handed to FamilyAdapter, so item
     * child click positions are looked up here.
     */
    private List<ContentAdsBean> familyList = new ArrayList<>();

    public FamilyProductActivity() {
        super(R.layout.activity_product_family);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        //回退
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        FamilyAdsConfig familyAdsConfig = AdsManager.getInstance().getFamilyAdsConfig();
        if (familyAdsConfig == null) {
            finish();
            return;
        }

        List<ContentAdsBean> list = familyAdsConfig.getFamilyList();
        if (list == null || list.isEmpty()) {
            finish();
            return;
        }

        // Filtering runs before the featured entry is chosen so the running app is never the one
        // promoted; e.g. [self, A, B] becomes [A, B], A is featured and B is listed.
        removeSelf(list);
        if (list.isEmpty()) {
            finish();
            return;
        }

        primaryProduct = list.get(0);
        setPrimaryProductInfo();

        //主推荐之外的数据放入 familyList，这样 recyclerView 就只显示其他的了
        try {
            // For a one-entry list subList(1, 1) is empty, so the horizontal list shows nothing
            // and only the featured product remains.
            familyList.addAll(list.subList(1, list.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        familyAdapter = new FamilyAdapter(familyList);
        familyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    ContentAdsBean item = familyList.get(position);
                    // Install state is checked at tap time, not taken from the row's label, so the
                    // action follows the device's current state.
                    if (AppUtils.isAppInstalled(item.getPackageName())) {
                        AppUtils.launchApp(item.getPackageName());
                    } else {
                        ContentIntAd.jumpPlayStore(Utils.getApp(), item.getPackageName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        recyclerView.setAdapter(familyAdapter);

    }

    /**
     * 排除自己
     */
    private void removeSelf(List<ContentAdsBean> list) {
        // Removal goes through the iterator, which avoids ConcurrentModificationException from
        // removing inside a for-each; every match is removed, not just the first, while null
        // entries are skipped and kept, so a null first entry leaves primaryProduct null and
        // setPrimaryProductInfo binds nothing.
        Iterator<ContentAdsBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            ContentAdsBean next = iterator.next();
            if (next == null) {
                continue;
            }
            if (TextUtils.equals(Utils.getApp().getPackageName(), next.getPackageName())) {
                iterator.remove();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // familyAdapter is still null when initViews ended early; notifyDataSetChanged reruns
        // FamilyAdapter.convert, which recomputes each row's install label when the user comes
        // back, for instance from the store.
        if (familyAdapter != null) {
            familyAdapter.notifyDataSetChanged();
        }
    }

    private void setPrimaryProductInfo() {
        if (primaryProduct == null) {
            return;
        }

        ImageView iv_icon = findViewById(R.id.iv_primary_icon);
        Picasso.with(this).load(primaryProduct.getIcon()).into(iv_icon);

        TextView tv_title = findViewById(R.id.tv_primary_title);
        tv_title.setText(primaryProduct.getTitle());

        TextView tv_desc = findViewById(R.id.tv_primary_desc);
        tv_desc.setText(primaryProduct.getDesc());

        TextView tv_call_to_action = findViewById(R.id.primary_call_to_action);
        // The featured call-to-action label is chosen once here, from the install state at bind
        // time.
        if (AppUtils.isAppInstalled(primaryProduct.getPackageName())) {
            tv_call_to_action.setText(R.string.call_to_action_text_use);
        } else {
            tv_call_to_action.setText(R.string.call_to_action_text);
        }

        // All six featured views share this activity as listener and are told apart in onClick by
        // view id.
        iv_icon.setOnClickListener(this);
        tv_title.setOnClickListener(this);
        tv_desc.setOnClickListener(this);
        tv_call_to_action.setOnClickListener(this);

        findViewById(R.id.app_install_info_layout).setOnClickListener(this);
        findViewById(R.id.iv_primary_image).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_primary_icon
                || id == R.id.tv_primary_title
                || id == R.id.tv_primary_desc
                || id == R.id.primary_call_to_action
                || id == R.id.app_install_info_layout
                || id == R.id.iv_primary_image) {
            if (AppUtils.isAppInstalled(primaryProduct.getPackageName())) {
                AppUtils.launchApp(primaryProduct.getPackageName());
            } else {
                ContentIntAd.jumpPlayStore(this, primaryProduct.getPackageName());
            }
        }

    }
}
