/*
 * Tests PrivacyActivity, which shows the privacy text and a consent form before passing the user
 * on. open builds the activity from an intent and checks that the form has loaded. pickConsent
 * clicks an item in the latest AlertDialog, which serves as the consent form here, and drains the
 * main looper. The intent's action decides whether the form opens by itself and where accept
 * leads: to GuideActivity, to the MAIN action, or just closing.
 */
package com.free.base.gdpr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.free.android.notes.MainActivity;
import com.free.base.R;
import com.free.base.guide.GuideActivity;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static PrivacyActivity open(Intent intent) {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The consent form has loaded on resume, and accept is back in place of the progress bar.
        assertEquals(View.VISIBLE, privacy.findViewById(R.id.btnAccept).getVisibility());
        assertEquals(View.GONE, privacy.findViewById(R.id.btnProgressBar).getVisibility());
        return privacy;
    }

    /**
     * which is the item index in the form. The settings test shows that index 1 stores
     * NON_PERSONALIZED.
     */
    private static void pickConsent(int which) {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        shadowOf(form).clickOnItem(which);
        // Idling runs the work the click posted, such as starting the next activity and finishing
        // this one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fromSettingsShowsTheFormAndKeepsTheChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The settings entry on Main starts PrivacyActivity, and that intent is reused so its
        // action reaches the screen.
        main.findViewById(R.id.settings_privacy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = open(intent);
        String text = ((TextView) privacy.findViewById(R.id.tvPrivacyContent)).getText().toString();
        // The privacy text starts with the app's name followed by a space.
        assertTrue(text.startsWith(privacy.getString(R.string.app_name) + " "));
        // The form opens by itself for this action; the choice is kept and accept closes the screen.
        pickConsent(1);
        // The choice is read back from the consent library's stored status.
        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(privacy).getConsentStatus());
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void acceptRoutesByAction() {
        String mainAction = "com.free.android.notes.MAIN";
        // Each pair holds the intent action and the expected destination: a class name for the
        // guide, or an action string for Main.
        String[][] routes = {{null, GuideActivity.class.getName()}, {"go_main_activity", mainAction},
                {"show_consent_when_load", mainAction}};
        for (String[] route : routes) {
            // The flag is reset each round, because the go_main_activity route turns it off and it
            // persists between rounds.
            GuideActivity.setCanShowGuide(true);
            PrivacyActivity privacy = open(new Intent(route[0]).setClass(
                    org.robolectric.RuntimeEnvironment.getApplication(), PrivacyActivity.class));
            // Actions starting with "show" open the form on load, so only a choice is needed.
            if (route[0] != null && route[0].startsWith("show")) {
                pickConsent(0);
            } else {
                // The first accept shows the consent form; closing it accepts.
                privacy.findViewById(R.id.btnAccept).performClick();
                pickConsent(0);
            }
            Intent next = shadowOf(privacy).getNextStartedActivity();
            // The guide is reached by an explicit component and Main by action only, so whichever
            // is set is compared.
            String got = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            assertEquals(route[1], got);
            assertTrue(privacy.isFinishing());
            // Only going straight to Main turns the guide off.
            assertEquals(!"go_main_activity".equals(route[0]), GuideActivity.canShowGuide());
        }
    }

    @Test
    public void linkOpensThePrivacyPageAndExitFinishes() {
        PrivacyActivity privacy = open(new Intent("show_consent_when_load_from_settings")
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), PrivacyActivity.class));
        // The form opened on load for this action is dismissed first, so the link and exit can be
        // clicked.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        privacy.findViewById(R.id.tvPrivacyLink).performClick();
        Intent page = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link is built on a privacy.example base and ends with the privacy page path.
        assertEquals("http://privacy.example/privacy.html", page.getDataString());

        ArrayList<View> exit = new ArrayList<>();
        // The exit control is found by its string resource text rather than by id.
        privacy.getWindow().getDecorView().findViewsWithText(exit,
                privacy.getString(R.string.privacy_exit), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(privacy.isFinishing());
        exit.get(0).performClick();
        assertTrue(privacy.isFinishing());
    }
}
