/*
 * Stand-in for the StartApp SDK (ad services are not rebuilt here): offline, it shows no ad.
 */
package com.startapp.android.publish.ads.splash;

public class SplashConfig {

    public enum Theme {
        SKY
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setLogo(int logo) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        return this;
    }
}
