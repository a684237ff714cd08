/*
 * Runs a prize wheel screen. Each spin lands on one of eight point values, adds that value to a
 * stored point total and counts the spin against three free tries. The spin count, the point total
 * and a lock flag are stored values read and written through ChristmasGiftCards_Utils, so they
 * outlast the activity, and the screen re-reads them on create, on resume and after each spin. The
 * third spin sets the lock flag, saves the time and starts ChristmasGiftCards_Timer_Service. While
 * the flag is "true", the play button starts no spin, and checkTimerRunning counts down the saved
 * remaining milliseconds. Closing a prize dialog shows a different ad depending on how many tries
 * remain, and the banner ad follows onResume, onPause and onDestroy.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_LuckyItem;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_lukcywheel.ChristmasGiftCards_LuckyWheelView;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_service.ChristmasGiftCards_Timer_Service;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public class ChristmasGiftCards_LuckyWheelActivity extends AppCompatActivity {

    ChristmasGiftCards_LuckyWheelView luckyWheelView;
    /**
     * The eight wheel segments in order, added once by fillData. The spin listener and
     * getRandomIndex both index into this list.
     */
    List<ChristmasGiftCards_LuckyItem> data = new ArrayList<>();
    TextView tv_play;
    Calendar calendar;
    SimpleDateFormat simpleDateFormat;
    String date_time;
    /**
     * Created only when checkTimerRunning finds the lock flag set. Otherwise it stays null.
     */
    CountDownTimer cTimer;
    TextView tv_point, tv_count;

    /**
     * Scratch copy of the stored spin count. It is reloaded from storage before each increment, so
     * storage, not this field, holds the real count.
     */
    int count = 0;
    /**
     * True from the start of the countdown until onDestroy. onFinish checks it before opening a
     * dialog.
     */
    boolean isTimerRunning = false;
    /**
     * Remaining milliseconds of the countdown, overwritten on every tick.
     */
    long currentTimer = 0;
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Assigned on each watchAdmobRewardVideo call and released in onDestroy.
     */
    private RewardedVideoAd mAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_lucky_wheel);

        // findView must run before fillData and checkTimerRunning, because those use
        // luckyWheelView and tv_play, which findView looks up.
        loadInit();
        findView();
        fillData();
        checkTimerRunning();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        loadInit();
    }


    private void checkTimerRunning() {
        // Any stored value other than "true" (case ignored) leaves the button enabled and starts
        // no countdown.
        if (ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.isServiceRunning, "").equalsIgnoreCase("true")) {
            tv_play.setEnabled(false);
            tv_play.setTextColor(Color.GRAY);
            // Counts down what the timer service has left, then offers the wheel again while this
            // screen is still open (onDestroy clears isTimerRunning).
            currentTimer = Long.parseLong(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.MILLI_SECOND, "" + ChristmasGiftCards_Constant.LuckyTimer));
            isTimerRunning = true;
            // Ticks every 1000 ms. For example, 90000 ms remaining gives about ninety ticks before
            // onFinish.
            cTimer = new CountDownTimer(currentTimer, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    currentTimer = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    if (isTimerRunning) {
                        showCongratulationDialog();
                    }
                }
            }.start();
        } else {
            tv_play.setEnabled(true);
        }
    }


    /**
     * Builds an interstitial and requests an ad for it. Its listener shows the ad the moment it
     * loads, so each call ends with an interstitial on screen whenever loading succeeds. It is
     * called from onCreate and again when no tries remain.
     */
    public void loadInit() {
        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.inters_ads));

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("210BB1C5AA938C04CF0A0E5410D44A80").build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Any exception from show() is caught and ignored, so a failed display does not
                // end the activity.
                try {
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                } catch (Exception e) {
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

        // The stored point total is re-read every time the screen comes to the foreground.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }

    private void findView() {
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_count = (TextView) findViewById(R.id.tv_count);
        // The label shows 3 minus the stored LuckyCount. A stored "1" gives "FREE TRIES :2".
        tv_count.setText("FREE TRIES :" + (3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"))));

        luckyWheelView = (ChristmasGiftCards_LuckyWheelView) findViewById(R.id.luckyWheel);

        luckyWheelView.setLuckyRoundItemSelectedListener(new ChristmasGiftCards_LuckyWheelView.LuckyRoundItemSelectedListener() {


            @Override
            public void LuckyRoundItemSelected(int index) {

                // Skips the whole result when the activity is closing, so no dialog opens and no
                // count changes over a finishing screen.
                if (!isFinishing()) {

                    // LuckyCount is read before this spin is counted, so a stored 2 means this is
                    // the third spin. That spin locks play through isServiceRunning and stores the
                    // current time as "yyyy-MM-dd HH:mm" under DATA, e.g. "2026-12-16 14:05".
                    if (Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0")) >= 2) {

                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.isServiceRunning, "true");

                        calendar = Calendar.getInstance();
                        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        date_time = simpleDateFormat.format(calendar.getTime());
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.DATA, date_time);
                        startService(new Intent(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Timer_Service.class));

                    }

                    // An in-range index is read as 1-based: index 3 maps to data.get(2), which is
                    // "150". Index 0 fails the check and takes the else branch, which reads
                    // data.get(0), which is "50".
                    if (data != null && index - 1 >= 0 && index - 1 < data.size()) {
                        // showEarnPointDialog runs before the count is incremented, so the tries
                        // label it sets still shows the old count. The setText after the increment
                        // corrects it.
                        showEarnPointDialog(Integer.parseInt(data.get(index - 1).text));

                        // The count is re-read from storage rather than taken from the field, so
                        // other screens or the timer service see the same running total.
                        count = Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"));
                        count = count + 1;
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, count + "");

                        tv_count.setText("FREE TRIES :" + (3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"))));
                        Log.e("Count :", count + "");

                    } else {
                        showEarnPointDialog(Integer.parseInt(data.get(index).text));

                        count = Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"));
                        count = count + 1;
                        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, count + "");

                        tv_count.setText("FREE TRIES :" + (3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"))));
                        Log.e("Count :", count + "");
                    }


                }
            }
        });

        tv_play = (TextView) findViewById(R.id.tv_play);
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A random index is drawn on every click. When the lock flag is "true", the click
                // ends without starting the wheel.
                int index = getRandomIndex();
                if (!ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.isServiceRunning, "").equalsIgnoreCase("true")) {

                    luckyWheelView.startLuckyWheelWithTargetIndex(index);
                }
            }
        });

    }

    /**
     * Adds earnpoint to the stored total before building the dialog, so the points are saved even
     * if the dialog is never closed. For example, a stored "300" plus 150 stores "450".
     */
    public void showEarnPointDialog(int earnpoint) {

        int prev_point = Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
        int total = prev_point + earnpoint;
        ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.EarnPoint, total + "");

        final Dialog dialog = new Dialog(ChristmasGiftCards_LuckyWheelActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_earn_points);
        // The dialog cannot be cancelled with the back button, so the okay button is the only way
        // to close it, and that button also runs the ad choice below.
        dialog.setCancelable(false);

        TextView tv_earn_point = (TextView) dialog.findViewById(R.id.tv_earn_point);
        tv_earn_point.setText("You have earn +" + earnpoint + " point");


        // Refreshes the point label from the value just stored, not from total, so the label
        // always matches storage.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
        tv_count.setText("FREE TRIES :" + (3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"))));


        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // The spin listener has already incremented LuckyCount when this runs, so triesLeft
                // is the number of tries left after this spin. 2 left shows an AdMob rewarded
                // video, 1 shows a StartApp video, and 0 shows a new interstitial plus an AdMob
                // rewarded video. Any other value shows no ad.
                int triesLeft = 3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"));

                if (triesLeft == 1) {
                    startAppVideoAd();
                } else if (triesLeft == 2) {
                    watchAdmobRewardVideo();
                } else if (triesLeft == 0) {
                    loadInit();
                    watchAdmobRewardVideo();
                }
            }
        });

        dialog.show();
    }

    /**
     * Shows a progress indicator and loads a StartApp rewarded video. The video is shown once
     * received. Both the received and failed callbacks dismiss the progress indicator.
     */
    private void startAppVideoAd() {
        ChristmasGiftCards_Utils.showProgress(this, "Please wait..");

        StartAppAd rewardedVideo = new StartAppAd(this);

        // The completion callback is empty, so finishing this video changes no points or tries.
        rewardedVideo.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
            }
        });
        rewardedVideo.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // The ad is shown before the progress indicator is dismissed, so the indicator
                // stays up until the video starts opening.
                rewardedVideo.showAd();
                ChristmasGiftCards_Utils.dismissDialog();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                ChristmasGiftCards_Utils.dismissDialog();
            }
        });
    }

    /**
     * Shows a progress indicator, loads the rewarded video whose unit id is in
     * R.string.reward_video, and shows it as soon as it loads. A failed load only dismisses the
     * indicator.
     */
    private void watchAdmobRewardVideo() {

        ChristmasGiftCards_Utils.showProgress(ChristmasGiftCards_LuckyWheelActivity.this, "Please wait");

        // Fetches the rewarded video instance from MobileAds each time and stores it in mAd, which
        // onDestroy later releases.
        mAd = MobileAds.getRewardedVideoAdInstance(ChristmasGiftCards_LuckyWheelActivity.this);

        mAd.loadAd(getResources().getString(R.string.reward_video), new AdRequest.Builder().build());
        mAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e("Video", "onRewardedVideoAdLoaded");
                ChristmasGiftCards_Utils.dismissDialog();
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
                // The reward callback only logs, so watching the video to the end grants no points
                // here.
                Log.e("Video", "onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.e("Video", "onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.e("Video", "onRewardedVideoAdFailedToLoad");
                ChristmasGiftCards_Utils.dismissDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the banner and the rewarded video instance when the activity is destroyed.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAd != null) {
            mAd.destroy(this);
        }

        // With this cleared, a countdown that finishes after the activity is gone opens no dialog.
        isTimerRunning = false;
    }

    /**
     * Opened when the countdown finishes. It refreshes the tries label and re-enables the play
     * button with the R.color.colorBg text color. It does not change the stored lock flag, and the
     * click handler still checks that flag before spinning.
     */
    public void showCongratulationDialog() {

        final Dialog dialog = new Dialog(ChristmasGiftCards_LuckyWheelActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_congratulation);
        // Only the okay button can close this dialog, because back presses do not cancel it.
        dialog.setCancelable(false);

        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_count.setText("FREE TRIES :" + (3 - Integer.parseInt(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_LuckyWheelActivity.this, ChristmasGiftCards_Constant.LuckyCount, "0"))));
        tv_play.setEnabled(true);
        tv_play.setTextColor(getResources().getColor(R.color.colorBg));

        dialog.show();
    }

    /**
     * Builds eight segments in ascending point order, from 50 to 700, each with its own ARGB
     * color. The spin listener passes each text to Integer.parseInt, so every text must be a plain
     * integer.
     */
    private void fillData() {
        ChristmasGiftCards_LuckyItem luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "50";
        luckyItem.color = 0xFFDF0073;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "100";
        luckyItem.color = 0xFF092B84;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "150";
        luckyItem.color = 0xFF146ACD;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "250";
        luckyItem.color = 0xFF15903F;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "400";
        luckyItem.color = 0xFF90C132;
        data.add(luckyItem);


        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "500";
        luckyItem.color = 0xFFFEEE36;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "650";
        luckyItem.color = 0xFFF49625;
        data.add(luckyItem);

        luckyItem = new ChristmasGiftCards_LuckyItem();
        luckyItem.text = "700";
        luckyItem.color = 0xFFEF5E1F;
        data.add(luckyItem);

        // The wheel gets the list only after all eight items are added, then receives a random
        // number of rounds.
        luckyWheelView.setData(data);
        luckyWheelView.setRound(getRandomRound());
    }


    private int getRandomIndex() {
        Random rand = new Random();
        // nextInt(n) returns 0 to n - 1. With the eight items from fillData, nextInt(8) returns 0
        // to 7.
        return rand.nextInt(data.size());
    }

    /**
     * nextInt(10) returns 0 to 9, and adding 5 gives 5 to 14. A draw of 3, for example, gives 8.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 5;
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause so it stops while the activity leaves the
        // foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

}
