/*
 * Lists the gift cards of one category. The card type from the launching intent picks one of seven
 * string arrays from the constants class. That array feeds a single-column RecyclerView through
 * the category adapter, which also receives the type. Tapping any row opens the gift-card list
 * screen with the same type and closes this one. The header's point balance is refreshed from
 * storage on each resume.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataGiftCard;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_AdapterCategoryList;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_ItemClickListener;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ChristmasGiftCards_Category extends AppCompatActivity{

    TextView tv_point;
    int cardType;

    private RecyclerView recyclerView;
    ChristmasGiftCards_AdapterCategoryList mAdapter;

    /**
     * Stays null when the card type is outside 1–7, and is handed to the adapter in that state.
     */
    public String[] gift_array;

    private List<ChristmasGiftCards_DataGiftCard> data_list = new ArrayList<ChristmasGiftCards_DataGiftCard>();

    InterstitialAd mInterstitialAd;

    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_gift_card_list);

        // Shows an already loaded interstitial, then replaces it with a fresh load. The order
        // matters because the new instance starts unloaded.
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);


        findView();
        // fillData must run before setupAdapter, which reads both gift_array and cardType.
        fillData();
        setupAdapter();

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


    @Override
    protected void onResume() {
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
        // Refreshed in onResume rather than onCreate, so a balance changed on another screen shows
        // when the user comes back.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }



    private void fillData() {
        // Defaults to 0 when the extra is missing, which matches none of the branches below.
        cardType = getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType,0);

        if(cardType == 1) {
            gift_array = ChristmasGiftCards_Constant.christmas_giftcard;
        }else if(cardType == 2) {
            gift_array = ChristmasGiftCards_Constant.christmas_palace;
        }else if(cardType == 3) {
            gift_array = ChristmasGiftCards_Constant.other_giftcard;
        }else if(cardType == 4) {
            gift_array = ChristmasGiftCards_Constant.Santa_list_title;
        }else if(cardType == 5) {
            gift_array = ChristmasGiftCards_Constant.Ornaments_giftcard;
        }else if(cardType == 6) {
            gift_array = ChristmasGiftCards_Constant.Snowflakes_giftcard;
        }else if(cardType == 7) {
            gift_array = ChristmasGiftCards_Constant.snowman_gift_card_category;
        }

    }

    private void setupAdapter() {

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new ChristmasGiftCards_AdapterCategoryList(gift_array, this, cardType);

        // A span count of 1 makes the grid a one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        mAdapter.notifyDataSetChanged();

        // The click handler ignores position. Every row leads to the same screen carrying only
        // cardType, so which item was tapped is not passed on.
        recyclerView.addOnItemTouchListener(new ChristmasGiftCards_ItemClickListener(this, recyclerView, new ChristmasGiftCards_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ChristmasGiftCards_Category.this, ChristmasGiftCards_GiftCardListActivity.class);
                intent.putExtra(ChristmasGiftCards_Constant.CardType, cardType);
                startActivity(intent);
                // finish drops this screen, so going back from the list does not return here.
                finish();
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }


    private void findView() {

        tv_point = (TextView) findViewById(R.id.tv_point);

    }

    @Override
    public void onBackPressed() {
        // The activity finishes first; then a ready interstitial is shown and another load begins.
        super.onBackPressed();
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
    }
}
