/*
 * Stand-in for the StartApp SDK (ad services are not rebuilt here): offline, it shows no ad.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
