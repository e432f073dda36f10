/*
 * End-to-end test of the call-rates screen against a local BackendServer that serves its default
 * data directory. MainActivity's rates button opens RatesActivity, which loads the default rates.
 * The user picks a country through CountryListActivity, and the screen reloads for that country. A
 * failed request leaves the rows in place. The static await helper is also used by other tests to
 * wait for results that network threads post to the main looper.
 */
package com.free.base.callrates;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.free.android.notes.MainActivity;
import com.free.backend.BackendServer;
import com.free.base.R;
import com.free.base.country.CountryListActivity;
import com.free.base.data.BaseManager;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RatesActivityTest {

    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system choose a free port, and the real port is read back to point
        // BaseManager at this server.
        server = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA_DIR));
        BaseManager.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /** Idles the main looper until the condition holds or about five seconds have passed. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of idling plus a 25 ms sleep give the roughly five-second limit. The sleep
        // gives network threads time to post their results before the next idle.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        // A final check makes a timeout fail here with a message, instead of letting the caller
        // assert against stale views.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * The list is laid out at 1080x1920 so that holders exist for visible positions. Position 0 is
     * the tips header, so data rows start at 1.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void showsDefaultRatesThenThePickedCountryAndKeepsRowsOnFailure() throws Exception {
        // Main's rates button opens the screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_str_rates).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(RatesActivity.class.getName(), opened.getComponent().getClassName());
        // The intent Main sent is reused, so RatesActivity sees the same extras as in a real
        // launch.
        Activity activity = Robolectric.buildActivity(RatesActivity.class, opened).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The spinner goes away once the default request has answered.
        await(() -> progress.getVisibility() == View.GONE);
        // Tips header, then every row the backend ships (one country or more per row).
        assertTrue(list.getAdapter().getItemCount() > 240);
        assertEquals("Afghanistan", rowText(list, 1, R.id.tv_country_name));

        activity.findViewById(R.id.choose_country_layout).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(CountryListActivity.class.getName(), request.intent.getComponent().getClassName());
        // Hands back the result CountryListActivity would return, with GB as the picked code.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("key_country_code", "GB"));
        assertEquals("United Kingdom", ((TextView) activity.findViewById(R.id.tv_country_name)).getText().toString());
        // For GB the backend ships two rows, so the adapter holds the header plus two, which makes
        // three items.
        await(() -> progress.getVisibility() == View.GONE && list.getAdapter().getItemCount() == 3);
        assertEquals("69 credits/min", rowText(list, 1, R.id.tv_rates));
        assertEquals("United Kingdom Mobile", rowText(list, 2, R.id.tv_country_name));

        // Reset repeats the default search.
        activity.findViewById(R.id.btn_reset).performClick();
        // The count going back above 240 shows that reset reloaded the full default list.
        await(() -> list.getAdapter().getItemCount() > 240);

        // A failed request hides the spinner and leaves the rows.
        server.stop(0);
        // The row count is taken before the click, so the failing reload can be compared against
        // it.
        int shown = list.getAdapter().getItemCount();
        activity.findViewById(R.id.btn_reset).performClick();
        assertEquals(View.VISIBLE, progress.getVisibility());
        await(() -> progress.getVisibility() == View.GONE);
        assertEquals(shown, list.getAdapter().getItemCount());
    }
}
