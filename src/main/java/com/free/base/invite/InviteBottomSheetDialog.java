/*
 * Offers the same invite share targets as a bottom sheet dialog that can be shown from any
 * context. The constructor sets the layout, then setupData reads the configured channels and keeps
 * those that match installed share activities, then setupViews builds the grid on that list. Each
 * tap sends a message that includes the tapped channel. It is dispatched to copy, chooser, SMS, or
 * a specific app that the static getResolveInfoById finds, and every tap reports a share event.
 */
package com.free.base.invite;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.free.base.R;
import com.free.base.bean.AppInfo;
import com.free.base.data.BaseManager;
import com.free.base.firebase.FirebaseReportManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class InviteBottomSheetDialog extends BottomSheetDialog {

    /**
     * Package-name prefixes matched by substring against activity names for the "mail" channel.
     */
    private final static List<String> MAIL_PACKAGE_NAME_LIST = new ArrayList<>();
    protected List<String> DEFAULT_APP_ID_LIST = new ArrayList<>();
    /**
     * Configured channels in resource order. Their icons and labels are filled in during
     * conversion.
     */
    protected List<AppInfo> mDefaultApps = new ArrayList<>();
    /**
     * Created with the field so that setupData can fill it from the constructor before setupViews
     * hands it to the adapter.
     */
    protected List<AppInfo> appInfoList = new ArrayList<>();
    private final RecyclerView recyclerView;
    private BaseQuickAdapter<AppInfo, BaseViewHolder> quickAdapter;

    static {
        MAIL_PACKAGE_NAME_LIST.add("com.android.mail");
        MAIL_PACKAGE_NAME_LIST.add("com.android.email");
        MAIL_PACKAGE_NAME_LIST.add("com.google.android.gm");
    }

    public InviteBottomSheetDialog(Context context) {
        super(context);

        // The content view must be set before findViewById. setupData must run before setupViews
        // so that the adapter starts with the filled list.
        setContentView(R.layout.bottom_sheet_dialog_invite);
        recyclerView = findViewById(R.id.recyclerView);

        setupData();
        setupViews();
    }

    /**
     * Builds and shows the dialog in one call, and returns it to the caller.
     */
    public static InviteBottomSheetDialog showDialog(Context context) {
        InviteBottomSheetDialog dialog = new InviteBottomSheetDialog(context);
        dialog.show();
        return dialog;
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        quickAdapter = new BaseQuickAdapter<AppInfo, BaseViewHolder>(R.layout.local_app_gridview_item, appInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, AppInfo item) {
                helper.setText(R.id.tv_local_app_name, item.getText());
                helper.setImageDrawable(R.id.iv_local_app_icon, item.getIcon());
            }
        };
        recyclerView.setAdapter(quickAdapter);

        quickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes appInfoList directly, because the adapter was created on that
                // list.
                AppInfo appInfo = appInfoList.get(position);
                if (appInfo == null) {
                    return;
                }
                // Unlike the query intent in setupData and getResolveInfoById, the message sent
                // here also carries the item's configured channel.
                String shareMessage = ShareUtil.getShareMessage(BaseManager.getInviteCode(), appInfo.getChannel());
                Intent shareIntent = ShareUtil.shareImageWithText(null, shareMessage);
                String appId = appInfo.getId();
                if ("copy".equals(appId)) {
                    // copy invite message
                    ShareUtil.copyInviteMsg(getContext(), shareMessage);
                    Toast.makeText(getContext(), R.string.invite_copy_link_tips, Toast.LENGTH_SHORT).show();
                } else if ("more".equals(appId)) {
                    ShareUtil.startChooser(getContext(), shareIntent, getContext().getString(R.string.invite_friends), shareMessage);
                } else if ("com.android.mms".equals(appId)) {
                    ShareUtil.startShare(getContext(), "sms", shareMessage);
                } else {
                    // Other ids are activity class names, so the matching installed activity is
                    // looked up again.
                    ResolveInfo resolveInfo = getResolveInfoById(appId);
                    ShareHelper.launchResolvedActivity(getContext(), shareIntent, resolveInfo);
                }
                // Reported after every branch, using the configured text as the source.
                FirebaseReportManager.reportEvent("Share", "source", appInfo.getText());
            }
        });
    }

    private void setupData() {
        loadChannelsItem();
        Intent shareIntent = ShareUtil.shareImageWithText(null, ShareUtil.getShareMessage(BaseManager.getInviteCode()));
        // Installed activities that accept the share intent. The conversion keeps the configured
        // channels that match them.
        List<ResolveInfo> intentActivities = ShareHelper.getIntentActivities(getContext(), shareIntent, 0);

        // If the conversion throws, nothing is added and the grid shows no items. The error is
        // only printed.
        try {
            appInfoList.addAll(convertResolveInfoToDataList(intentActivities));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ResourceType")
    private void loadChannelsItem() {
        mDefaultApps.clear();
        DEFAULT_APP_ID_LIST.clear();
        // Each entry of the order array is the resource id of a channel array holding [id,
        // channel, text, optional icon].
        TypedArray channel_order = getContext().getResources().obtainTypedArray(R.array.invite_friends_channel_order);
        int len = channel_order.length();
        for (int i = 0; i < len; i++) {
            int id = channel_order.getResourceId(i, 0);
            TypedArray channel_config = getContext().getResources().obtainTypedArray(id);
            int attrLen = channel_config.length();

            AppInfo invitedApp = new AppInfo();
            // Records the channel's position in the configured order, for example 0 for the first
            // entry.
            invitedApp.setIndex(i);
            String appId = channel_config.getString(0);
            DEFAULT_APP_ID_LIST.add(appId);
            invitedApp.setId(appId);
            invitedApp.setChannel(channel_config.getString(1)); // set channel
            invitedApp.setText(channel_config.getString(2)); // set text
            // The icon is read only when a fourth item exists. A matching installed app replaces
            // it later in the conversion.
            if (attrLen >= 4) {
                invitedApp.setIcon(ContextCompat.getDrawable(getContext(), channel_config.getResourceId(3, 0))); //set icon
            }
            mDefaultApps.add(invitedApp);
            // Each TypedArray is recycled once it has been read, as the framework requires.
            channel_config.recycle();
        }
        channel_order.recycle();
    }

    private List<AppInfo> convertResolveInfoToDataList(List<ResolveInfo> resolveInfoList) {
        List<AppInfo> rst = new ArrayList<>();
        // The outer loop runs over the configured channels, so the result keeps the resource
        // order. A channel is added when an activity id matches it exactly, taking that app's icon
        // and label.
        for (AppInfo defaultAppInfo : mDefaultApps) {
            for (ResolveInfo resolveInfo : resolveInfoList) {
                String id = getAppIdByResolveInfo(resolveInfo);
                if (TextUtils.equals(id, defaultAppInfo.getId())) {
                    defaultAppInfo.setIcon(resolveInfo.loadIcon(getContext().getPackageManager()));
                    defaultAppInfo.setLabel(resolveInfo.loadLabel(getContext().getPackageManager()).toString());
                    rst.add(defaultAppInfo);
                }
            }

            if (TextUtils.equals(defaultAppInfo.getId(), "mail")) {
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    for (String mail : MAIL_PACKAGE_NAME_LIST) {
                        String appId = getAppIdByResolveInfo(resolveInfo);
                        // An activity name that contains one of the mail prefixes qualifies. The
                        // contains check on rst keeps this loop from adding mail more than once.
                        if (appId.contains(mail) && !rst.contains(defaultAppInfo)) {
                            defaultAppInfo.setIcon(resolveInfo.loadIcon(getContext().getPackageManager()));
                            defaultAppInfo.setLabel(resolveInfo.loadLabel(getContext().getPackageManager()).toString());
                            rst.add(defaultAppInfo);
                        }
                    }
                }
            } else if (TextUtils.equals(defaultAppInfo.getId(), "com.android.mms")) {
                defaultAppInfo.setLabel(getContext().getString(R.string.invite_friends_via_mms));
                rst.add(defaultAppInfo);
            } else if (TextUtils.equals(defaultAppInfo.getId(), "copy")) {
                defaultAppInfo.setLabel(getContext().getString(R.string.invite_friends_via_copy));
                rst.add(defaultAppInfo);
            } else if (TextUtils.equals(defaultAppInfo.getId(), "more")) {
                defaultAppInfo.setLabel(getContext().getString(R.string.invite_friends_via_more));
                rst.add(defaultAppInfo);
            }
        }

        return rst;
    }

    /**
     * Returns the aliased activity's class name for an activity alias, and otherwise the
     * activity's own name. This is the value that channel ids are compared against.
     */
    public static String getAppIdByResolveInfo(ResolveInfo resolveInfo) {
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        String targetActivity = activityInfo.targetActivity;
        if (targetActivity == null) {
            targetActivity = activityInfo.name;
        }
        return targetActivity;
    }

    /**
     * Static, so it queries with the application context from Utils.getApp() instead of the
     * dialog's context. Returns the first activity whose id equals appId, or null if there is
     * none.
     */
    public static ResolveInfo getResolveInfoById(String appId) {
        Intent shareIntent = ShareUtil.shareImageWithText(null, ShareUtil.getShareMessage(BaseManager.getInviteCode()));

        List<ResolveInfo> intentActivities = ShareHelper.getIntentActivities(Utils.getApp(), shareIntent, 0);
        for (ResolveInfo resolveInfo : intentActivities) {
            String appId2 = getAppIdByResolveInfo(resolveInfo);
            if (TextUtils.equals(appId2, appId)) {
                return resolveInfo;
            }
        }

        return null;
    }
}
