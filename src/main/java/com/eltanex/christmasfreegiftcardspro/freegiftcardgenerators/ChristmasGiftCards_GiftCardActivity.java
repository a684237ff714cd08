/*
 * Shows seven category images and the stored point balance, and opens ChristmasGiftCards_Category
 * with a numeric card type for whichever image is tapped. onCreate starts the ads through the
 * ChristmasGiftCards_AdShow helpers, binds the views, then loads a banner AdView. The banner is
 * paused, resumed and destroyed along with the activity. findView runs in onCreate, before
 * onResume first writes the balance into tv_point. A back press closes the screen and then calls
 * the ad helpers again.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ChristmasGiftCards_GiftCardActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView iv_christams, iv_christams_palace, iv_otherchristams, iv_santalist, iv_ornaments, iv_snowflaks, iv_snowmen;
    TextView tv_point;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_gift_card_activity);

        // Both helpers get this activity as their context. What they load or show is decided
        // inside ChristmasGiftCards_AdShow.
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);

        // This must run before onResume, which writes into tv_point. It also registers the click
        // listeners.
        findView();
        // The layout must contain a view with id adView. mAdView is assigned only here, so the
        // null checks in the lifecycle methods cover the case where onCreate did not reach this
        // line.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, so its work stops as the activity leaves the
        // foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroying the banner releases its resources before the activity itself is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * This activity is the one click listener shared by all seven images. onClick tells the images
     * apart only by view id.
     */
    private void findView() {
        tv_point = (TextView) findViewById(R.id.tv_point);
        iv_christams = (ImageView) findViewById(R.id.iv_christams);
        iv_christams_palace = (ImageView) findViewById(R.id.iv_christams_palace);
        iv_otherchristams = (ImageView) findViewById(R.id.iv_otherchristams);
        iv_santalist = (ImageView) findViewById(R.id.iv_santalist);
        iv_ornaments = (ImageView) findViewById(R.id.iv_ornaments);
        iv_snowflaks = (ImageView) findViewById(R.id.iv_snowflaks);
        iv_snowmen = (ImageView) findViewById(R.id.iv_snowmen);

        iv_christams.setOnClickListener(this);
        iv_christams_palace.setOnClickListener(this);
        iv_otherchristams.setOnClickListener(this);
        iv_santalist.setOnClickListener(this);
        iv_ornaments.setOnClickListener(this);
        iv_snowflaks.setOnClickListener(this);
        iv_snowmen.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // Read on every resume rather than once in onCreate, so returning from a child screen
        // shows the current stored balance. "0" is used when nothing is stored.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }

    /**
     * The ids map to fixed numbers: iv_christams 1, iv_christams_palace 2, iv_otherchristams 3,
     * iv_santalist 4, iv_ornaments 5, iv_snowflaks 6, iv_snowmen 7. An id outside these seven
     * falls through without starting anything.
     */
    @Override
    public void onClick(View v) {
        // The CardType numbers 1 to 7 must stay in step with what ChristmasGiftCards_Category
        // expects.
        if (R.id.iv_christams == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 1);
            startActivity(intent);
        } else if (R.id.iv_christams_palace == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 2);
            startActivity(intent);
        } else if (R.id.iv_otherchristams == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 3);
            startActivity(intent);
        } else if (R.id.iv_santalist == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 4);
            startActivity(intent);
        } else if (R.id.iv_ornaments == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 5);
            startActivity(intent);
        } else if (R.id.iv_snowflaks == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 6);
            startActivity(intent);
        } else if (R.id.iv_snowmen == v.getId()) {
            Intent intent = new Intent(ChristmasGiftCards_GiftCardActivity.this, ChristmasGiftCards_Category.class);
            intent.putExtra(ChristmasGiftCards_Constant.CardType, 7);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed closes this screen first. The two ad helpers are then called with
        // the closing activity as their context.
        super.onBackPressed();
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
    }
}
