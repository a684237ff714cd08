/*
 * Builds the offer wall from a fixed set of offers, drops those whose package already has a row in
 * the app-list table, and shows the rest in a one-column list. More gift apps go in a three-column
 * grid. fillData must run before setupAdapter, because the adapters take app_list and
 * more_app_list and the tap handlers index into those same lists by position. The point total is
 * read in onResume, so it is refreshed each time the screen returns to the front, for example
 * after the user comes back from a store page.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataApp;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataInstalledApp;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_DataMoreGiftApp;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_AdapterAppList;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_AdapterMoreGiftApp;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_adapter.ChristmasGiftCards_ItemClickListener;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper.ChristmasGiftCards_DatabaseHelper;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Offer wall: apps to install for points, and more gift apps. A tap on an offer remembers its
 * package and points for ChristmasGiftCards_AppListener and opens its store page. Offers already
 * in the app-list table are left out.
 */
public class ChristmasGiftCards_InstallAppActivity extends AppCompatActivity {

    TextView tv_point;
    private List<ChristmasGiftCards_DataApp> app_list = new ArrayList<>();
    private List<ChristmasGiftCards_DataMoreGiftApp> more_app_list = new ArrayList<>();
    /**
     * Rows of the app-list table, loaded once in fillData; addApp checks every offer against them.
     */
    private List<ChristmasGiftCards_DataInstalledApp> installed_list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_install_app);

        tv_point = (TextView) findViewById(R.id.tv_point);
        fillData();
        setupAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is re-read on every resume rather than once in onCreate, so points earned while
        // away are shown; "0" is shown while nothing is stored.
        tv_point.setText(ChristmasGiftCards_Utils.getValue(this, ChristmasGiftCards_Constant.EarnPoint, "0"));
    }

    private void fillData() {
        // Columns 0, 1 and 2 of each row go into the entry in that order; here only its package is
        // read, by addApp.
        Cursor cursor = new ChristmasGiftCards_DatabaseHelper(this).getAllInstalledApps();
        while (cursor.moveToNext()) {
            installed_list.add(new ChristmasGiftCards_DataInstalledApp(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        // The table must be read in full before the addApp calls below; otherwise an offer could
        // pass the check against a list that is still incomplete.
        cursor.close();

        // Points are given as text, such as "100", and that exact string is what a tap stores
        // under LastPoint.
        addApp(new ChristmasGiftCards_DataApp("Santa Video Call", "Talk with Santa on a video call", "100", R.drawable.christamsgiftcards_app_logo_1, "com.example.santavideocall"));
        addApp(new ChristmasGiftCards_DataApp("Christmas Wallpapers", "Snowy wallpapers for your phone", "150", R.drawable.christamsgiftcards_app_logo_2, "com.example.christmaswallpapers"));
        addApp(new ChristmasGiftCards_DataApp("Xmas Photo Frames", "Put your photos in Christmas frames", "200", R.drawable.christamsgiftcards_app_logo_3, "com.example.xmasphotoframes"));

        // More gift apps are added without the app-list check, so all of them always appear.
        more_app_list.add(new ChristmasGiftCards_DataMoreGiftApp("Gift Box Surprise", R.drawable.christamsgiftcards_app_logo_4, "com.example.giftboxsurprise"));
        more_app_list.add(new ChristmasGiftCards_DataMoreGiftApp("Reindeer Run", R.drawable.christamsgiftcards_app_logo_5, "com.example.reindeerrun"));
    }

    /**
     * Drops the offer when any app-list row has the same package, compared ignoring case; a row
     * "COM.EXAMPLE.SANTAVIDEOCALL" hides the first offer. An empty table lets every offer through,
     * and app_list keeps the order of the calls.
     */
    private void addApp(ChristmasGiftCards_DataApp app) {
        for (ChristmasGiftCards_DataInstalledApp installed : installed_list) {
            if (installed.getPackage().equalsIgnoreCase(app.getAppPackage())) {
                return;
            }
        }
        app_list.add(app);
    }

    private void setupAdapter() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A grid with one column lays the offers out as a plain vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new ChristmasGiftCards_AdapterAppList(app_list, this));
        recyclerView.addOnItemTouchListener(new ChristmasGiftCards_ItemClickListener(this, recyclerView, new ChristmasGiftCards_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes app_list, the same list the adapter shows. Each tap overwrites
                // both the package and the points, so only the offer tapped last is remembered.
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_InstallAppActivity.this, ChristmasGiftCards_Constant.Last_package, app_list.get(position).getAppPackage());
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_InstallAppActivity.this, ChristmasGiftCards_Constant.LastPoint, app_list.get(position).getAppPoint());
                openStorePage(app_list.get(position).getAppPackage());
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        RecyclerView recyclerMoreApps = (RecyclerView) findViewById(R.id.recycler_more_apps);
        recyclerMoreApps.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerMoreApps.setAdapter(new ChristmasGiftCards_AdapterMoreGiftApp(more_app_list, this));
        recyclerMoreApps.addOnItemTouchListener(new ChristmasGiftCards_ItemClickListener(this, recyclerMoreApps, new ChristmasGiftCards_ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A more gift app only opens its store page and stores nothing, so it earns no
                // points through this screen.
                openStorePage(more_app_list.get(position).getAppPackage());
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Tries the market: scheme first. If no activity handles it, ActivityNotFoundException is
     * caught and the same package id is opened as a Play Store web page instead.
     */
    private void openStorePage(String package_name) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + package_name)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + package_name)));
        }
    }
}
