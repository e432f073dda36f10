/*
 * Opens a full-screen activity for one placement id, fetches the ad that AdsManager holds for that
 * id and lays it out through NativeAdInflater. While the ad is on screen, AdsManager's
 * showing-content-ad flag is true. onDestroy clears the flag and destroys the ad only when an ad
 * was found, so a missing ad finishes the screen without touching the flag.
 */
package com.free.ads.mix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.free.ads.AdsManager;
import com.free.ads.R;
import com.free.ads.base.BaseAdActivity;
import com.free.ads.bean.AdObject;
import com.free.ads.callback.AdCloseCallback;
import com.free.ads.inflater.NativeAdInflater;

/**
 * Native interstitial: shows the cached native ad of a placement full screen, laid out by
 * NativeAdInflater, and closes from the ad's close or skip control.
 */
public class NativeIntAd extends BaseAdActivity {

    private static final String KEY_PLACEMENT_ID = "key_placement_id";

    private AdObject adObject;

    public static void show(Context context, String placementId) {
        Intent intent = new Intent(context, NativeIntAd.class);
        intent.putExtra(KEY_PLACEMENT_ID, placementId);
        // Starting an activity from a context that is not an activity, such as the application,
        // needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_native_int);
        // The ad is looked up before the inflater takes it out of the cache.
        adObject = AdsManager.getInstance().getAdByPlacementId(getIntent().getStringExtra(KEY_PLACEMENT_ID));
        if (adObject == null) {
            // With no ad for the placement the screen closes at once, and adObject stays null, so
            // onDestroy skips the cleanup.
            finish();
            return;
        }
        AdsManager.getInstance().setShowingContentAd(true);
        setRandomColorBackground(findViewById(R.id.ad_native_root));
        ViewGroup container = findViewById(R.id.ad_native_container);
        NativeAdInflater.inflateNativeAd(adObject, container, new AdCloseCallback() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which resets the flag and releases the ad.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (adObject != null) {
            AdsManager.getInstance().setShowingContentAd(false);
            adObject.destroy();
        }
        super.onDestroy();
    }
}
