/*
 * Robolectric tests of MainActivity. Starting it stores the backend address from the base module's
 * base_url resource only when no address is stored yet, and pressing back finishes the activity.
 */
package com.free.android.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.free.base.data.BaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void storesTheBackendAddressOnlyWhenNoneIsStored() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(com.free.base.R.string.base_url), BaseManager.getBaseUrl());

        // A second launch after another address is stored must keep that address rather than reset
        // it to the resource default.
        BaseManager.setBaseUrl("http://127.0.0.1:9/");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("http://127.0.0.1:9/", BaseManager.getBaseUrl());
    }

    @Test
    public void backFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
