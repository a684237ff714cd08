/*
 * Runs a countdown whose progress other screens can read from preferences as the strings MINUTES,
 * SECONDS and MILLI_SECOND. These values are refreshed once per tick. When the count ends, the
 * service stops itself, sets isServiceRunning to "false" and posts a notification that opens the
 * main activity.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.ChristmasGiftCards_MainActivity;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Counts down LuckyTimer milliseconds and writes the remaining time to preferences every second.
 * At the end it resets LuckyCount and notifies. The timer starts in onCreate, so starting a
 * running service again does not restart the countdown.
 */
public class ChristmasGiftCards_Timer_Service extends Service {
    public ChristmasGiftCards_Timer_Service() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY keeps the system from recreating the service after killing it, so a
        // killed countdown is not resumed and MILLI_SECOND keeps its last written value.
        return  START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The timer is not stored anywhere and is never cancelled here, so its ticks continue
        // until it finishes even if the service is stopped earlier.
        new CountDownTimer(ChristmasGiftCards_Constant.LuckyTimer, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes are taken modulo 60, which drops whole hours. For example, 3,725,000 ms
                // is 62 minutes and 5 seconds, so it is stored as "02" and "05".
                String minutes = String.format(
                        Locale.getDefault()
                        , "%02d"
                        , TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60);
                String second = String.format(
                        Locale.getDefault()
                        , "%02d"
                        , TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                Log.e("ChristmasGiftCards_Timer_Service ", "Mint :" + minutes + " Second :" + second + " Millis :" + millisUntilFinished);
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_Constant.SECONDS, second);
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_Constant.MINUTES, minutes);
                // The raw remaining milliseconds are stored as a decimal string alongside the two
                // zero-padded fields.
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_Constant.MILLI_SECOND, "" + millisUntilFinished);
            }

            public void onFinish() {
                // stopSelf only requests the stop, and this callback still runs to its end, so the
                // preference writes and the notification below still happen.
                ChristmasGiftCards_Timer_Service.this.stopSelf();
                // Both values are written as strings, like every other preference this service
                // sets.
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_Constant.LuckyCount, "0");
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_Constant.isServiceRunning, "false");
                Log.e("Service", "onFinish");
                showNotification();
            }
        }.start();
    }
    public void showNotification() {
        Intent intent = new Intent(ChristmasGiftCards_Timer_Service.this, ChristmasGiftCards_MainActivity.class);
        // This matches the listener's pending intent, since both use request code 0 and an
        // identical explicit intent for the main activity.
        PendingIntent pIntent = PendingIntent.getActivity(ChristmasGiftCards_Timer_Service.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.ic_launcher);
        NotificationCompat.Builder builder = new android.support.v7.app.NotificationCompat.Builder(ChristmasGiftCards_Timer_Service.this)
                .setSmallIcon(R.drawable.ic_launcher)
                .setLargeIcon(bitmap)
                .setContentTitle("Congratulation")
                .setContentText("Now you can spin again and get more coins")
                .setContentIntent(pIntent).setAutoCancel(true);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        builder.setSound(alarmSound);
        builder.setVibrate(new long[]{1000, 1000});
        NotificationManager notificationmanager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification id 0 is shared with the app listener, so this one replaces the listener's
        // if it is still showing.
        notificationmanager.notify(0, builder.build());
    }
}
