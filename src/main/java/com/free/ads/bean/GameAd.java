/*
 * Treats a game page as an ad: adItem holds the URL, and showAd passes it to GameCenterAd under
 * key_game_url, started for result with request code 11000. It is always available and never
 * loading. loadAd runs the start and success hooks at once, with no network work.
 */
package com.free.ads.bean;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.free.ads.game.GameCenterAd;

public class GameAd extends AdObject<String> {
    @Override
    public boolean isAdAvailable() {
        return true;
    }

    @Override
    public boolean isLoading() {

        return false;
    }

    @Override
    public boolean showAd() {
        // Without a host there is no context to start GameCenterAd from, so nothing is shown.
        return false;
    }
    @Override
    public boolean showAd(Activity activity) {
        Intent intent = new Intent(activity,GameCenterAd.class);
        intent.putExtra("key_game_url",adItem);
        activity.startActivityForResult(intent,11000);
        // Returns false even after the activity is launched.
        return false;
    }

    @Override
    public boolean showAd(Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(),GameCenterAd.class);
        intent.putExtra("key_game_url",adItem);
        fragment.startActivityForResult(intent,11000);
        return false;
    }

    @Override
    public void loadAd() {
        startLoadTime = System.currentTimeMillis();
        onBaseAdLoadStart();
        cacheTime = System.currentTimeMillis();
        loadFinishTime = System.currentTimeMillis();
        onBaseAdLoadSuccess();
    }

    @Override
    protected void setAdListener() {

    }

    @Override
    public void destroy() {

    }
}
