/*
 * Resets install tracking when the broadcast arrives. It marks no app as installed, blanks the
 * awaited package in preferences and empties the app list table, so later matches start from a
 * clean record.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper.ChristmasGiftCards_DatabaseHelper;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

public class ChristmasGiftCards_AlarmReceiver extends BroadcastReceiver {
    ChristmasGiftCards_DatabaseHelper dbHelper;
    SQLiteDatabase database;

    @Override
    public void onReceive(Context context, Intent intent) {
        ChristmasGiftCards_Utils.setValue(context, ChristmasGiftCards_Constant.AppIsInstalled, "false");
        ChristmasGiftCards_Utils.setValue(context, ChristmasGiftCards_Constant.Last_package, "");
        dbHelper = new ChristmasGiftCards_DatabaseHelper(context);
        // The returned handle is never used by clearTable, which fetches its own writable
        // database, and close then releases the helper's connection.
        database = dbHelper.getWritableDatabase();
        dbHelper.clearTable();
        dbHelper.close();

    }
}
