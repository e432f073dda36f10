/*
 * Robolectric tests of SplashActivity's two paths. On a later run, with the get-started flag
 * already stored, the panel is hidden, a spinner shows, and MainActivity opens after a delay. On a
 * first run the screen waits for the get-started, close or privacy controls. Each test resets the
 * ads first-init flag and the utilcode preference store, builds the activity, advances the main
 * looper's clock so delayed posts run, and then inspects the next started intent.
 */
package com.free.android.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.free.ads.AdsManager;
import com.free.base.R;
import com.free.base.data.BaseManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // The flag and utilcode's SharedPreferences cache are static and outlive one test's
        // application.
        AdsManager.setAdsFirstInit(true);
        // closeFinishesWithoutGettingStarted asserts that the get-started flag is unset. JUnit
        // does not fix test order, so that holds only if this clear drops the flag that
        // laterRunSkipsThePanelAndOpensMain stores.
        SPUtils.getInstance().clear();
    }

    @Test
    public void laterRunSkipsThePanelAndOpensMain() {
        BaseManager.setHasGetStarted();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.get_started_layout).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.please_try_layout).getVisibility());
        // Nothing starts right away, because the switch to Main is posted with a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // idleFor runs every task due within five seconds of looper time, which covers the delayed
        // start of Main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunOpensMainWhenTheStartAdFails() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the start ad cannot load and the
        // flow has to fall back to opening Main.
        shadowOf(network).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_get_started).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void closeFinishesWithoutGettingStarted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_close).performClick();
        assertTrue(splash.isFinishing());
        assertFalse(BaseManager.isGetStarted());
        // Six seconds is longer than the waits in the other paths, so any start posted before the
        // close would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void privacyTermsOpenThePrivacyPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.tv_privacy_terms).performClick();
        Intent page = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Only the path suffix is checked, so the test holds whatever base URL the privacy link is
        // built on.
        assertTrue(page.getDataString().endsWith("/privacy.html"));
    }
}
