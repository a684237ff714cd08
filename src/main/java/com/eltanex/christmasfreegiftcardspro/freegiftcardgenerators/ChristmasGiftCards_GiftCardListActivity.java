/*
 * Lists six fixed denominations for the card type passed in the launching intent, shows the stored
 * point balance, and opens ChristmasGiftCards_CardGenerateActivity for the tapped row. onCreate
 * binds tv_point, builds the adapter over data_list, and only then fills that list. This order
 * matters because fillData notifies mAdapter. The adapter, fillData and the tap handler all share
 * data_list, and the tap position indexes straight into it. The banner AdView follows the activity
 * lifecycle in the same way as on the category screen.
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
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_AdapterGiftCardList;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_ItemClickListener;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class ChristmasGiftCards_GiftCardListActivity extends AppCompatActivity {


    /**
     * This list is handed to the adapter by reference, so rows added later by fillData show up
     * once the adapter is notified. Row order here is the order the tap positions refer to.
     */
    private List<ChristmasGiftCards_DataGiftCard> data_list = new ArrayList<>();
    ChristmasGiftCards_AdapterGiftCardList mAdapter;
    private RecyclerView recyclerView;
    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    TextView tv_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_gift_card_list);

        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
        findView();
        // setupAdapter must come before fillData. fillData calls mAdapter.notifyDataSetChanged,
        // and mAdapter is still null until setupAdapter assigns it.
        setupAdapter();
        fillData();
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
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
        // Here the banner is resumed before super.onResume, the reverse of the category screen.
        // Either order just restarts the banner.
        if (mAdView != null) {
            mAdView.resume();
        }
        super.onResume();
        // The balance is read again on every resume, and "0" is shown when nothing is stored.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_GiftCardListActivity.this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }

    private void fillData() {
        // The card type comes from the extra set by the category screen, or 0 if it is missing. It
        // is copied unchanged into every row and later forwarded to the generate screen.
        int cardType = getIntent().getIntExtra(ChristmasGiftCards_Constant.CardType, 0);
        ChristmasGiftCards_DataGiftCard data;

        //1
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("5000");
        data.setDollar("$5.00");
        data_list.add(data);
        //2
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("10000");
        data.setDollar("$10.00");
        data_list.add(data);
        //3
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("15000");
        data.setDollar("$15.00");
        data_list.add(data);
        //4
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("50000");
        data.setDollar("$50.00");
        data_list.add(data);
        //5
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("75000");
        data.setDollar("$75.00");
        data_list.add(data);
        //6
        data = new ChristmasGiftCards_DataGiftCard();
        data.setType(cardType);
        data.setCoin("100000");
        data.setDollar("$100.00");
        data_list.add(data);

        // The adapter was attached while the list was empty. This notify makes it draw the six
        // rows now in data_list.
        mAdapter.notifyDataSetChanged();
    }

    private void setupAdapter() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new ChristmasGiftCards_AdapterGiftCardList(data_list, ChristmasGiftCards_GiftCardListActivity.this);
        // With a span count of 1, GridLayoutManager lays the rows out as a single column.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // data_list is still empty at this point, so this notify has no rows to draw.
        mAdapter.notifyDataSetChanged();
        // ChristmasGiftCards_ItemClickListener watches touches on the RecyclerView and reports the
        // adapter position of the tapped row.
        recyclerView.addOnItemTouchListener(new ChristmasGiftCards_ItemClickListener(ChristmasGiftCards_GiftCardListActivity.this, recyclerView, new ChristmasGiftCards_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ChristmasGiftCards_GiftCardListActivity.this, ChristmasGiftCards_CardGenerateActivity.class);
                // The type is sent as an int and the coin and dollar values as strings, all under
                // the ChristmasGiftCards_Constant keys. The generate screen must read them with
                // the matching extra types.
                intent.putExtra(ChristmasGiftCards_Constant.CardType, data_list.get(position).getType());
                intent.putExtra(ChristmasGiftCards_Constant.Coin, data_list.get(position).getCoin());
                intent.putExtra(ChristmasGiftCards_Constant.Dollar, data_list.get(position).getDollar());
                startActivity(intent);
                // Finishing here takes the list off the back stack. Pressing back on the generate
                // screen then returns to the screen that opened this list.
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
        // As on the category screen, the screen closes first and the ad helpers are then called
        // with the closing activity.
        super.onBackPressed();
        ChristmasGiftCards_AdShow.loadAdmob(this);
        ChristmasGiftCards_AdShow.loadInterstitialAd(this);
    }

}
