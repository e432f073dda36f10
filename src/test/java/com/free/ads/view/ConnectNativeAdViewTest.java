/*
 * Checks the native ad view on Main's home screen. With an empty cache, Main is expected to load
 * vpn_shouye2 within one second of looper time and show it as a UnifiedNativeAdView. A click on
 * its call-to-action is expected to count toward today's ad clicks.
 */
package com.free.ads.view;

import static com.free.ads.AdTests.freshAds;
import static com.free.ads.AdTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.android.notes.MainActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectNativeAdViewTest {

    /** Main loads the missing "vpn_shouye2" ad into its home view; a click counts for today. */
    @Test
    public void mainShowsTheHomeNativeAdAndCountsItsClick() {
        freshAds();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(1000);
        ViewGroup container = main.findViewById(R.id.ad_native_container);
        assertTrue(container.getChildAt(0) instanceof UnifiedNativeAdView);
        TextView action = container.findViewById(R.id.ad_native_call_to_action);
        assertEquals("Open test-unit-vpn_shouye2-adv_nav", action.getText().toString());

        action.performClick();
        // Stored values start cleared, so this single click gives a count of exactly 1.
        assertEquals(1, AdsManager.getTodayAdClickCount());
    }
}
