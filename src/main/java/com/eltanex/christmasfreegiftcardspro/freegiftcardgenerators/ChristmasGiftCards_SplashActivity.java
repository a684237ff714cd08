/*
 * Launch screen that shows a full-screen splash layout with no title, then routes the user. It
 * goes to the get-started screen when no e-mail is stored and to the main screen otherwise. Either
 * way it finishes itself, so Back does not return here.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

public class ChristmasGiftCards_SplashActivity extends AppCompatActivity {
    /**
     * Even with a delay of 0, the routing Runnable is posted to the main looper, so it runs after
     * onCreate returns rather than inside it.
     */
    private final int SPLASH_DISPLAY_LENGTH = 0;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, otherwise Android throws when
        // the feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.christamsgiftcards_activity_splash);

        new Handler().postDelayed(new Runnable() {

            /*
             * Opens the get-started screen until an e-mail is stored,
             * otherwise the main screen.
             */

            @Override
            public void run() {
                if (ChristmasGiftCards_Utils.getValue(ChristmasGiftCards_SplashActivity.this, ChristmasGiftCards_Constant.EMAIL, "").equalsIgnoreCase("")) {
                    Intent mainIntent = new Intent(ChristmasGiftCards_SplashActivity.this, ChristmasGiftCards_Get_Started_Screen.class);
                    ChristmasGiftCards_SplashActivity.this.startActivity(mainIntent);
                    // finish removes the splash from the back stack, so Back from the next screen
                    // leaves the app.
                    ChristmasGiftCards_SplashActivity.this.finish();
                } else {
                    Intent mainIntent = new Intent(ChristmasGiftCards_SplashActivity.this, ChristmasGiftCards_MainActivity.class);
                    ChristmasGiftCards_SplashActivity.this.startActivity(mainIntent);
                    ChristmasGiftCards_SplashActivity.this.finish();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }
}
