/*
 * Static helpers shared by the screens. getValue and setValue wrap one private SharedPreferences
 * file and handle strings only, so callers convert numbers themselves. The progress dialog lives
 * in a static field, so showProgress closes the current one before opening another, and
 * dismissDialog closes whichever one is current.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.R;

/**
 * Shared helpers: text values in the preferences file named by ChristmasGiftCards_Constant.Pref,
 * one progress dialog at a time, and the network check with its dialog.
 */
public class ChristmasGiftCards_Utils {

    /**
     * Being static, it outlives the screen that showed it until it is replaced or dismissed.
     */
    static ProgressDialog progressDialog;

    public static String getValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(ChristmasGiftCards_Constant.Pref, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void setValue(Context context, String key, String value) {
        // apply changes the in-memory values at once and writes to disk in the background, so a
        // getValue right after this sees the new value.
        context.getSharedPreferences(ChristmasGiftCards_Constant.Pref, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void showProgress(Context context, String message) {
        // Closing the previous dialog first means that at most one tracked dialog is on screen.
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        // The null check covers calls made before any showProgress; a dismissed dialog stays
        // referenced until the next showProgress.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the result is null, which counts as not connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void showInternetDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background show instead of the
        // dialog's default one.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.christamsgiftcards_dialog_internet);
        TextView tv_okay = (TextView) dialog.findViewById(R.id.tv_okay);
        tv_okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
