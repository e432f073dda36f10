/*
 * Exercises AdsManager under Robolectric, with each test starting from freshAds() and moving load
 * work forward by idling the main looper. Tests cover caching and replacement after a show,
 * choosing among cached ads by prior mode, expiry of a cached ad, falling through disabled or
 * unsupported sources, rewarded callbacks, the every-third unlock rule, the daily click limit and
 * its ban, and the debug toast. The private helpers at the end wrap a preload with a capturing
 * callback, read view text and build weighted GameAds.
 */
package com.free.ads;

import static com.free.ads.AdTests.freshAds;
import static com.free.ads.AdTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;


import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.free.ads.bean.AdObject;
import com.free.ads.bean.AdmobIntAd;
import com.free.ads.bean.AdmobRewardAd;
import com.free.ads.bean.AdmobUnifiedAdvanceAd;
import com.free.ads.bean.GameAd;
import com.free.ads.callback.AdCallback;
import com.free.ads.callback.AdOnRewardedCallback;
import com.free.ads.config.AdPlaceBean;
import com.free.base.bean.ForbiddenBean;
import com.free.base.data.BaseConstants;
import com.free.base.data.BaseManager;
import com.google.android.gms.ads.reward.RewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {

    @Test
    public void interstitialIsCachedShownThenReplaced() {
        AdsManager ads = freshAds();
        ads.loadAds();
        // Advances the main looper clock by one second so posted load work runs before the cache
        // is read.
        idle(1000);
        AdObject shown = ads.getAd("voip_unlock");
        assertTrue(shown instanceof AdmobIntAd);

        // Showing uses up the cached ad: the test expects it marked unavailable and the place's
        // persisted show count at 1.
        assertTrue(ads.showIntOrNativeIntAd("voip_unlock"));
        assertFalse(shown.isAdAvailable());
        assertEquals(1, AdsManager.getAdPlaceShowCount("voip_unlock"));
        // After another second a different ad object is cached for the place, so the show is
        // expected to start a reload that replaces the used ad.
        idle(1000);
        AdObject next = ads.getAd("voip_unlock");
        assertNotNull(next);
        assertNotSame(shown, next);
    }

    @Test
    public void priorModeChoosesByComplementOrWeight() {
        AdsManager ads = freshAds();
        // Two GameAds for the same place are cached by hand, heavy (weight 9) before light (weight
        // 1), so cache order and weight point at different ads.
        GameAd heavy = gameAd(9);
        GameAd light = gameAd(1);
        ads.addToCacheList(heavy);
        ads.addToCacheList(light);
        // The test relies on this being the config object getAd reads, so setPriorMode below
        // changes how getAd chooses.
        AdPlaceBean place = ads.getAdPlaceBeanById("voip_jifen_wheel");
        // Complement: the last available ad in the cache.
        assertSame(light, ads.getAd("voip_jifen_wheel"));
        // Weight: each ad is drawn in proportion to its weight.
        place.setPriorMode(1);
        // With weights 9 and 1, heavy should win about 90% of 400 draws, near 360; the bounds 300
        // and 400 reject a near-even split and a run with no light draw at all.
        int heavyDraws = 0;
        for (int i = 0; i < 400; i++) {
            if (ads.getAd("voip_jifen_wheel") == heavy) {
                heavyDraws++;
            }
        }
        assertTrue(String.valueOf(heavyDraws), heavyDraws > 300 && heavyDraws < 400);
        // Prior mode 2 is expected to return no ad even though both GameAds are still cached.
        place.setPriorMode(2);
        assertNull(ads.getAd("voip_jifen_wheel"));
    }

    @Test
    public void cachedAdExpiresAfterFiftyMinutes() {
        AdsManager ads = freshAds();
        ads.loadAds();
        idle(1000);
        AdObject ad = ads.getAd("voip_close");
        assertTrue(ad instanceof AdmobUnifiedAdvanceAd);
        // Backdating the cache time by 49 minutes still returns the same ad; at 50 minutes both
        // getAd and checkIfCachedAd report nothing, so the cutoff lies between those ages.
        ad.setCacheTime(System.currentTimeMillis() - 49 * 60 * 1000);
        assertSame(ad, ads.getAd("voip_close"));
        ad.setCacheTime(System.currentTimeMillis() - 50 * 60 * 1000);
        assertNull(ads.getAd("voip_close"));
        assertFalse(ads.checkIfCachedAd("voip_close"));
    }

    @Test
    public void failedSourceFallsThroughToTheNext() {
        AdsManager ads = freshAds();
        AdPlaceBean place = ads.getAdPlaceBeanById("voip_startpage");
        // Status 0 turns the first source off, which forces the loader onto the second source.
        place.getAdSources().get(0).setAdStatus(0);
        // The callback records events in order; the one-element array lets it hand the loaded ad
        // out of the anonymous class.
        final List<String> events = new ArrayList<>();
        final AdObject[] loaded = new AdObject[1];
        ads.preloadAds("voip_startpage", new AdCallback() {
            @Override
            public void onLoadStart() {
                events.add("start");
            }

            @Override
            public void onLoadSuccess(AdObject adObject) {
                events.add("success");
                loaded[0] = adObject;
            }

            @Override
            public void onLoadError() {
                events.add("error");
            }
        });
        idle(1000);
        // Two starts and one success: a start is expected for each source tried, and the disabled
        // first source reports no error to the caller.
        assertEquals("[start, start, success]", events.toString());
        // The loaded ad must carry the second source's placement id, proving the fallback
        // happened.
        assertEquals("test-unit-voip_startpage-adv_nav", loaded[0].getAdPlacementId());
        // The loading flag is expected to be cleared once the fallback has succeeded.
        assertFalse(place.isLoading());

        // With every source off, the caller hears one error.
        place.getAdSources().get(1).setAdStatus(0);
        events.clear();
        // A NoCacheSyncAdLoader is built straight over the same place, skipping AdsManager's
        // preload; its callback ignores starts, so only the final outcome is recorded.
        new NoCacheSyncAdLoader(RuntimeEnvironment.getApplication(), place)
                .setAdCallback(new AdCallback() {
                    @Override
                    public void onLoadStart() {
                    }

                    @Override
                    public void onLoadSuccess(AdObject adObject) {
                        events.add("success");
                    }

                    @Override
                    public void onLoadError() {
                        events.add("error");
                    }
                }).load();
        // No idle follows load(), so the single error is expected to be reported before load()
        // returns.
        assertEquals("[error]", events.toString());
    }

    @Test
    public void sourceOfAnUnhandledKindFallsThroughToTheNext() {
        AdsManager ads = freshAds();
        // The cached loader has no rewarded format; the other loader has no banner.
        AdPlaceBean unlock = ads.getAdPlaceBeanById("voip_unlock");
        unlock.getAdSources().get(0).setAdFormatType("reward");
        AdPlaceBean start = ads.getAdPlaceBeanById("voip_startpage");
        start.getAdSources().get(0).setAdFormatType("banner");
        // loadAds fills the cache for voip_unlock, while voip_startpage is loaded on its own
        // through preloadAndWait.
        ads.loadAds();
        AdObject loaded = preloadAndWait(ads, "voip_startpage");
        // Each placement id is the one after the altered first source, so both places fell
        // through, and the unlock place is not left loading.
        assertEquals("test-unit-voip_unlock-adv_nav", ads.getAd("voip_unlock").getAdPlacementId());
        assertFalse(unlock.isLoading());
        assertEquals("test-unit-voip_startpage-adv_nav", loaded.getAdPlacementId());
    }

    @Test
    public void rewardedVideoRewardsTheUser() {
        AdsManager ads = freshAds();
        // The cast relies on the rewarded place loading an AdmobRewardAd.
        AdmobRewardAd reward = (AdmobRewardAd) preloadAndWait(ads, "voip_rewardvideo");
        final List<String> events = new ArrayList<>();
        reward.setAdOnRewardedCallback(new AdOnRewardedCallback() {
            @Override
            public void onRewarded(RewardItem item) {
                events.add("rewarded " + item.getAmount());
            }

            @Override
            public void onRewardVideoStarted() {
                events.add("started");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                events.add("opened");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                events.add("closed");
            }
        });
        assertTrue(reward.showAd());
        idle(100);
        // After a 100 ms idle the callbacks are expected in this order: opened, started, rewarded
        // with amount 1, closed.
        assertEquals("[opened, started, rewarded 1, closed]", events.toString());
        // The shown rewarded ad is expected to be gone from the cache, with nothing reloaded
        // within the 100 ms idled.
        assertNull(ads.getAd("voip_rewardvideo"));
    }

    @Test
    public void unlockAdShowsOnEveryThirdCall() {
        AdsManager ads = freshAds();
        // Two calls followed by a 4 s idle show nothing; the third call is expected to show the
        // unlock ad and raise its show count to 1, and the idles let any load or show a call
        // starts finish first.
        ads.showUnLockAd();
        ads.showUnLockAd();
        idle(4000);
        assertEquals(0, AdsManager.getAdPlaceShowCount("voip_unlock"));
        ads.showUnLockAd();
        idle(4000);
        assertEquals(1, AdsManager.getAdPlaceShowCount("voip_unlock"));
    }

    @Test
    public void clickPastTheLimitRefreshesConfigAndBans24Hours() {
        freshAds();
        Application app = RuntimeEnvironment.getApplication();
        // Granting storage permission, mounting external storage and deleting the app directory
        // give the ban file a writable place and remove any ban left by another test.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.delete(BaseConstants.Path.SD_APP_DIR_PATH);
        // The click limit is stored as 2, so the third click is the first one past it.
        SPUtils.getInstance().put("key_max_ad_clicks", 2);

        AdsManager.increaseTodayAdClickCount();
        AdsManager.increaseTodayAdClickCount();
        assertEquals(2, AdsManager.getTodayAdClickCount());
        // Reaching the limit exactly does not start a ban.
        assertFalse(BaseManager.checkIfHasForbiddenRemainTime());

        // Removing the stored encoded config first makes the refresh visible: after the third
        // click a ban is active and the key has been written again, with no idle in between.
        SPUtils.getInstance().remove("key_ads_config_encode");
        AdsManager.increaseTodayAdClickCount();
        assertTrue(BaseManager.checkIfHasForbiddenRemainTime());
        assertFalse(SPUtils.getInstance().getString("key_ads_config_encode").isEmpty());

        // Only the first click past the limit starts the update.
        SPUtils.getInstance().remove("key_ads_config_encode");
        AdsManager.increaseTodayAdClickCount();
        // The fourth click is still counted, giving 4, but the removed config key stays empty.
        assertEquals(4, AdsManager.getTodayAdClickCount());
        assertTrue(SPUtils.getInstance().getString("key_ads_config_encode").isEmpty());
    }

    @Test
    public void banRunsOutOnTimeAfterAReboot() {
        // The last check came at a later uptime, then the device rebooted; this check comes at a
        // lower uptime that is still past the ban's start.
        ForbiddenBean bean = new ForbiddenBean();
        // The ban started 1 s ago and runs for an hour; its last update is stored an hour ahead,
        // an uptime later than the current one, as after a reboot.
        bean.setForbiddenStartTime(SystemClock.elapsedRealtime() - 1000);
        bean.setForbiddenUpdateTime(SystemClock.elapsedRealtime() + 3600000);
        bean.setForbiddenRemainTime(3600000);
        // The ban is written as JSON into the app directory, under the MD5 of user.status as the
        // file name, where the check is expected to find it.
        FileUtils.createOrExistsDir(BaseConstants.Path.SD_APP_DIR_PATH);
        FileIOUtils.writeFileFromString(BaseConstants.Path.SD_APP_DIR_PATH + File.separator
                + EncryptUtils.encryptMD5ToString("user.status"), JSON.toJSONString(bean));
        assertTrue(BaseManager.checkIfHasForbiddenRemainTime());
        // After 3,600,001 ms, 3,601,001 ms have passed since the start, past the hour, so the ban
        // is expected to be over; counted from the stored update time only 1 ms would have passed.
        idle(3600001);
        assertFalse(BaseManager.checkIfHasForbiddenRemainTime());
    }

    @Test
    public void debugToastShowsLoadsOnlyInDebugMode() {
        AdsManager ads = freshAds();
        ads.preloadAds("voip_startpage");
        idle(1000);
        // freshAds cleared the debug key, so a completed preload shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // With the debug key on, the next completed load is expected to show a toast whose custom
        // view lists the place, the placement id and a visible load-time field.
        SPUtils.getInstance().put("key_enable_ads_debug_mode", true);
        ads.preloadAds("voip_close");
        idle(1000);
        Toast toast = ShadowToast.getLatestToast();
        View view = toast.getView();
        assertEquals("Ad place: voip_close", text(view, R.id.ad_debug_ad_place_id));
        assertEquals("Placement id: test-unit-voip_close-adv_nav", text(view, R.id.ad_debug_ad_placement_id));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ad_debug_ad_load_consume_time).getVisibility());
    }

    /** Preloads the place, lets its loads finish and returns the ad that loaded, or null. */
    private static AdObject preloadAndWait(AdsManager ads, String place) {
        final AdObject[] loaded = new AdObject[1];
        ads.preloadAds(place, new AdCallback() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadSuccess(AdObject adObject) {
                loaded[0] = adObject;
            }

            @Override
            public void onLoadError() {
            }
        });
        // One second of looper time is given for the loads; the array slot stays null unless
        // onLoadSuccess ran within it.
        idle(1000);
        return loaded[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Builds a GameAd for voip_jifen_wheel with the given weight so it can be cached by hand,
     * without any load.
     */
    private static GameAd gameAd(int weight) {
        GameAd ad = new GameAd();
        ad.setAdPlaceId("voip_jifen_wheel");
        ad.setWeight(weight);
        return ad;
    }
}
