/*
 * Stand-in for the AdMob SDK (ad services are not rebuilt here): offline, it shows no ad.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
