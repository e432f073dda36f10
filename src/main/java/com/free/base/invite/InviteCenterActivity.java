/*
 * Shows the invite screen: a two-page pager holding the user's own invitees and an invite ranking,
 * a pinned row with the user's rank, and buttons that open sharing. initViews wires the tab strip
 * and the ViewPager to follow each other, selects the ranking page, sizes the pager after layout,
 * then calls loadData once. loadData asks BaseManager for the rank data, and its callback moves
 * the ranking page through loading, error or success states. updateViews feeds one response to
 * both pages and to myRankView. The pages are the two inflated layouts in viewList, whose roots
 * are cast to MeInviteListView and RankListView by index.
 */
package com.free.base.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.free.base.BaseActivity;
import com.free.base.R;
import com.free.base.bean.response.InviteRankResponse;
import com.free.base.data.BaseManager;
import com.free.base.data.callback.InviteRankCallback;
import com.free.base.dialog.CommonBaseSafeDialog;
import com.free.base.entity.TabEntity;
import com.free.base.firebase.FirebaseReportManager;
import com.free.base.view.MyCommonTabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Invite Center
 */
public class InviteCenterActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout topToolbar;
    private TextView tvTips1, tvTips2;

    private MyCommonTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Titles are resolved from the application context when the activity object is constructed,
     * before onCreate, and their order must match the page indexes in viewList.
     */
    private String[] mTitles = new String[]{Utils.getApp().getString(R.string.invite_tab_0),
            Utils.getApp().getString(R.string.invite_tab_1)};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Index 0 holds the my-invite page and index 1 the ranking page, matching PAGER_MY_INVITE and
     * PAGER_INVITE_RANKINGS; loadData and updateViews cast the views by these indexes.
     */
    private List<View> viewList = new ArrayList<>();
    private RankView myRankView;

    public static final int PAGER_MY_INVITE = 0;
    public static final int PAGER_INVITE_RANKINGS = 1;

    private int colorPrimary, colorPrimaryRed, colorPrimaryGreen, colorPrimaryBlue;
    /**
     * Created on the thread that constructs the activity, so the delayed dialog in onOpenInvite
     * runs on that thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Kept so onDestroy can dismiss a sheet that is still on screen.
     */
    private InviteBottomSheetDialog inviteBottomSheetDialog;

    /**
     * Starts the activity without FLAG_ACTIVITY_NEW_TASK, so it suits an Activity context; the
     * other overload adds the flag for any other context.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, InviteCenterActivity.class));
    }

    public static void startActivity(Context context, String pagerTab) {
        Intent intent = new Intent(context, InviteCenterActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        // pagerTab is only sent as the event value; the page that opens is still the ranking page
        // selected in initViews.
        FirebaseReportManager.reportEvent("Invite", "portal", pagerTab);
    }

    public InviteCenterActivity() {
        super(R.layout.activity_invite_center);
    }

    @Override
    protected void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        topToolbar = findViewById(R.id.topToolbar);

        tvTips1 = findViewById(R.id.tvTips1);
        tvTips1.setText(Html.fromHtml(getString(R.string.invite_center_msg_1)));

        tvTips2 = findViewById(R.id.tvTips2);
        tvTips2.setText(Html.fromHtml(getString(R.string.invite_center_msg_2)));
        tvTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTopCountriesDialog();
            }
        });

        findViewById(R.id.btnInviteFriends).setOnClickListener(this);

        myRankView = findViewById(R.id.myRankView);
        colorPrimary = ContextCompat.getColor(this, R.color.colorPrimary);
        colorPrimaryRed = Color.red(colorPrimary);
        colorPrimaryGreen = Color.green(colorPrimary);
        colorPrimaryBlue = Color.blue(colorPrimary);
        // Rebuilds colorPrimary with alpha forced to 255, so a translucent primary such as
        // 0x803F51B5 becomes the opaque 0xFF3F51B5.
        topToolbar.setBackgroundColor(Color.argb(255, colorPrimaryRed, colorPrimaryGreen, colorPrimaryBlue));

        // Viewpager
        viewList.add(LayoutInflater.from(this).inflate(R.layout.invite_tab_0_layout, null));
        // Both pages are inflated up front with no parent, and the adapter adds and removes these
        // same instances, so data set on them survives page changes.
        viewList.add(LayoutInflater.from(this).inflate(R.layout.invite_tab_1_layout, null));

        // Tabs
        tabLayout = findViewById(R.id.tabLayout);
        for (String tab : mTitles) {
            // One tab per title, in the same order as the pages, so a tab position is also a page
            // index.
            tabEntities.add(new TabEntity(tab, 0, 0));
        }
        tabLayout.setTabData(tabEntities);

        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new MyPagerAdapter());

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Keeps the tab strip in step with swipes and shows the pinned rank row only on the
        // ranking page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                if (position == PAGER_INVITE_RANKINGS) {
                    myRankView.setVisibility(View.VISIBLE);
                } else {
                    myRankView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The page listener is registered before this call, so this first selection also updates
        // the tab strip and myRankView.
        viewPager.setCurrentItem(PAGER_INVITE_RANKINGS);

        // Dynamic sets viewpager height
        topToolbar.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = ScreenUtils.getScreenHeight() - topToolbar.getHeight();
                viewPager.setLayoutParams(layoutParams);
            }
        });

        loadData();
    }

    private void loadData() {
        Logger.i("loadData...");
        BaseManager.getInviteRank(BaseManager.getSipNumber(), new InviteRankCallback() {
            @Override
            public void onStart() {
                // isResumed comes from BaseActivity. Views are touched only while it is true, but
                // the request report is sent either way.
                if (isResumed) {
                    try {
                        // The view is cast by page index. A failed cast or lookup is caught and
                        // printed, so the request still goes ahead.
                        RankListView rankListView = (RankListView) viewList.get(PAGER_INVITE_RANKINGS);
                        if (rankListView != null) {
                            rankListView.setLoading();
                        }
                        myRankView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                FirebaseReportManager.reportServerRequest("rank");
            }

            @Override
            public void onSuccess(InviteRankResponse response) {
                // A null response or a screen that is not resumed leaves the views as they were,
                // but the success report is still sent.
                if (response != null && isResumed) {
                    updateViews(response);
                }
                FirebaseReportManager.reportServerReturn("rank", "success");
            }

            @Override
            public void onError(String errorCode, String message) {
                if (isResumed) {
                    try {
                        RankListView rankListView = (RankListView) viewList.get(PAGER_INVITE_RANKINGS);
                        if (rankListView != null) {
                            rankListView.setLoadError();
                        }
                        myRankView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // String.valueOf turns a null error code into the text "null" rather than failing.
                FirebaseReportManager.reportServerReturn("rank", String.valueOf(errorCode));
            }
        });
    }

    private void updateViews(InviteRankResponse response) {
        try {
            // The same response fills both pages, and only the ranking page has the loading and
            // error states.
            MeInviteListView meInviteListView = (MeInviteListView) viewList.get(PAGER_MY_INVITE);
            if (meInviteListView != null) {
                meInviteListView.setupData(response);
            }
            RankListView rankListView = (RankListView) viewList.get(PAGER_INVITE_RANKINGS);
            if (rankListView != null) {
                rankListView.setLoadSuccess();
                rankListView.setupData(response);
            }

            // Visibility follows the current page, so a reply that arrives while the my-invite
            // page is shown keeps the row hidden.
            myRankView.setVisibility(viewPager.getCurrentItem() == PAGER_INVITE_RANKINGS ? View.VISIBLE : View.GONE);
            // Rank and invitee count come from the response, while RankView reads the phone and
            // total points from BaseManager.
            myRankView.setMyRankBean(response.getMyrank(), String.valueOf(response.getMyinviteeCount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showTopCountriesDialog() {
        // Confirming the dialog leads into the same share flow as btnInviteFriends, and cancelling
        // does nothing.
        TopCountryDialog.showDialog(this).setDialogButtonListener(new CommonBaseSafeDialog.OnDialogButtonListener() {
            @Override
            public void onOkClicked() {
                onOpenInvite();
            }

            @Override
            public void onCancelClicked() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnInviteFriends) {
            onOpenInvite();
        }
    }

    /**
     * Open the share page
     */
    private void onOpenInvite() {
        // Builds a text share carrying the user's invite code. If the app named by whats_app_id
        // resolves, that app is launched directly and the share is reported.
        Intent intent = ShareUtil.shareImageWithText(null, ShareUtil.getShareMessage(BaseManager.getInviteCode(), "0"));
        ResolveInfo resolveInfo = InviteBottomSheetDialog.getResolveInfoById(getString(R.string.whats_app_id));
        if (resolveInfo != null) {
            ShareHelper.launchResolvedActivity(this, intent, resolveInfo);
            FirebaseReportManager.reportEvent("Share", "source", getString(R.string.invite_friends_via_whatsapp));
        }

        // Open dialog
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    inviteBottomSheetDialog = InviteBottomSheetDialog.showDialog(InviteCenterActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a sheet that is still showing so it does not outlive the activity window.
        if (inviteBottomSheetDialog != null && inviteBottomSheetDialog.isShowing()) {
            inviteBottomSheetDialog.dismiss();
        }
    }

    /**
     * Serves the prebuilt views in viewList. instantiateItem returns the view itself, so
     * isViewFromObject is an identity check and destroyItem only detaches the view.
     */
    public class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = viewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
