/*
 * Activity that shows a web game in a WebView and grants bonus credits if the player stays until a
 * countdown ends. initViews reads the game config and finishes at once if there is none. It then
 * takes the URL from an intent extra or the config and starts a countdown of the config's start
 * timer in seconds, refreshing a tips label every second. Back presses and clicks on the floating
 * view both open an exit dialog, whose text depends on whether the countdown has finished.
 * Confirming finishes the activity, with RESULT_OK and computed credits only after completion.
 */
package com.free.ads.game;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.free.ads.R;
import com.free.base.BaseActivity;
import com.free.base.bean.GameConfig;
import com.free.base.data.BaseManager;
import com.free.base.dialog.CommonBaseSafeDialog;
import com.free.base.dialog.SingleRoundDialog;
import com.free.base.utils.UserUtils;
import com.free.base.view.DragFloatView;
import com.orhanobut.logger.Logger;

import java.util.Map;

/**
 * @description: 游戏中心
 */

public class GameCenterAd extends BaseActivity {
    private GameConfig gameConfig;
    private String gameUrl;
    private WebView webView;
    private DragFloatView dragFloatView;
    private TextView tvRewardTips;
    private CountdownView countdownView;

    /**
     * Set only by the countdown end listener. It decides both the exit dialog's message and
     * whether credits are returned.
     */
    private boolean countdownComplete;
    /**
     * Kept so onDestroy can dismiss a dialog that is still showing. Each closeActivity call
     * replaces it.
     */
    private SingleRoundDialog exitDialog;

    public GameCenterAd() {
        super(R.layout.activity_game_center);
    }

    @Override
    protected void initViews() {
        gameConfig = BaseManager.getGameConfig();
        // Without a config there is no URL or timer; the return stops the rest of initViews from
        // dereferencing null.
        if (gameConfig == null) {
            finish();
            return;
        }
        String externalUrl = getIntent().getStringExtra("key_game_url");
        // A non-empty extra overrides the config URL; a null or empty extra falls back to the
        // config.
        if (!TextUtils.isEmpty(externalUrl)) {
            gameUrl = externalUrl;
        } else {
            gameUrl = gameConfig.getUrl();
        }
        webView = findViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        // Scripts in the loaded page can run only with JavaScript enabled.
        settings.setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger.i("newProgress = " + newProgress);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        webView.loadUrl(gameUrl);

        dragFloatView = findViewById(R.id.dragFloatView);
        dragFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });

        tvRewardTips = findViewById(R.id.tvRewardTips);
        // Shows the full starting count before the first one-second tick arrives.
        updateViews(gameConfig.getStartTimer());

        countdownView = findViewById(R.id.countdownView);
        countdownView.setOnCountdownIntervalListener(1000, new CountdownView.OnCountdownIntervalListener() {
            @Override
            public void onInterval(CountdownView cv, long remainTime) {
                // remainTime is in milliseconds and integer division truncates, so 29500 ms shows
                // 29.
                updateViews(remainTime / 1000);
            }
        });

        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                // After the first end event the field is null, so removal and setting the
                // completion flag happen once. Later updateViews calls then skip setText.
                if (tvRewardTips != null) {
                    tvRewardTips.setVisibility(View.GONE);
                    ViewGroup parent = (ViewGroup) tvRewardTips.getParent();
                    if (parent != null)
                        parent.removeView(tvRewardTips);
                    dragFloatView.invalidate();
                    tvRewardTips = null;
                    countdownComplete = true;
                }
            }
        });
        // The config timer is in seconds and CountdownView takes milliseconds, so 30 becomes
        // 30000.
        countdownView.start(gameConfig.getStartTimer() * 1000);
    }

    private void updateViews(long leftTime) {
        // The count picks the plural form and also fills the format argument; the int cast affects
        // only plural selection.
        String quantityString = getResources().getQuantityString(R.plurals.game_center_reward_tips, (int) leftTime, leftTime);
        Logger.i("quantityString = " + quantityString);
        if (tvRewardTips != null)
            tvRewardTips.setText(quantityString);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog before the activity is gone keeps its window from outliving
        // the activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (webView != null) {
            webView.destroy();
        }
    }

    private void closeActivity() {
        // Before the countdown ends, the message warns that the reward will be lost. Cancel leaves
        // the activity running.
        exitDialog = SingleRoundDialog.showDialog(this, countdownComplete ? R.string.game_center_exit_tips : R.string.game_center_exit_lose_reward_tips);
        exitDialog.setDialogButtonListener(new CommonBaseSafeDialog.OnDialogButtonListener() {
            @Override
            public void onOkClicked() {
                doCloseActivity();
            }

            @Override
            public void onCancelClicked() {

            }
        });
        exitDialog.show();
    }

    private void doCloseActivity() {
        // 算积分
        if (countdownComplete) {
            // The caller reads the credits under this extra key. If the countdown did not finish,
            // no result is set and the default cancelled result applies.
            Intent intent = new Intent();
            intent.putExtra("key_game_center_bonus_credits", calcGameCredits());
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Credits equal startPoints times the geo rate for the SIM country code times userRate,
     * truncated to int; for example, 100 × 1.5 × 2 gives 300. Any exception, including a country
     * missing from the map (unboxing a null rate) or a null map, yields 0.
     */
    private int calcGameCredits() {
        try {
            int startPoints = gameConfig.getStartPoints();
            Map<String, Double> geoRate = gameConfig.getGeoRate();
            Double rate = geoRate.get(UserUtils.getSimDefaultCountryCode());
            int userRate = gameConfig.getUserRate();
            int gamePoints = (int) (startPoints * rate * userRate);
            try {
                Logger.i("game credits = " + gamePoints);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            return gamePoints;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
