/*
 * Records each package named by an incoming broadcast and pays out points when that package is the
 * one being awaited. onReceive takes the package name from the intent data, looks up its label and
 * inserts both into the app list table. It then compares the name with the stored Last_package. On
 * a match it sets AppIsInstalled, posts a notification quoting LastPoint and adds LastPoint to
 * EarnPoint in preferences.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.ChristmasGiftCards_MainActivity;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper.ChristmasGiftCards_DatabaseHelper;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

public class ChristmasGiftCards_AppListener extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A package broadcast carries a URI of the form package:name, so the scheme-specific part
        // is the bare package name.
        String packageName = intent.getData().getEncodedSchemeSpecificPart();
        ChristmasGiftCards_DatabaseHelper dbHelper = new ChristmasGiftCards_DatabaseHelper(context);
        ContentValues cv = new ContentValues();
        cv.put(ChristmasGiftCards_DatabaseHelper.APP_NAME, getApplicationName(context, packageName));
        cv.put(ChristmasGiftCards_DatabaseHelper.PACKAGE, packageName);
        // The row is stored for every package received, whether or not it is the awaited one.
        dbHelper.insertRecord(cv);
        // The comparison ignores case, so names that differ only in letter case still count as a
        // match.
        if (ChristmasGiftCards_Utils.getValue(context, ChristmasGiftCards_Constant.Last_package, "").equalsIgnoreCase(packageName)) {
            Log.e("Save Record", "Success..");
            ChristmasGiftCards_Utils.setValue(context, ChristmasGiftCards_Constant.AppIsInstalled, "true");
            showNotification(context);
            // Points are added only for the awaited package. For example, EarnPoint "50" and
            // LastPoint "10" store "60". parseInt throws if either stored value is not an integer
            // string.
            int prev_point = Integer.parseInt(ChristmasGiftCards_Utils.getValue(context, ChristmasGiftCards_Constant.EarnPoint, "0"));
            int last_point = Integer.parseInt(ChristmasGiftCards_Utils.getValue(context, ChristmasGiftCards_Constant.LastPoint, "0"));
            int total = prev_point + last_point;
            ChristmasGiftCards_Utils.setValue(context, ChristmasGiftCards_Constant.EarnPoint, "" + total);
        }
    }

    // Function to return application name from Package_Name
    private String getApplicationName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A package the manager does not know gives an empty label instead of null, so APP_NAME
        // always receives a string.
        return (applicationInfo != null ? packageManager.getApplicationLabel(applicationInfo) : "").toString();
    }
    public void showNotification(Context context) {
        Intent intent = new Intent(context, ChristmasGiftCards_MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single pending intent that opens the
        // main activity.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher);
        // The text reads LastPoint at posting time, which happens before EarnPoint is updated
        // below. The builder is the v7 support class, held as the v4 type it extends.
        NotificationCompat.Builder builder  = new android.support.v7.app.NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(bitmap)
                .setContentTitle("Earn Point")
                .setContentText("You have earn +" + ChristmasGiftCards_Utils.getValue(context, ChristmasGiftCards_Constant.LastPoint, "") + " point")
                .setContentIntent(pIntent).setAutoCancel(true);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(alarmSound);
        // The first entry is the delay before vibrating and the second is the duration, so the
        // phone waits 1000 ms and then vibrates for 1000 ms.
        builder.setVibrate(new long[] { 1000, 1000});
        NotificationManager notificationmanager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The timer service also posts with id 0, so whichever notification comes later replaces
        // the other if it is still shown.
        notificationmanager.notify(0, builder.build());
    }
}
