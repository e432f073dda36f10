/*
 * Exercises the rate-us flow from the main screen's menu item, and the counters behind the rate
 * tips. openFromMain finds the dialog fragment by its tag, rate simulates a finger tap at a
 * fraction of the rating bar's width, and the tests then read which store or mail intent started
 * and what preferences the choice left. The last two tests drive RateManager directly to check how
 * the mask, the good-rate flag and the daily count gate the tips.
 */
package com.free.base.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.free.android.notes.MainActivity;
import com.free.base.R;
import com.free.base.rate.dialog.RateDialog;
import com.free.base.rate.toast.RateGuideToast;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RateTest {

    private static RateDialog openFromMain(MainActivity main) {
        main.findViewById(R.id.nav_str_rate_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing a dialog fragment commits its transaction later, so the idle above must run
        // before the tag lookup can find it.
        RateDialog dialog = (RateDialog) main.getSupportFragmentManager().findFragmentByTag(RateDialog.TAG);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /** Taps the rating bar at the given fraction of its width, as a finger does. */
    private static void rate(RateDialog dialog, float fraction) {
        RatingBar bar = dialog.getDialog().findViewById(R.id.rate_bar);
        // The x is measured inside the padding. A fraction of 1f lands on the right edge of the
        // stars, a full rating, and 0.55 lands a little past the middle, fewer than five stars.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        // The idle after the up event lets any work the rating posts to the main looper run before
        // the test reads the result.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fiveStarsOpenTheStoreWithTheHint() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RateDialog dialog = openFromMain(main);
        TextView title = dialog.getDialog().findViewById(R.id.rate_star_title_text);
        assertEquals("Do you like Notes? Rate us five stars!", title.getText().toString());

        // Five stars open the market app's page for this package, mark the rating as good and
        // remove the dialog.
        rate(dialog, 1f);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals("market://details?id=com.free.android.notes", store.getDataString());
        assertTrue(RatePrefUtils.checkIfRateGood());
        assertFalse(dialog.isAdded());
        // The guide toast shows only after a delay, so the clock is advanced 1.3 seconds first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(ShadowToast.getLatestToast() instanceof RateGuideToast);
    }

    @Test
    public void fiveStarsFallBackToTheWebStoreWithoutAMarketApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With activity checking on, starting an intent that nothing resolves throws. No market
        // app is registered, so only the https browser filter can take the fallback.
        shadowOf(main.getApplication()).checkActivities(true);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, filter);

        rate(openFromMain(main), 1f);
        assertEquals("https://play.google.com/store/apps/details?id=com.free.android.notes",
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void fewerStarsOpenTheFeedbackMail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("message/rfc822");
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mail, filter);

        // A partial rating builds a mail chooser whose text carries the app version and device
        // details. It also sets the mask while leaving the good-rate flag off.
        rate(openFromMain(main), 0.55f);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("VersionName : 1.0") && body.contains("Device Brand/Model: "));
        assertTrue(RatePrefUtils.isMask());
        assertFalse(RatePrefUtils.checkIfRateGood());
    }

    @Test
    public void maskHoldsTheTipsBackForTwentyTries() {
        assertTrue(RateManager.checkIfShowRateTipsFast());
        for (int i = 0; i < 5; i++) {
            RateManager.updateRateTryAndShowTimes();
        }
        // The five tries before setMask do not count toward its hold. After it, 19 tries still
        // hide the tips, and the 20th shows them and clears the mask.
        RateManager.setMask();
        for (int i = 0; i < 19; i++) {
            RateManager.updateRateTryAndShowTimes();
        }
        assertFalse(RateManager.checkIfShowRateTipsFast());
        RateManager.updateRateTryAndShowTimes();
        assertTrue(RateManager.checkIfShowRateTipsFast());
        assertFalse(RatePrefUtils.isMask());

        // A good rating turns the tips off even with the mask gone.
        RateManager.setGoodRate();
        assertFalse(RateManager.checkIfShowRateTipsFast());
    }

    @Test
    public void todayCountRestartsAfterADay() {
        RateManager.updateRateTryAndShowTimes();
        RateManager.updateRateTryAndShowTimes();
        assertEquals(2, RatePrefUtils.getTodayRateShowTimes());
        // Moving the last show time back 25 hours makes the next update start a new day. The daily
        // count resets to 0, while the total try count keeps climbing to 3.
        RatePrefUtils.setLastShowTime(System.currentTimeMillis() - Duration.ofHours(25).toMillis());
        RateManager.updateRateTryAndShowTimes();
        assertEquals(0, RatePrefUtils.getTodayRateShowTimes());
        assertEquals(3, RatePrefUtils.getRateTryShowTimes());
    }
}
