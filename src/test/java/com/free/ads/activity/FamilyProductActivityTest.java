/*
 * Checks the family product screen, which lists related apps from a stored JSON config. The main
 * test stores four entries, one of them this app's own package, and opens the screen from Main's
 * title click. It expects the first other app on the primary card, the rest in the list, and a
 * store link from each install control. The second test expects the screen to finish when no
 * config is stored.
 */
package com.free.ads.activity;

import static com.free.ads.AdTests.freshAds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.free.ads.R;
import com.free.android.notes.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FamilyProductActivityTest {

    @Test
    public void mainOpensOurOtherAppsLessThisOne() {
        freshAds();
        // The first entry names this app's own package and is expected to be left out, leaving
        // Calls, Vpn and Radio.
        SPUtils.getInstance().put("key_product_family_config", "{\"family_list\":["
                + "{\"title\":\"This app\",\"packageName\":\"com.free.android.notes\"},"
                + "{\"title\":\"Calls\",\"desc\":\"Cheap calls\",\"packageName\":\"com.example.calls\"},"
                + "{\"title\":\"Vpn\",\"packageName\":\"com.example.vpn\"},"
                + "{\"title\":\"Radio\",\"packageName\":\"com.example.radio\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.family_product_title).performClick();
        // Robolectric only records the start, so the intent is used to build the screen directly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FamilyProductActivity screen = Robolectric.buildActivity(FamilyProductActivity.class, intent).setup().get();

        // Calls, the first remaining entry, fills the primary card, leaving Vpn and Radio as the
        // two list rows.
        assertEquals("Calls", text(screen.findViewById(R.id.tv_primary_title)));
        assertEquals("Install", text(screen.findViewById(R.id.primary_call_to_action)));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 of the list is Radio, the second entry after the primary one.
        View row = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Radio", text(row.findViewById(R.id.tv_app_name)));
        // The card shows its whole Install button.
        assertTrue(row.findViewById(R.id.call_to_action).getBottom() <= row.getHeight());

        // Both the primary button and the primary image open the store page for Calls, and a row's
        // button opens the page for its own package.
        screen.findViewById(R.id.primary_call_to_action).performClick();
        assertEquals("market://details?id=com.example.calls", nextStarted().getDataString());
        screen.findViewById(R.id.iv_primary_image).performClick();
        assertEquals("market://details?id=com.example.calls", nextStarted().getDataString());
        row.findViewById(R.id.call_to_action).performClick();
        assertEquals("market://details?id=com.example.radio", nextStarted().getDataString());
    }

    @Test
    public void closesWithoutConfig() {
        freshAds();
        // freshAds cleared the stored family config, so the screen is expected to finish during
        // setup.
        assertTrue(Robolectric.buildActivity(FamilyProductActivity.class).setup().get().isFinishing());
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
