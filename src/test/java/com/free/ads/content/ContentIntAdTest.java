/*
 * Checks ContentIntAd, the screen that shows an in-house app ad carried in its intent. One test
 * passes a ContentAdsBean and expects its title and body, a visible close control, a store link
 * for its package on clicking the ad, and finishing on close. The other expects the screen to
 * finish when the intent carries no ad.
 */
package com.free.ads.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.free.ads.R;
import com.free.ads.bean.ContentAdsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentIntAdTest {

    @Test
    public void showsTheInHouseAdOpensTheStoreAndCloses() {
        ContentAdsBean bean = new ContentAdsBean();
        bean.setTitle("Notes Pro");
        bean.setDesc("Write faster");
        bean.setPackageName("com.example.notespro");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentIntAd.class)
                .putExtra("content_ads_key", bean)
                .putExtra("content_app_status_key", 0);
        // With activity checking on, startActivity fails if ContentIntAd is not declared in the
        // manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // Nothing here handles the store link, so the manifest is checked for this start only.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        // The shadow application only records the start, so the recorded intent is rebuilt as a
        // running activity.
        intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ContentIntAd screen = Robolectric.buildActivity(ContentIntAd.class, intent).setup().get();
        assertEquals("Notes Pro", ((TextView) screen.findViewById(R.id.ad_native_title)).getText().toString());
        assertEquals("Write faster", ((TextView) screen.findViewById(R.id.ad_native_body)).getText().toString());
        View close = screen.findViewById(R.id.ad_native_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        // Clicking the ad body opens the store, but the screen stays open until close is pressed.
        screen.findViewById(R.id.ad_native_layout).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.notespro", store.getDataString());
        assertFalse(screen.isFinishing());

        close.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closesWithoutAnAd() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentIntAd.class);
        // The intent carries no extras and so no bean, and setup is expected to end with the
        // activity finishing.
        assertTrue(Robolectric.buildActivity(ContentIntAd.class, intent).setup().get().isFinishing());
    }
}
