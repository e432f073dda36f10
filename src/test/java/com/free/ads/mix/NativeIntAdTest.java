/*
 * Checks NativeIntAd, the full-screen activity that shows a cached native ad. The first test
 * leaves Main with back and expects the voip_close ad, drawn as a UnifiedNativeAdView, to close
 * from its close control. The second shows the ad in the skip, lucky and hi styles with a 2-second
 * show time. It expects each style to close from its own control, lucky at once and the others
 * only after the countdown. open() turns the last started intent into a running activity.
 */
package com.free.ads.mix;

import static com.free.ads.AdTests.freshAds;
import static com.free.ads.AdTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.android.notes.MainActivity;
import com.free.ads.config.AdPlaceBean;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeIntAdTest {

    /** Leaving Main with back shows the cached "voip_close" native ad full screen (normal style). */
    @Test
    public void backOnMainShowsTheCloseAdFullScreen() {
        AdsManager ads = freshAds();
        ads.loadAds();
        idle(1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the close ad cached, back finishes Main and is expected to start NativeIntAd.
        main.onBackPressed();
        assertTrue(main.isFinishing());

        NativeIntAd screen = open();
        ViewGroup container = screen.findViewById(R.id.ad_native_container);
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        assertEquals("Ad test-unit-voip_close-adv_nav",
                ((TextView) screen.findViewById(R.id.ad_native_title)).getText().toString());
        screen.findViewById(R.id.ad_native_close).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Skip and hi close only after their countdown; lucky closes at once. */
    @Test
    public void stylesCloseFromTheirControl() {
        // The two arrays are parallel: each style is paired with the control that closes it.
        int[] styles = {AdPlaceBean.AD_STYLE_SKIP, AdPlaceBean.AD_STYLE_LUCKY, AdPlaceBean.AD_STYLE_HI};
        int[] controls = {R.id.ad_native_skip, R.id.ad_native_close, R.id.ad_native_circle_progress_view};
        for (int i = 0; i < styles.length; i++) {
            // Each round starts from freshAds, so neither the previous style change nor its show
            // count carries over.
            AdsManager ads = freshAds();
            AdPlaceBean place = ads.getAdPlaceBeanById("voip_close");
            place.setAdStyle(styles[i]);
            // A show time of 2 sets the 2 s countdown read in the skip label.
            place.setShowTime(2);
            ads.loadAds();
            idle(1000);
            assertTrue(ads.showIntOrNativeIntAd("voip_close"));
            NativeIntAd screen = open();
            View control = screen.findViewById(controls[i]);
            assertEquals(View.VISIBLE, control.getVisibility());
            control.performClick();
            // Before the countdown ends, only the lucky style's control finishes the screen.
            assertEquals("style " + styles[i], styles[i] == AdPlaceBean.AD_STYLE_LUCKY, screen.isFinishing());
            if (styles[i] == AdPlaceBean.AD_STYLE_SKIP) {
                assertEquals("Skip in 2 s", ((TextView) control).getText().toString());
            }
            // 2.5 s outlasts the 2 s countdown; after it the skip label changes and every control
            // closes the screen.
            idle(2500);
            if (styles[i] == AdPlaceBean.AD_STYLE_SKIP) {
                assertEquals("Skip ad", ((TextView) control).getText().toString());
            }
            control.performClick();
            assertTrue(screen.isFinishing());
        }
    }

    /** Opens the NativeIntAd the app last started, as Android would. */
    private static NativeIntAd open() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the show started some other screen.
        assertEquals(NativeIntAd.class.getName(), intent.getComponent().getClassName());
        // Shown from the application context, so it starts a task of its own.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Not made visible: that step runs the window's frames, and with them the countdowns, to their end.
        return Robolectric.buildActivity(NativeIntAd.class, intent).create().start().resume().get();
    }
}
