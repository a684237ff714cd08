/*
 * Final screen of a card request. It shows the card's picture, name, coin price and dollar value
 * from the intent extras, and tv_request triggers requestCards. requestCards compares the stored
 * point balance with the coin price. If the balance covers the price, the price is subtracted and
 * saved, and a success dialog offering a store rating opens. Otherwise a failure dialog offers
 * either the app-install screen or the rating. The balance is kept as a decimal string under
 * EarnPoint and is shown in tv_point on each resume and after each deduction.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChristmasGiftCards_CompleteGenerateCode extends AppCompatActivity implements View.OnClickListener {

    TextView tv_point;
    TextView tv_title;
    TextView tv_request;
    TextView tv_coin;
    TextView tv_dollar;
    TextView tv_task;

    TextView tv_desc;

    ImageView iv_card;
    InterstitialAd mInterstitialAd;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_complete_generate_code);

        // Shows a ready interstitial before requesting a new one; the reverse order would find the
        // new instance still unloaded.
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);

        findView();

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

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }


    private void findView() {

        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_request = (TextView) findViewById(R.id.tv_request);

        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("Christmas Gift Cards");

        tv_coin = (TextView) findViewById(R.id.tv_coin);
        tv_dollar = (TextView) findViewById(R.id.tv_dollar);
        tv_task = (TextView) findViewById(R.id.tv_task);
        tv_desc = (TextView) findViewById(R.id.tv_desc);

        // Makes this activity the click handler. onClick dispatches by view id, and only
        // tv_request is wired to it.
        tv_request.setOnClickListener(this);
        Typeface custom_font = Typeface.createFromAsset(getAssets(),  "BENGUIAB.TTF");

        tv_coin.setTypeface(custom_font);
        tv_dollar.setTypeface(custom_font);

        // requestCards also parses the Coin extra as an integer, so it must hold digits only. The
        // "" prefix makes a missing extra display as "null".
        tv_coin.setText(""+getIntent().getStringExtra(ChristmasGiftCards_Constant.Coin)+" Coins");
        tv_dollar.setText(""+getIntent().getStringExtra(ChristmasGiftCards_Constant.Dollar));



        iv_card = (ImageView) findViewById(R.id.iv_card);
        // Same 1–7 mapping as the generation screen; any other value leaves the layout's defaults.
        if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 1) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_giftbox_category);
            tv_task.setText("Christmas Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 2) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_palace_category);
            tv_task.setText("Christmas Palace Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 3) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_othergift_category);
            tv_task.setText("Other Christmas Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 4) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_santa_category);
            tv_task.setText("Santa Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 5) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_ornaments_category);
            tv_task.setText("Ornaments Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 6) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_snowfalks_category);
            tv_task.setText("Snowflaks Gift Card");
        }else if(getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0) == 7) {
            iv_card.setImageResource(R.drawable.christamsgiftcards_snowmen_category);
            tv_task.setText("Snowman Gift Card");
        }



    }


    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
        // Refreshed on every resume, so a balance changed elsewhere is shown on return.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint,"0"));
    }


    @Override
    public void onClick(View v) {
        // Only tv_request is registered, so other ids fall through without action.
        switch (v.getId()){
            case R.id.tv_request:
                requestCards();
                break;
        }
    }

    public void requestCards() {

        // Both values must parse as int. A non-numeric stored balance or coin extra makes parseInt
        // throw NumberFormatException, which nothing here catches.
        int earn_points = Integer.parseInt(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint,"0"));

        int points = Integer.parseInt(getIntent().getStringExtra(ChristmasGiftCards_Constant.Coin));

        // Example: a balance of 500 and a price of 300 gives the success dialog and a stored
        // balance of 200. A balance of 100 and a price of 300 gives the failure dialog with no
        // change. Equal values succeed and leave 0.
        if(earn_points >= points){

            showRequestDialog();

            int total = earn_points - points;
            // Stored back as a string because the utility storage works with strings, and the
            // balance is parsed again on the next request.
            ChristmasGiftCards_Utils.setValue(this, ChristmasGiftCards_Constant.EarnPoint, ""+total);

            // Reads the stored value back instead of formatting total, so the label shows exactly
            // what was saved.
            tv_point.setText(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint,"0"));

        }else{
            showRequestFail();
        }

    }

    public void showRequestDialog() {

        final Dialog dialog = new Dialog(this);
        // Removes the title and makes the window background transparent, so only the dialog
        // layout's own drawing is visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_generate_card);

        TextView tv_rate_us = (TextView) dialog.findViewById(R.id.tv_rate_us);
        tv_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before leaving the app, so the dialog is not left attached to this
                // activity.
                dialog.dismiss();
                final String package_name = getApplicationContext().getPackageName();
                try {
                    // Opens the app's store listing through the market: scheme. If no installed
                    // app handles that scheme, startActivity throws ActivityNotFoundException and
                    // the https store page opens instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                }
            }
        });
        dialog.show();
    }


    public void showRequestFail() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_generate_faild);

        TextView tv_morecoin = (TextView) dialog.findViewById(R.id.tv_morecoin);
        tv_morecoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sends the user to the install screen to earn more points. finish closes this
                // screen, so backing out of the install screen does not return here.
                Intent intent = new Intent(ChristmasGiftCards_CompleteGenerateCode.this, ChristmasGiftCards_InstallAppActivity.class);
                startActivity(intent);
                finish();
            }
        });

        TextView tv_rate_us = (TextView) dialog.findViewById(R.id.tv_rate_us);
        tv_rate_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String package_name = getApplicationContext().getPackageName();
                // Same market: first, then https fallback as in the success dialog.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
                }
            }
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first; then a ready interstitial is shown and a fresh load starts.
        super.onBackPressed();
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
    }
}
