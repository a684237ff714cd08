/*
 * Keeps one interstitial ad in a static field that every screen shares. loadInterstitialAd
 * replaces it with a fresh instance and starts a load. loadAdmob shows it only once loading has
 * finished.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ChristmasGiftCards_AdShow
{
    static InterstitialAd interstitialAds;

    static String interstitialid = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public static void loadInterstitialAd(Context context) {
        interstitialAds = new InterstitialAd(context);
        interstitialAds.setAdUnitId(interstitialid);
        interstitialAds.loadAd(new AdRequest.Builder().build());

    }

    public static void loadAdmob(Context context) {
        try {
            // Does nothing before the first load call or while the ad is still loading, and any
            // exception from show is dropped.
            if (interstitialAds != null && interstitialAds.isLoaded()) {
                interstitialAds.show();
            }

        } catch (Exception e) {
        }
    }

}
