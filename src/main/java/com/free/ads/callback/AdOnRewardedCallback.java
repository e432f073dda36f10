/*
 * Listener for rewarded-video events: start, open, close, and the earned RewardItem.
 */
package com.free.ads.callback;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * 激励广告回调
 */
public interface AdOnRewardedCallback {
    void onRewarded(RewardItem reward);

    void onRewardVideoStarted();

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();
}
