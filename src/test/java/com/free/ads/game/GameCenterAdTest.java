/*
 * Runs the game center from Main. A stored game config sets the page URL, a 3-second timer and the
 * rates, and the SIM country is set to the US. The test expects the countdown tip, its removal
 * once the timer runs out, an exit dialog, and a RESULT_OK result that carries the bonus credits.
 */
package com.free.ads.game;

import static com.free.ads.AdTests.freshAds;
import static com.free.ads.AdTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.android.notes.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameCenterAdTest {

    @Test
    public void gameCenterCountsDownAndReturnsTheBonusOnLeaving() {
        AdsManager ads = freshAds();
        // With startPoints 10, the US rate 1.5 and userRate 2, their product is 30, which matches
        // the bonus asserted at the end.
        SPUtils.getInstance().put("key_game_config", "{\"url\":\"about:blank\","
                + "\"startTimer\":3,\"startPoints\":10,\"geoRate\":{\"US\":1.5,\"GB\":1.0},\"userRate\":2}");
        // The SIM country is given in lower case while the config keys are upper case; the test
        // expects the US rate to apply anyway.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("us");
        ads.loadAds();
        idle(100);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.game_center).performClick();
        // Main starts the game for a result, so the intent is taken from the for-result record.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;

        GameCenterAd game = Robolectric.buildActivity(GameCenterAd.class, intent).setup().get();
        WebView webView = game.findViewById(R.id.webView);
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        TextView tips = game.findViewById(R.id.tvRewardTips);
        assertEquals("Play 3 more seconds to earn credits", tips.getText().toString());

        // 3.5 s passes the 3-second timer, after which the tip is expected to have been removed
        // from its parent.
        idle(3500);
        assertNull(tips.getParent());
        // Clicking the floating control asks for confirmation, and confirming finishes with the
        // bonus stored under key_game_center_bonus_credits.
        game.findViewById(R.id.dragFloatView).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals(game.getString(R.string.game_center_exit_tips), message.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_ok_btn).performClick();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
        assertEquals(30, shadowOf(game).getResultIntent().getIntExtra("key_game_center_bonus_credits", 0));
    }
}
