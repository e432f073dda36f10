/*
 * Drives the onboarding pager in Robolectric. It checks which of the go and skip controls shows on
 * which page, that leaving through either one starts the main action, and that the static
 * show-guide flag is cleared afterwards.
 */
package com.free.base.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.free.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void enterOnTheLastPageOpensMainOnce() {
        // The flag is static, so it is set first to start from a known value whatever an earlier
        // test left behind.
        GuideActivity.setCanShowGuide(true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btnGo).getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tvSkip).getVisibility());

        // Jumping without smooth scroll lands at once on the last of the three pages. The idle
        // then runs the main-looper work the page change posted, before the buttons are read.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.btnGo).getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.tvSkip).getVisibility());

        guide.findViewById(R.id.btnGo).performClick();
        assertEquals("com.free.android.notes.MAIN", shadowOf(guide).getNextStartedActivity().getAction());
        assertTrue(guide.isFinishing());
        assertFalse(GuideActivity.canShowGuide());
    }

    @Test
    public void skipOpensMain() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, new Intent()).setup().get();
        guide.findViewById(R.id.tvSkip).performClick();
        assertEquals("com.free.android.notes.MAIN", shadowOf(guide).getNextStartedActivity().getAction());
        assertFalse(GuideActivity.canShowGuide());
    }
}
