/*
 * Checks the invite screen's share grid and the invite bottom sheet against a package manager
 * stocked by hand. installShareApp makes a component answer plain-text sends, texts reads the
 * rendered channel labels, and tap clicks one cell and returns the intent it started. Both helpers
 * idle the main looper so layout and click handlers have run. Every test shares the invite code
 * AB12 written in setUp, and the share texts carry it as the referrer.
 */
package com.free.base.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.free.android.notes.MainActivity;
import com.free.base.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    static final ComponentName WHATSAPP = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");

    /** Registers an activity that answers ACTION_SEND text/plain. */
    static void installShareApp(ComponentName c) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        // The filter matches what a share query resolves against: ACTION_SEND with the default
        // category and text/plain.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, filter);
    }

    /**
     * Only attached children are read, and the idle beforehand lets the RecyclerView lay out its
     * rows first.
     */
    static List<String> texts(RecyclerView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            texts.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_local_app_name)).getText().toString());
        }
        return texts;
    }

    /**
     * Position is a child index, so it lines up with the label order that texts returns.
     */
    static Intent tap(RecyclerView grid, int position) {
        grid.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Before
    public void setUp() {
        // Stored before each test so every share text ends with this code.
        SPUtils.getInstance().put("key_invite_code", "AB12");
    }

    @Test
    public void inviteFriendsShowsCodeAndSharesThroughEachChannel() throws Exception {
        // The three apps are installed in an order unlike the grid's. The unrelated package must
        // not appear, the mail package adds the Email cell, and the last one takes the first cell.
        installShareApp(new ComponentName("com.other", "com.other.ShareActivity"));
        installShareApp(new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail"));
        installShareApp(WHATSAPP);
        InviteActivity activity = Robolectric.setupActivity(InviteActivity.class);
        RecyclerView grid = activity.findViewById(R.id.invite_app_recycler_view);

        assertTrue(((TextView) activity.findViewById(R.id.tv_invite_code)).getText().toString().contains("AB12"));
        // Config order, not resolver order; the unconfigured app is left out.
        assertEquals(Arrays.asList("WhatsApp", "Email", "SMS", "Copy link", "More"), texts(grid));

        Intent whatsapp = tap(grid, 0);
        // The first cell targets the registered component directly instead of going through a
        // chooser, and its text ends with the bare code as referrer.
        assertEquals(WHATSAPP, whatsapp.getComponent());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=AB12"));
        // Mail has no activity id of its own, so its tap goes through the chooser.
        assertEquals(Intent.ACTION_CHOOSER, tap(grid, 1).getAction());
        Intent sms = tap(grid, 2);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // SMS uses ACTION_SENDTO and carries its text in the sms_body extra rather than
        // EXTRA_TEXT.
        assertTrue(sms.getStringExtra("sms_body").contains("referrer=AB12"));
        // The effect of Copy link is on the clipboard, whose first item must hold the referrer
        // link.
        tap(grid, 3);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("referrer=AB12"));
        assertEquals(Intent.ACTION_CHOOSER, tap(grid, 4).getAction());
    }

    @Test
    public void mainButtonsOpenTheInviteScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.invite_friends).performClick();
        // The started component's class name proves which screen each main-screen button opens.
        assertEquals(InviteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.invite_activity_center).performClick();
        assertEquals(InviteCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void channelsWithoutAnInstalledAppAreLeftOut() {
        InviteActivity activity = Robolectric.setupActivity(InviteActivity.class);
        // With no share app installed the app-specific cells drop out, while SMS, Copy link and
        // More remain.
        assertEquals(Arrays.asList("SMS", "Copy link", "More"),
                texts((RecyclerView) activity.findViewById(R.id.invite_app_recycler_view)));
    }

    @Test
    public void bottomSheetSharesWithTheTappedChannel() throws Exception {
        installShareApp(WHATSAPP);
        InviteActivity activity = Robolectric.setupActivity(InviteActivity.class);
        InviteBottomSheetDialog dialog = InviteBottomSheetDialog.showDialog(activity);
        RecyclerView grid = dialog.findViewById(R.id.recyclerView);

        // The sheet lists the same channels without mail, since no mail app is installed here. Its
        // share text appends the channel name to the code, unlike the screen's grid.
        assertEquals(Arrays.asList("WhatsApp", "SMS", "Copy link", "More"), texts(grid));
        Intent whatsapp = tap(grid, 0);
        assertEquals(WHATSAPP, whatsapp.getComponent());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith("&referrer=AB12_whatsapp"));
    }
}
