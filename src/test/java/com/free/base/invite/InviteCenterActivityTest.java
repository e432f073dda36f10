/*
 * Runs the invite center screen against a real local HTTP backend or, to force the error path,
 * against a base URL whose port nobody listens on. setUp wipes preferences and writes the sip
 * number and invite code each test relies on. startBackend swaps the base URL for a freshly
 * started server, and tearDown stops it. open waits for the ranking page to reach a chosen state
 * before anything is asserted, so each test names the view that marks a finished load.
 */
package com.free.base.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.free.backend.BackendServer;
import com.free.base.R;
import com.free.base.data.BaseManager;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InviteCenterActivityTest {

    /**
     * Set only by startBackend; tests that stay on the unreachable URL leave it null, which
     * tearDown checks.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared first so that only the values this test writes, such as points or a verified
        // phone, reach the screen.
        SPUtils.getInstance().clear();
        SPUtils.getInstance().put("key_sip_number", "10001");
        SPUtils.getInstance().put("key_invite_code", "AB12");
        // Nothing listens on a port just freed: the request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            // Binding port 0 yields a free port, which is read while the socket holds it. Closing
            // the socket at the end of the try frees the port again and leaves the URL
            // unreachable.
            BaseManager.setBaseUrl("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    private void startBackend() throws Exception {
        // Port 0 lets the system pick a free port; the real one is read back from the server's
        // address for the base URL.
        server = BackendServer.start(0, Paths.get(BackendServer.DEFAULT_DATA_DIR));
        BaseManager.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the screen and waits until the backend's answer or error is shown. */
    private InviteCenterActivity open(int stateViewId) throws Exception {
        InviteCenterActivity activity = Robolectric.setupActivity(InviteCenterActivity.class);
        View state = ranking(activity).findViewById(stateViewId);
        // The answer arrives outside the looper's control, so real time must pass. That means up
        // to 200 polls of 20 ms, about four seconds, each followed by an idle that delivers
        // whatever result was posted to the main looper.
        for (int i = 0; i < 200 && state.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs work posted by the update that made the view visible, such as list
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View ranking(InviteCenterActivity activity) {
        // Several pages reuse ids like recyclerView, so lookups are scoped to the ranking page,
        // found as the parent of its error text.
        return (View) activity.findViewById(R.id.tvLoadError).getParent();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void rankingAndMyInvitesAreFilledFromTheBackend() throws Exception {
        startBackend();
        InviteCenterActivity activity = open(R.id.recyclerView);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(InviteCenterActivity.PAGER_INVITE_RANKINGS, pager.getCurrentItem());

        RecyclerView rows = ranking(activity).findViewById(R.id.recyclerView);
        // Header row, then 7 inviters, the most points first, phones masked.
        assertEquals(8, rows.getAdapter().getItemCount());
        // Child 0 is the header, so child 1 is the top inviter, whose rank shows a badge image.
        View first = rows.getChildAt(1);
        assertEquals("+9230***502", text(first, R.id.tvSipNumber));
        assertEquals("600", text(first, R.id.tvTotalCredits));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ivRankBadge).getVisibility());

        // My invites: numbered from 1; an invitee without phone shows its sip, masked.
        View myInvites = (View) activity.findViewById(R.id.tvEmpty).getParent();
        // The page is found as the parent of its empty text, for the same reason ranking scopes
        // its lookups.
        RecyclerView mine = myInvites.findViewById(R.id.recyclerView);
        assertEquals(6, mine.getAdapter().getItemCount());
        assertEquals("1", text(mine.getChildAt(0), R.id.tvIndexNum));
        assertEquals("+20***04", text(mine.getChildAt(3), R.id.tvSipNumber));

        // A tab tap moves the pager; the own-rank row belongs to the ranking page only.
        ((android.view.ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(0).performClick();
        assertEquals(InviteCenterActivity.PAGER_MY_INVITE, pager.getCurrentItem());
        assertEquals(View.GONE, activity.findViewById(R.id.myRankView).getVisibility());
    }

    @Test
    public void ownRankRowShowsRankBadgeCountAndLocalValues() throws Exception {
        // Points and a verified phone are read from local preferences. The invite count of 6
        // matches the six invites the backend lists for sip 10001.
        SPUtils.getInstance().put("key_points", 1234);
        SPUtils.getInstance().put("key_verified_phone_number_139", "+14155550101");
        startBackend();
        View me = open(R.id.recyclerView).findViewById(R.id.myRankView);
        assertEquals(View.VISIBLE, me.getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ivRankBadge).getVisibility());
        assertEquals("6", text(me, R.id.tvInviteUserCount));
        // The stored phone is shown as is, unmasked, while points get grouping: 1234 becomes
        // 1,234.
        assertEquals("+14155550101", text(me, R.id.tvSipNumber));
        assertEquals("1,234", text(me, R.id.tvTotalCredits));
    }

    @Test
    public void aRankOutsideTheNumbersIsShownAsText() throws Exception {
        // A sip the backend's ranking does not list, so the own row has no position to show.
        SPUtils.getInstance().put("key_sip_number", "19999");
        startBackend();
        RankView me = open(R.id.recyclerView).findViewById(R.id.myRankView);
        assertEquals(View.GONE, me.findViewById(R.id.ivRankBadge).getVisibility());
        // Without a rank the badge hides and the index shows a dash. The sip is shown unmasked.
        assertEquals("-", text(me, R.id.tvIndexNum));
        assertEquals("19999", text(me, R.id.tvSipNumber));
    }

    @Test
    public void loadErrorShowsTheErrorState() throws Exception {
        // No backend is started, so the error text is the state to wait for.
        InviteCenterActivity activity = open(R.id.tvLoadError);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvLoadError).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.myRankView).getVisibility());
    }

    @Test
    public void inviteFriendsSharesToWhatsAppAndOpensTheSheet() throws Exception {
        // Installing the component lets the invite button target it directly. The rest of this
        // test needs no backend, so it waits on the error state.
        InviteActivityTest.installShareApp(InviteActivityTest.WHATSAPP);
        InviteCenterActivity activity = open(R.id.tvLoadError);
        activity.findViewById(R.id.btnInviteFriends).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteActivityTest.WHATSAPP, share.getComponent());
        // The referrer here is the code with a suffix of its own, unlike the invite screen's grid.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=AB12_0"));
        // The sheet opens only after a delay, so the clock is advanced half a second before
        // looking for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteBottomSheetDialog);
    }

    @Test
    public void topCountriesListsCountriesPerPointsAndInvites() throws Exception {
        // The JSON maps a points value to the ISO country codes it applies to. The dialog turns
        // each key into a row title and each code into a country name.
        SPUtils.getInstance().put("key_invite_country_points", "{\"500\":[\"US\",\"GB\"],\"300\":[\"IN\"]}");
        InviteCenterActivity activity = open(R.id.tvLoadError);
        activity.findViewById(R.id.tvTips2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TopCountryDialog);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = dialog.findViewById(R.id.recyclerView);
        // Rows are collected into a set so the assertion does not depend on the order of the map's
        // keys.
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Each row holds its own nested list under the same id, and scoping to the row picks
            // the inner one.
            RecyclerView countries = row.findViewById(R.id.recyclerView);
            StringBuilder names = new StringBuilder(text(row, R.id.tvTitle));
            for (int j = 0; j < countries.getChildCount(); j++) {
                names.append('|').append(((TextView) countries.getChildAt(j)).getText());
            }
            seen.add(names.toString());
        }
        assertEquals(new HashSet<>(Arrays.asList("500 credits per invite|United States|United Kingdom",
                "300 credits per invite|India")), seen);

        // Inviting from the dialog dismisses it first, then the bottom sheet appears after the
        // same half-second delay.
        dialog.findViewById(R.id.ivInviteFriends).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteBottomSheetDialog);
    }
}
