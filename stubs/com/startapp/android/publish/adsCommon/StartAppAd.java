/*
 * Stand-in for the StartApp SDK (ad services are not rebuilt here): offline, it shows no ad.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * A load reports success on the main looper; showing a rewarded video reports it watched to the end.
 */
public class StartAppAd extends Ad {

    public enum AdMode {
        REWARDED_VIDEO
    }

    private AdMode adMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig splashConfig) {
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd(AdMode adMode, final AdEventListener adEventListener) {
        this.adMode = adMode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adEventListener.onReceiveAd(StartAppAd.this);
            }
        });
    }

    public void showAd() {
        if (adMode == AdMode.REWARDED_VIDEO && videoListener != null) {
            videoListener.onVideoCompleted();
        }
    }
}
