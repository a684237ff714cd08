/*
 * Saves the user's e-mail on the first start and opens the home screen. A tap on Get Started reads
 * the field, writes a non-empty value to preferences under EMAIL, and then swaps this screen for
 * the home screen.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

/**
 * First start: stores the e-mail the user types and opens the home screen. The splash opens this
 * screen while no e-mail is stored, so an empty one is refused.
 */
public class ChristmasGiftCards_Get_Started_Screen extends AppCompatActivity {

    EditText et_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.christamsgiftcards_activity_get_started);

        et_email = (EditText) findViewById(R.id.et_email);
        findViewById(R.id.tv_get_started).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a field that holds only spaces counts as empty and
                // is refused; comparing with "" is just an emptiness test.
                String email = et_email.getText().toString().trim();
                if (email.equalsIgnoreCase("")) {
                    Toast.makeText(ChristmasGiftCards_Get_Started_Screen.this, "Please enter your e-mail", Toast.LENGTH_SHORT).show();
                    return;
                }
                // setValue writes with apply, so the e-mail is in the in-memory preferences before
                // the home screen starts.
                ChristmasGiftCards_Utils.setValue(ChristmasGiftCards_Get_Started_Screen.this, ChristmasGiftCards_Constant.EMAIL, email);
                startActivity(new Intent(ChristmasGiftCards_Get_Started_Screen.this, ChristmasGiftCards_MainActivity.class));
                // Finishing removes this screen from the back stack, so Back on the home screen
                // does not return here.
                finish();
            }
        });
    }
}
