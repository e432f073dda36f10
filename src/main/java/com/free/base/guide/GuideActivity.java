/*
 * Shows a full-screen, three-page intro pager and then hands off to the app's main screen.
 * onCreate sets the window flags, inflates the layout and wires the views in init, where a
 * page-change listener switches between the enter and skip buttons. Either button runs enterApp,
 * which starts the main intent, stores a preference so canShowGuide returns false from then on,
 * and closes the guide.
 */
package com.free.base.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.free.base.R;
import com.free.base.utils.BaseUtils;

/**
 * 引导页
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private CircleIndicator circleIndicator;
    private View tvEnter;
    private View tvSkip;

    /**
     * Does not check canShowGuide itself, so the guide opens whenever this is called.
     */
    public static void startGuideActivity(Activity activity) {
        Intent intent = new Intent(activity, GuideActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_guide);

        if (getIntent() == null) {
            finish();
            return;
        }

        init();
    }

    private void init() {
        viewPager = findViewById(R.id.viewPager);
        circleIndicator = findViewById(R.id.indicator);
        tvEnter = findViewById(R.id.btnGo);
        tvEnter.setOnClickListener(this);
        tvSkip = findViewById(R.id.tvSkip);
        tvSkip.setOnClickListener(this);

        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        circleIndicator.setViewPager(viewPager);

        // Page 2 is the third and last of GuidePagerAdapter's three pages. On pages 0 and 1 the
        // enter button is INVISIBLE, so it keeps its layout space. The listener fires only on a
        // change, so the buttons' state on the first page comes from the layout.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // the enter button only shows on the last page
                if (position == 2) {
                    tvEnter.setVisibility(View.VISIBLE);
                    tvSkip.setVisibility(View.GONE);
                } else {
                    tvEnter.setVisibility(View.INVISIBLE);
                    tvSkip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnGo || id == R.id.tvSkip) {
            enterApp();
        }
    }

    private void enterApp() {
        Intent intent = new Intent();
        // The main screen is found by an action that BaseUtils builds from the ".MAIN" suffix, not
        // by a class name.
        intent.setAction(BaseUtils.getAppIntentAction(".MAIN"));
        startActivity(intent);
        // Storing false before finish means later canShowGuide calls return false, whether the
        // user pressed enter or skip.
        setCanShowGuide(false);
        finish();
    }

    public static boolean canShowGuide() {
        // Defaults to true, so an install with no stored value shows the guide.
        return SPUtils.getInstance().getBoolean("key_guide_first_open", true);
    }

    public static void setCanShowGuide(boolean canShowGuide) {
        SPUtils.getInstance().put("key_guide_first_open", canShowGuide);
    }
}
