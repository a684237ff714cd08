/*
 * Runs the home screen: it shows the stored point total, routes taps on eight image buttons to the
 * offer, gift-card, rating, lucky-wheel and video flows, and schedules a repeating broadcast alarm
 * on each create. Points are read and written through ChristmasGiftCards_Utils under
 * ChristmasGiftCards_Constant keys, and showEarnDialog adds VIDEO_POINT to EarnPoint and refreshes
 * tv_point. Video taps alternate between a StartApp rewarded video and a Google Mobile Ads
 * rewarded video using the admobVideoNext flag. The lucky-wheel tap compares a stored spin time
 * with now, then either clears the lock and opens the wheel or shows the time left.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper.ChristmasGiftCards_DatabaseHelper;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_receiver.ChristmasGiftCards_AlarmReceiver;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Registers itself as the click listener for all eight image buttons, so a single onClick tells
 * them apart by view id.
 */
public class ChristmasGiftCards_MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null until watchAdmobRewardVideo first runs, and is reassigned on each call; this is
     * why onResume and onDestroy null-check it.
     */
    private RewardedVideoAd mAd;
    /**
     * Banner bound in onCreate; the lifecycle methods forward pause, resume and destroy to it.
     */
    private AdView mAdView;

    /**
     * findView looks up and wires all eight views to this activity.
     */
    ImageView ll_offerwall_task, ll_gift_card, ll_rate_us, ll_bonus_task, ll_watch_video, ll_best_videos, ll_epic_videos, ll_great_videos;
    /**
     * Shows the EarnPoint value, refreshed in onResume and after each video reward.
     */
    TextView tv_point;
    ChristmasGiftCards_DatabaseHelper dbHelper;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requests the StartApp splash ad before the layout is set, branded with the launcher icon
        // and app name.
        StartAppAd.showSplash(ChristmasGiftCards_MainActivity.this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setLogo(R.drawable.ic_launcher)
                        .setAppName(getString(R.string.app_name)));
        setContentView(R.layout.christamsgiftcards_activity_main);

        dbHelper = new ChristmasGiftCards_DatabaseHelper(getApplicationContext());
        // Must run after setContentView, because it looks views up in this layout and calls
        // setOnClickListener on them.
        findView();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Repeating alarm for the receiver, every three hours
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), ChristmasGiftCards_AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        // The first trigger is now, so the receiver fires at once, then every 1000*60*60*3 =
        // 10,800,000 ms. The PendingIntent uses request code 0 and an identical intent, so each
        // onCreate replaces the same alarm instead of adding another.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000 * 60 * 60 * 3, pi);

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        // Releases both ad objects before super.onDestroy; mAd exists only if a Google video was
        // requested.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAd != null) {
            mAd.destroy(this);
        }
        super.onDestroy();
    }

    /**
     * Called once from onCreate; findViewById returns null here if the layout has not been set
     * yet.
     */
    private void findView() {
        tv_point = (TextView) findViewById(R.id.tv_point);
        ll_offerwall_task = (ImageView) findViewById(R.id.ll_offerwall_task);
        ll_gift_card = (ImageView) findViewById(R.id.ll_gift_card);
        ll_rate_us = (ImageView) findViewById(R.id.ll_rate_us);
        ll_bonus_task = (ImageView) findViewById(R.id.ll_bonus_task);
        ll_watch_video = (ImageView) findViewById(R.id.ll_watch_video);
        ll_best_videos = (ImageView) findViewById(R.id.ll_best_video);
        ll_epic_videos = (ImageView) findViewById(R.id.ll_epic_videos);
        ll_great_videos = (ImageView) findViewById(R.id.ll_great_video);

        ll_offerwall_task.setOnClickListener(this);
        ll_gift_card.setOnClickListener(this);
        ll_rate_us.setOnClickListener(this);
        ll_bonus_task.setOnClickListener(this);
        ll_watch_video.setOnClickListener(this);
        ll_best_videos.setOnClickListener(this);
        ll_epic_videos.setOnClickListener(this);
        ll_great_videos.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the ads that onPause paused; mAd may still be null if no Google video has been
        // requested.
        if (mAd != null) {
            mAd.resume();
        }
        if (mAdView != null) {
            mAdView.resume();
        }
        // Reloads the total each time the screen returns, so points earned in other activities
        // appear; shows "0" when nothing is stored.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
        // After an app install, show the points that were earned
        if (ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.AppIsInstalled, "").equalsIgnoreCase("true")) {
            // The flag is cleared before the dialog is built, so the popup shows once per install
            // event even if the activity resumes again.
            ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.AppIsInstalled, "false");
            final Dialog dialog = new Dialog(ChristmasGiftCards_MainActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.christamsgiftcards_dialog_earn_points);
            TextView tv_earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
            // Shows the LastPoint amount, not the total; the text is blank if nothing is stored.
            tv_earn_point.setText("You have earn +" + ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.LastPoint, "") + " point");
            TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
            tv_okay.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

    }


    /**
     * Picks the next video provider: false sends the next video tap to StartApp and flips the flag
     * to true, so the following tap uses Google. It lives only in memory, so it starts at false
     * for each new activity instance.
     */
    boolean admobVideoNext = false;

    @Override
    public void onClick(View v) {
        // Every branch except rate-us first checks the network and shows the internet dialog when
        // offline.
        if (R.id.ll_offerwall_task == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                callOfferActivity();
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }

        } else if (R.id.ll_gift_card == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                Intent intent = new Intent(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_GiftCardActivity.class);
                startActivity(intent);
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }
        } else if (R.id.ll_rate_us == v.getId()) {
            String package_name = getApplicationContext().getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
            }
        } else if (R.id.ll_bonus_task == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {

                // An empty DATA means no spin lock is recorded, so the wheel opens directly.
                if (ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.DATA, "").equalsIgnoreCase("")) {
                    Intent intent = new Intent(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_LuckyWheelActivity.class);
                    startActivity(intent);
                } else {
                    // DATA holds the last spin time as "yyyy-MM-dd HH:mm"; both times are parsed
                    // with the same pattern, so a lock that spans midnight or days counts right.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    try {
                        // Formatting the current time and parsing it back drops seconds and
                        // milliseconds, matching the minute precision of the stored value.
                        calendar = Calendar.getInstance();
                        date_time = simpleDateFormat.format(calendar.getTime());
                        date_current = simpleDateFormat.parse(date_time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        // date_diff is a field, so a failed parse leaves its earlier value in
                        // place.
                        date_diff = simpleDateFormat.parse(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.DATA, ""));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Example: stored "2026-12-16 10:15" and now "2026-12-16 11:30" give 75 min, so
                    // days = 0, hours = 1, min = 15.
                    long difference = date_current.getTime() - date_diff.getTime();
                    long days = difference / (1000 * 60 * 60 * 24);
                    long hours = (difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60);
                    long min = (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                    if (hours < 0)
                        hours = hours * -1;
                    Log.i("======= Hours", " :: " + hours);
                    // A full hour unlocks the wheel. Stored 10:15 and now 11:15 give hours 1, so
                    // the stored time, LuckyCount and isServiceRunning are reset and the wheel
                    // opens. At 11:14 hours is 0, so the countdown dialog shows instead.
                    if (days >= 1 || hours >= 1) {
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.DATA, "");
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0");
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.isServiceRunning, "false");
                        Intent intent = new Intent(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_LuckyWheelActivity.class);
                        startActivity(intent);
                    } else {
                        final Dialog dialog = new Dialog(ChristmasGiftCards_MainActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setContentView(R.layout.christamsgiftcards_dialog_timer);
                        dialog.setCancelable(true);
                        TextView tv_timer = (TextView) dialog.findViewById(R.id.tv_timer);
                        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm");
                        try {
                            // The time left is 01:00 minus the elapsed hours:min, with both parsed
                            // as HH:mm on the same base day so their difference is plain minutes.
                            date_current = simpleDateFormat1.parse("01:00");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            // Example: an elapsed 0 h 45 min parses as "0:45", giving difference1
                            // of 15 minutes, so hours1 is 0 and min1 is 15.
                            date_diff = simpleDateFormat1.parse(hours + ":" + min);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long difference1 = date_current.getTime() - date_diff.getTime();
                        long days1 = difference1 / (1000 * 60 * 60 * 24);
                        long hours1 = (difference1 - (1000 * 60 * 60 * 24 * days1)) / (1000 * 60 * 60);
                        long min1 = (difference1 - (1000 * 60 * 60 * 24 * days1) - (1000 * 60 * 60 * hours1)) / (1000 * 60);
                        // Minutes are not zero-padded, so 5 minutes left shows as " 0:5 Left".
                        tv_timer.setText(" " + hours1 + ":" + min1 + " Left");
                        tv_okay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }


        } else if (R.id.ll_watch_video == v.getId()) {
            // All four video buttons open the same dialog, so they share one alternation of
            // providers.
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                watchVideoDialog();
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }
        } else if (R.id.ll_epic_videos == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                watchVideoDialog();
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }
        } else if (R.id.ll_great_video == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                watchVideoDialog();
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }
        } else if (R.id.ll_best_video == v.getId()) {
            if (ChristmasGiftCards_Utils.isNetworkConnected(ChristmasGiftCards_MainActivity.this)) {
                watchVideoDialog();
            } else {
                ChristmasGiftCards_Utils.showInternetDialog(ChristmasGiftCards_MainActivity.this);
            }
        }
    }

    public void callOfferActivity() {
        // Opens the install-offer screen; the caller has already checked the network.
        Intent intent = new Intent(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_InstallAppActivity.class);
        startActivity(intent);
    }

    /**
     * Offers a VIDEO_POINT reward, and the ad starts only when the user taps okay. Dismissing the
     * dialog any other way shows no ad and leaves admobVideoNext unchanged.
     */
    public void watchVideoDialog() {
        final Dialog dialog = new Dialog(ChristmasGiftCards_MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_watch_video);
        TextView tv_earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("Watch video completed and earn +" + ChristmasGiftCards_Constant.VIDEO_POINT + " point");
        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Example: the first okay runs StartApp and sets the flag to true; the second runs
                // the Google video and sets it back to false.
                if (admobVideoNext) {
                    watchAdmobRewardVideo();
                    admobVideoNext = false;
                } else {
                    startAppVideoAd();
                    admobVideoNext = true;
                }
            }
        });
        dialog.show();
    }

    /**
     * Shows a progress dialog, loads a StartApp rewarded video and shows it once it arrives. A new
     * StartAppAd is created on each call. Points are granted only from onVideoCompleted, never on
     * load or failure.
     */
    private void startAppVideoAd() {
        ChristmasGiftCards_Utils.showProgress(ChristmasGiftCards_MainActivity.this, "Please wait video is loading.....");
        final StartAppAd rewardedVideo = new StartAppAd(ChristmasGiftCards_MainActivity.this);
        // The listener is attached before loadAd, so completion is caught however quickly the ad
        // arrives.
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                showEarnDialog();
            }
        });
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                rewardedVideo.showAd();
                ChristmasGiftCards_Utils.dismissDialog();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // On failure only the progress dialog closes; no message is shown and no points
                // are added.
                ChristmasGiftCards_Utils.dismissDialog();
            }
        });

    }


    /**
     * Adds VIDEO_POINT to the stored EarnPoint, so a stored "40" becomes 40 + VIDEO_POINT, then
     * refreshes tv_point and shows the confirmation. A non-numeric stored value makes
     * Integer.parseInt throw NumberFormatException.
     */
    public void showEarnDialog() {
        int prev_point = Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
        int total = prev_point + ChristmasGiftCards_Constant.VIDEO_POINT;
        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.EarnPoint, total + "");
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_MainActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
        final Dialog dialog = new Dialog(ChristmasGiftCards_MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_earn_points);
        TextView tv_earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("You have earn +" + ChristmasGiftCards_Constant.VIDEO_POINT + " point");
        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Gets the rewarded-video instance, requests an ad for the reward_video unit id and shows it
     * from onRewardedVideoAdLoaded. Points come only from onRewarded.
     */
    private void watchAdmobRewardVideo() {
        ChristmasGiftCards_Utils.showProgress(ChristmasGiftCards_MainActivity.this, "Please wait video is loading.....");
        mAd = MobileAds.getRewardedVideoAdInstance(ChristmasGiftCards_MainActivity.this);
        mAd.loadAd(getResources().getString(R.string.reward_video), new AdRequest.Builder().build());
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("Video", "onRewardedVideoAdLoaded");
                ChristmasGiftCards_Utils.dismissDialog();
                // The progress dialog is closed before the video is shown, so it does not stay
                // over the ad.
                mAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.e("Video", "onRewardedVideoAdOpened");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.e("Video", "onRewardedVideoStarted");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.e("Video", "onRewardedVideoAdClosed");
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.e("Video", "onRewarded");
                showEarnDialog();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("Video", "onRewardedVideoAdLeftApplication");
                // Leaving the app from the video counts as a failed view and shows the failure
                // dialog instead of points.
                showVideoAdFailedDialog();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("Video", "onRewardedVideoAdFailedToLoad");
                // A load failure closes the progress dialog; no points and no message follow.
                ChristmasGiftCards_Utils.dismissDialog();
            }
        });

    }

    Calendar calendar;
    /**
     * The bonus-task branch of onClick reuses these: first as absolute times, then as HH:mm times
     * for the countdown. As fields, they keep their values between taps.
     */
    Date date_current, date_diff;
    SimpleDateFormat simpleDateFormat;
    String date_time;

    /**
     * Shown only when the Google video sends the user out of the app; okay simply closes it.
     */
    public void showVideoAdFailedDialog() {
        final Dialog dialog = new Dialog(ChristmasGiftCards_MainActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_video_ad_faild);
        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


}
