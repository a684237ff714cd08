/*
 * Stand-in for the AdMob SDK (ad services are not rebuilt here): offline, it shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static Context application;
    private static RewardedVideoAd rewardedVideoAd;

    /**
     * One shared instance per application, as the code expects: each caller replaces its listener.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null || application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            rewardedVideoAd = new RewardedVideoAd(application);
        }
        return rewardedVideoAd;
    }
}
