/*
 * Builds the invite screen: a toolbar, an invite title with a formatted amount, the user's invite
 * code, and a three-column grid of share targets. initViews first calls initData. initData reads
 * the configured channels from resources through loadChannelsItem, asks the system which
 * activities accept the share intent, and keeps the matching channels in appInfoList, which the
 * grid adapter shares. Tapping a cell dispatches on the channel id: copy to clipboard, open a
 * chooser, SMS, or launch the specific app found through getResolveInfoById. Every tap reports a
 * share event.
 */
package com.free.base.invite;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.bean.AppInfo;
import com.free.base.data.BaseManager;
import com.free.base.firebase.FirebaseReportManager;
import com.free.base.utils.FormatUtils;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * function：邀请好友
 */

public class InviteActivity extends BaseActivity {

    /**
     * Package-name prefixes that are searched for inside activity names when a configured channel
     * id is "mail".
     */
    private final static List<String> MAIL_PACKAGE_NAME_LIST = new ArrayList<>();
    protected List<String> DEFAULT_APP_ID_LIST = new ArrayList<>();
    /**
     * Channels read from resources in their configured order. convertResolveInfoToDataList fills
     * in their icons and labels and returns the ones to show.
     */
    protected List<AppInfo> mDefaultApps = new ArrayList<>();
    /**
     * Backing list of the grid adapter. It is only created in initViews, and the adapter holds
     * this same reference.
     */
    protected List<AppInfo> appInfoList;
    protected TextView tvInviteCode;
    protected TextView tvInviteTitle;
    private BaseQuickAdapter<AppInfo, BaseViewHolder> quickAdapter;

    static {
        MAIL_PACKAGE_NAME_LIST.add("com.android.mail");
        MAIL_PACKAGE_NAME_LIST.add("com.android.email");
        MAIL_PACKAGE_NAME_LIST.add("com.google.android.gm");
    }

    public InviteActivity() {
        super(R.layout.activity_invite_friends);
    }

