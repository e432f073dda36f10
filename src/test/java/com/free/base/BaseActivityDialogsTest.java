/*
 * Exercises the dialog, rate-tips and consent helpers that BaseActivity gives its subclasses,
 * through a minimal Host activity. Each test takes the dialog a helper showed from Robolectric's
 * ShadowDialog, clicks its views, and checks the started intent or the showing state. Rate tips
 * are checked as a fragment placed in Host's container. The host is an instance field, so JUnit
 * builds a fresh activity for every test method.
 */
package com.free.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.free.base.dialog.CommonBaseSafeDialog;
import com.free.base.dialog.ForceUpgradeDialog;
import com.free.base.dialog.NewRoundDialog;
import com.free.base.dialog.SafeProgressDialog;
import com.free.base.dialog.SingleRoundDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** BaseActivity's dialogs and rate tips as a subclass of it calls them. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityDialogsTest {

    /**
     * Passes a layout resource to the BaseActivity constructor, then in initViews sets an empty
     * FrameLayout with a fixed id as the content, so the rate-tips fragment can be placed into a
     * known view.
     */
    public static class Host extends BaseActivity {
        /**
         * This id is assigned to the container in code, so tests can find the container and pass
         * it to showRateTipsFragment.
         */
        static final int CONTAINER = 0x7f7f0001;

        public Host() {
            super(R.layout.view_guide_01);
        }

        @Override
        protected void initViews() {
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    /**
     * Built and taken through its lifecycle to resumed before each test, because JUnit creates a
     * new test instance per method.
     */
    private final Host host = Robolectric.buildActivity(Host.class).setup().get();

    /**
     * Runs only the tasks already queued on the main looper, such as pending fragment
     * transactions, without advancing the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressDialogs() {
        host.showProgressDialog();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof SafeProgressDialog && progress.isShowing());
        // The helper keeps a reference to the dialog it showed, so the dialog is dismissed without
        // being passed back.
        host.dismissProgressDialog();
        assertFalse(progress.isShowing());

        host.showKProgressDialog();
        Dialog hud = ShadowDialog.getLatestDialog();
        host.showKProgressDialog(R.string.loading, false);
        // A new HUD replaces the one shown before.
        assertFalse(hud.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Dismissing targets the HUD shown by the second call, which is the latest dialog.
        host.dismissKProgressDialog();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void networkUnreachableOpensWifiSettings() {
        host.showNetworkUnreachableDialog();
        NewRoundDialog dialog = (NewRoundDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.network_unreachable_tips),
                ((TextView) dialog.findViewById(R.id.tvDialogMsg)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnEnd).getVisibility());
        // In this dialog btnStart is the action that launches Wi-Fi settings and also closes the
        // dialog.
        dialog.findViewById(R.id.btnStart).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(host).getNextStartedActivity().getAction());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upgradeDialogShowsOnceAndOpensTheStore() {
        host.showUpgradeDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A second call while the first upgrade dialog is showing must not create another one.
        host.showUpgradeDialog();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog instanceof ForceUpgradeDialog);
        dialog.findViewById(R.id.btnUpgrade).performClick();
        // The store link is built from the package id of this app.
        assertEquals("market://details?id=com.free.android.notes",
                shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void singleRoundDialogReportsItsButtons() {
        final StringBuilder clicks = new StringBuilder();
        SingleRoundDialog dialog = SingleRoundDialog.showDialog(host, R.string.feedback, false);
        dialog.setDialogButtonListener(new CommonBaseSafeDialog.OnDialogButtonListener() {
            @Override
            public void onOkClicked() {
                clicks.append("ok");
            }

            @Override
            public void onCancelClicked() {
                clicks.append("cancel");
            }
        });
        // The dialog was built with false, which hides the cancel button and leaves only ok.
        assertEquals(View.GONE, dialog.findViewById(R.id.action_cancel_btn).getVisibility());
        dialog.findViewById(R.id.action_ok_btn).performClick();
        assertFalse(dialog.isShowing());
        // It is shown again so the root view can be tapped; a tap there reports a cancel, which
        // produces the expected "okcancel" sequence.
        dialog.show();
        dialog.findViewById(R.id.dialog_root_view).performClick();
        assertEquals("okcancel", clicks.toString());
    }

    @Test
    public void noDialogShowsWhileTheActivityFinishes() {
        // After finish the helper shows nothing, so Robolectric records no dialog at all.
        host.finish();
        host.showNetworkUnreachableDialog();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateTipsShowInTheContainerAndHide() {
        host.showRateTipsFragment(Host.CONTAINER);
        idle();
        FrameLayout container = host.findViewById(Host.CONTAINER);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.findViewById(R.id.rateRootView).getVisibility());
        // Hiding removes the fragment, so the container ends up empty and the fragment manager no
        // longer finds anything at that id.
        host.hideRateTipsFragment();
        idle();
        assertEquals(0, container.getChildCount());
        assertNull(host.getSupportFragmentManager().findFragmentById(Host.CONTAINER));
    }

    @Test
    public void consentIsNeededUnlessVip() {
        assertTrue(host.needCollectConsent());
        // The VIP flag is read from the utilcode store under is_vip. It is removed afterwards
        // because that store outlives one test.
        SPUtils.getInstance().put("is_vip", true);
        assertFalse(host.needCollectConsent());
        SPUtils.getInstance().remove("is_vip");
    }
}
