/*
 * Robolectric tests of the first launch. The launcher intent opens the splash, which finishes and
 * passes a new user to the get-started screen. That screen refuses an empty e-mail with a toast,
 * stores a typed one and moves on to home. A second launch in the same test then goes straight to
 * home, because the stored e-mail is still there.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.next;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.open;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.screenOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app starts from its launcher intent; a new user gets started and goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher activity the way the launcher does and returns the screen it opens. */
    static Intent launch() {
        // The intent is resolved from the manifest, so the splash gets the action and category a
        // real launcher sends.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ChristmasGiftCards_SplashActivity splash = open(ChristmasGiftCards_SplashActivity.class, launcher);
        // The splash must finish itself, or back would return to it after the hand-off.
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void newUserGetsStartedThenGoesStraightHome() {
        Intent next = launch();
        assertEquals(ChristmasGiftCards_Get_Started_Screen.class.getName(), screenOf(next));

        ChristmasGiftCards_Get_Started_Screen screen = open(ChristmasGiftCards_Get_Started_Screen.class, next);
        screen.findViewById(R.id.tv_get_started).performClick();
        assertEquals("Please enter your e-mail", ShadowToast.getTextOfLatestToast());
        // The empty default comes back, so the refused tap saved no address.
        assertEquals("", ChristmasGiftCards_Utils.getValue(screen, ChristmasGiftCards_Constant.EMAIL, ""));

        ((EditText) screen.findViewById(R.id.et_email)).setText("elf@example.com");
        screen.findViewById(R.id.tv_get_started).performClick();
        assertEquals("elf@example.com", ChristmasGiftCards_Utils.getValue(screen, ChristmasGiftCards_Constant.EMAIL, ""));
        assertEquals(ChristmasGiftCards_MainActivity.class.getName(), screenOf(next(screen)));
        assertTrue(screen.isFinishing());

        // The saved e-mail is still in the same application state, so this launch must skip the
        // get-started screen.
        assertEquals(ChristmasGiftCards_MainActivity.class.getName(), screenOf(launch()));
    }
}
