package com.free.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Shared steps of the ads tests: a fresh ad manager over audience.json, and waiting for loads. */
public class AdTests {

    /** Clears the stored values, drops the manager (its cache and config) and loads audience.json. */
    public static AdsManager freshAds() {
        SPUtils.getInstance().clear();
        ReflectionHelpers.setStaticField(AdsManager.class, "instance", null);
        AdsManager.getInstance().refreshDataConfig();
        return AdsManager.getInstance();
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
