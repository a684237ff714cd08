/*
 * Initialises the StartApp SDK once, when the application process starts, with the app ID read
 * from a string resource.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.app.Application;

import com.startapp.android.publish.adsCommon.StartAppSDK;

public class ChristmasGiftCards_App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        StartAppSDK.init(this, getResources().getString(R.string.startapp), true);
    }
}
