/*
 * Runs a timed progress screen for one chosen gift card. findView puts the card type, coin and
 * dollar extras into the header, then a Timer moves the NumberProgressBar forward one step per
 * tick. onProgressChange swaps in staged status lines at fixed progress values, and these lines
 * come only from the ticks, not from any other work. When the bar reaches its maximum, the timer
 * stops and the same three extras are passed on to the completion screen. Interstitial and banner
 * ads are loaded and shown around the screen's lifecycle.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class ChristmasGiftCards_CardGenerateActivity extends AppCompatActivity implements OnProgressBarListener, View.OnClickListener {

    TextView tv_point;
    TextView tv_title;
    ImageView iv_card;
    TextView tv_card;
    TextView tv_code;
    TextView tv_coin;
    TextView tv_dollar;

    InterstitialAd mInterstitialAd;

    private NumberProgressBar bnp;
    private Timer timer;

    private AdView mAdView;

    /**
     * onProgressChange shows these lines in order, at progress 10, 30, 50, 70, 90 and 100.
     */
    String[] Textlist = {

            "Connection to server.. ", "Obtaining to server..", "Generating please wait..", "Getting code..", "Validation code..", "Completed."};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_card_generate);

        // Shows the interstitial loaded by an earlier screen, if it is ready, and then replaces it
        // with a new load. Swapping the two calls would show nothing, because the new instance
        // starts unloaded.
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);

        findView();
        // Must come after findView, because the first tick uses bnp.
        startTimer();

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    // Advances the progress bar by one step every 100 ms after a 1.6 s delay
    public void startTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own background thread, so each tick is posted to
                // the UI thread before it touches the bar.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run() {
                        // The first tick at 1.6 s gives progress 1, and tick n arrives at 1.6 s +
                        // (n−1)×100 ms. So progress 10, and the first status line, appears at 2.5
                        // s.
                        bnp.incrementProgressBy(1);
                    }
                });
            }
        }, 1600, 100);


    }

    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
        // Reloads the stored point balance each time the screen comes forward, and shows "0" when
        // nothing has been stored.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }

    private void findView() {

        tv_point = (TextView) findViewById(R.id.tv_point);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Christmas Gift Cards");

        tv_code = (TextView) findViewById(R.id.tv_code);

        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_dollar = (TextView) findViewById(R.id.tv_dollar);
        tv_card = (TextView) findViewById(R.id.tv_card);

        // Reads the font file from the app's assets; the same face is applied to both the coin and
        // dollar labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "BENGUIAB.TTF");
        tv_coin.setTypeface(custom_font);
        tv_dollar.setTypeface(custom_font);

        // Concatenating with "" turns a missing extra into the text "null" instead of throwing.
        tv_coin.setText(""+getIntent().getStringExtra(ChristmasGiftCards_Constant.Coin)+" Coins");
        tv_dollar.setText(""+getIntent().getStringExtra(ChristmasGiftCards_Constant.Dollar));
        iv_card = (ImageView) findViewById(R.id.iv_card);

        bnp = (NumberProgressBar) findViewById(R.id.numberbar1);
        bnp.setOnProgressBarListener(this);

        // Card types 1 to 7 choose the picture and label. Any other value, including the default 0
        // when the extra is absent, leaves both as the layout defines them.
        if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 1) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_giftbox_category);
            tv_card.setText("Christmas Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 2) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_palace_category);
            tv_card.setText("Christmas Palace Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 3) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_othergift_category);
            tv_card.setText("Other Christmas Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 4) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_santa_category);
            tv_card.setText("Santa Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 5) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_ornaments_category);
            tv_card.setText("Ornaments Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 6) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_snowfalks_category);
            tv_card.setText("Snowflaks Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 7) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_snowmen_category);
            tv_card.setText("Snowman Gift Card");
        }

    }
    @Override
    public void onClick(View v) {
    }


    @Override
    public void onProgressChange(int current, int max) {

        // At the bar's maximum, cancelling the timer stops further ticks. The card type, coins and
        // dollars are forwarded unchanged, and finish removes this screen from the back stack. If
        // the maximum is 100, the same call also reaches the last else-if and sets "Completed." on
        // the finishing screen.
        if (current == max) {
            timer.cancel();
            Intent intent = new Intent(ChristmasGiftCards_CardGenerateActivity.this, ChristmasGiftCards_CompleteGenerateCode.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0));
            intent.putExtra(ChristmasGiftCards_Constant.Coin, getIntent().getStringExtra(ChristmasGiftCards_Constant.Coin));
            intent.putExtra(ChristmasGiftCards_Constant.Dollar, getIntent().getStringExtra(ChristmasGiftCards_Constant.Dollar));
            startActivity(intent);
            finish();
        }

        // These checks run on every tick, so each line stays visible from its threshold until the
        // next threshold replaces it.
        if (current == 10) {
            tv_code.setText(Textlist[0]);

        } else if (current == 30) {
            tv_code.setText(Textlist[1]);

        } else if (current == 50) {
            tv_code.setText(Textlist[2]);

        } else if (current == 70) {
            tv_code.setText(Textlist[3]);

        } else if (current == 90) {
            tv_code.setText(Textlist[4]);

        } else if (current == 100) {
            tv_code.setText(Textlist[5]);

        }

    }

    @Override
    protected void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        // Cancels the timer so no tick is posted after the activity is gone, including when the
        // user leaves before the bar fills.
        timer.cancel();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first. Then any ready interstitial is shown
        // and a new one is requested.
        super.onBackPressed();
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
    }
}