    /**
     * 启动InviteActivity。
     *
     * @param context Context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, InviteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

    }

    /**
     * 启动InviteActivity。
     *
     * @param context Context
     */
    public static void startActivity(Context context, String source) {
        Intent intent = new Intent(context, InviteActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Same as the one-argument form, then reports an "Invite" event with the caller's source
        // tag under "portal".
        FirebaseReportManager.reportEvent("Invite", "portal", source);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the list.
        if (appInfoList != null) {
            appInfoList.clear();
        }
    }

    @Override
    protected void initViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // Must exist before initData, which adds into it, and before the adapter, which wraps this
        // same list without a copy.
        appInfoList = new ArrayList<>();

        tvInviteCode = findViewById(R.id.tv_invite_code);
        tvInviteTitle = findViewById(R.id.tv_invite_title);

        initData();

        // The title resource takes a formatted amount of 10000, and the code tip takes the stored
        // invite code. Both go through Html.fromHtml so their markup is rendered.
        String inviteTitle = getString(R.string.invite_guide_title, FormatUtils.parseMoney(new BigDecimal("10000")));
        tvInviteTitle.setText(Html.fromHtml(inviteTitle));
        tvInviteCode.setText(Html.fromHtml(getString(R.string.invite_code_tips, BaseManager.getInviteCode())));

        RecyclerView recyclerView = findViewById(R.id.invite_app_recycler_view);
        // Three columns, with one share target per cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        quickAdapter = new BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.local_app_gridview_item, appInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, AppInfo item) {
                // The cell shows the configured text, not the label that
                // convertResolveInfoToDataList loads from the package manager.
                helper.setText(R.id.tv_local_app_name, item.getText());
                helper.setImageDrawable(R.id.iv_local_app_icon, item.getIcon());
            }
        };
        recyclerView.setAdapter(quickAdapter);

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes appInfoList directly, because the adapter was built on this
                // same list.
                AppInfo appInfo = appInfoList.get(position);
                if (appInfo != null) {
                    // This message carries only the invite code. The same intent is used both for
                    // the chooser and for launching a specific app.
                    String shareMessage = ShareUtil.getShareMessage(BaseManager.getInviteCode());
                    Intent shareIntent = ShareUtil.shareImageWithText(null, shareMessage);
                    String appId = appInfo.getId();
                    if ("copy".equals(appId)) {
                        // copy invite message
                        ShareUtil.copyInviteMsg(InviteActivity.this, shareMessage);
                        Toast.makeText(InviteActivity.this, R.string.invite_copy_link_tips, Toast.LENGTH_SHORT).show();
                    } else if ("more".equals(appId)) {
                        ShareUtil.startChooser(InviteActivity.this, shareIntent, getString(R.string.invite_friends), shareMessage);
                    } else if ("com.android.mms".equals(appId)) {
                        ShareUtil.startShare(InviteActivity.this, "sms", shareMessage);
                    } else {
                        // Any other id is an activity class name, so the installed share targets
                        // are queried again to find the matching one.
                        ResolveInfo resolveInfo = getResolveInfoById(appId);
                        ShareHelper.launchResolvedActivity(InviteActivity.this, shareIntent, resolveInfo);
                    }
                    // Reported for every branch, with the configured text as the source.
                    FirebaseReportManager.reportEvent("Share", "source", appInfo.getText());
                }
            }
        });

    }

    /**
     * Rebuilds the share intent and returns the first resolved activity whose id, as computed by
     * getAppIdByResolveInfo, equals appId. Returns null if none does.
     */
    private ResolveInfo getResolveInfoById(String appId) {
        Intent shareIntent = ShareUtil.shareImageWithText(null, ShareUtil.getShareMessage(BaseManager.getInviteCode()));
        List<ResolveInfo> intentActivities = ShareHelper.getIntentActivities(this, shareIntent, 0);

        for (ResolveInfo resolveInfo : intentActivities) {
            String appId2 = getAppIdByResolveInfo(resolveInfo);
            if (TextUtils.equals(appId2, appId)) {
                return resolveInfo;
            }
        }
        return null;
    }

    private void initData() {
        loadChannelsItem();
        // Asks which activities can handle the share intent, so that only installed targets of
        // configured channels get listed.
        Intent shareIntent = ShareUtil.shareImageWithText(null, ShareUtil.getShareMessage(BaseManager.getInviteCode()));
        List<ResolveInfo> intentActivities = ShareHelper.getIntentActivities(this, shareIntent, 0);

        // If the conversion throws, addAll never runs and the grid stays empty. The error is only
        // printed.
        try {
            appInfoList.addAll(convertResolveInfoToDataList(intentActivities));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.i("appInfoList = " + appInfoList);
    }

    @SuppressLint("ResourceType")
    private void loadChannelsItem() {
        // Both lists are cleared first so that a second call does not append duplicate channels.
        mDefaultApps.clear();
        DEFAULT_APP_ID_LIST.clear();
        // The order array holds resource ids of per-channel arrays laid out as [id, channel, text,
        // optional icon]. For example, a three-item entry gets no icon here and can only get one
        // later from a matching installed app.
        TypedArray channel_order = getResources().obtainTypedArray(R.array.invite_friends_channel_order);
        int len = channel_order.length();
        for (int i = 0; i < len; i++) {
            int id = channel_order.getResourceId(i, 0);
            TypedArray channel_config = getResources().obtainTypedArray(id);
            int attrLen = channel_config.length();

            AppInfo invitedApp = new AppInfo();
            String appId = channel_config.getString(0);
            DEFAULT_APP_ID_LIST.add(appId);
            invitedApp.setId(appId);
            invitedApp.setChannel(channel_config.getString(1)); // set channel
            invitedApp.setText(channel_config.getString(2)); // set text
            if (attrLen >= 4) {
                invitedApp.setIcon(ContextCompat.getDrawable(this, channel_config.getResourceId(3, 0))); //set icon
            }
            mDefaultApps.add(invitedApp);
            // Each TypedArray is recycled once it has been read, as the framework requires.
            channel_config.recycle();
        }
        channel_order.recycle();
    }

    /**
     * Walks the channels in configured order, so the grid follows the resource order rather than
     * the order the system lists activities in. A channel is added when a resolved activity's id
     * equals its id, and it then takes that app's icon and label. The mail, mms, copy and more ids
     * are then handled separately.
     */
    private List<AppInfo> convertResolveInfoToDataList(List<ResolveInfo> resolveInfoList) {
        List<AppInfo> rst = new ArrayList<>();
        for (AppInfo defaultAppInfo : mDefaultApps) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String id = getAppIdByResolveInfo(resolveInfo);
                if (TextUtils.equals(id, defaultAppInfo.getId())) {
                    defaultAppInfo.setIcon(resolveInfo.loadIcon(getPackageManager()));
                    defaultAppInfo.setLabel(resolveInfo.loadLabel(getPackageManager()).toString());
                    rst.add(defaultAppInfo);
                }
            }

            // Mail matches by substring. For example, an activity named com.android.email.Compose
            // contains com.android.email, so it qualifies. The rst.contains check stops this loop
            // from adding the mail entry a second time.
            if (TextUtils.equals(defaultAppInfo.getId(), "mail")) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    for (String mail : MAIL_PACKAGE_NAME_LIST) {
                        String appId = getAppIdByResolveInfo(resolveInfo);
                        if (appId.contains(mail) && !rst.contains(defaultAppInfo)) {
                            defaultAppInfo.setIcon(resolveInfo.loadIcon(getPackageManager()));
                            defaultAppInfo.setLabel(resolveInfo.loadLabel(getPackageManager()).toString());
                            rst.add(defaultAppInfo);
                        }
                    }
                }
            } else if (TextUtils.equals(defaultAppInfo.getId(), "com.android.mms")) {
                defaultAppInfo.setLabel(getString(R.string.invite_friends_via_mms));
                rst.add(defaultAppInfo);
            } else if (TextUtils.equals(defaultAppInfo.getId(), "copy")) {
                defaultAppInfo.setLabel(getString(R.string.invite_friends_via_copy));
                rst.add(defaultAppInfo);
            } else if (TextUtils.equals(defaultAppInfo.getId(), "more")) {
                defaultAppInfo.setLabel(getString(R.string.invite_friends_via_more));
                rst.add(defaultAppInfo);
            }
        }

        return rst;
    }

    /**
     * Uses targetActivity, which is set for an activity alias, and falls back to the activity's
     * own name. Channel ids are compared against this class name.
     */
    public static String getAppIdByResolveInfo(ResolveInfo resolveInfo) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        String targetActivity = activityInfo.targetActivity;
        if (targetActivity == null) {
            targetActivity = activityInfo.name;
        }
        return targetActivity;
    }
}
