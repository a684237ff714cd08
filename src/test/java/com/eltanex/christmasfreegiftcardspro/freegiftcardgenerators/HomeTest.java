/*
 * Robolectric tests of the home screen: the point total and repeating alarm set when it opens, the
 * network check before each tile, and the watch-video dialogs that add points. Points are seeded
 * and read through ChristmasGiftCards_Utils, so they use the same preferences file as the app.
 * Each test opens the home screen through the Screens helper home and follows started Intents with
 * next.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialogText;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.home;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.next;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.screenOf;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.tapDialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_receiver.ChristmasGiftCards_AlarmReceiver;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The home screen, rate us and the rewarded videos.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void showsPointsAndSetsTheThreeHourAlarm() {
        // Seeded before the home screen is created, because the point view is checked straight
        // after creation.
        ChristmasGiftCards_Utils.setValue(RuntimeEnvironment.getApplication(), ChristmasGiftCards_Constant.EarnPoint, "1234");
        ChristmasGiftCards_MainActivity home = home();
        assertEquals("1234", text(home, R.id.tv_point));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // 3 * 60 * 60 * 1000 = 10,800,000 ms, a repeat every three hours; the alarm's
        // PendingIntent must target the alarm receiver.
        assertEquals(3 * 60 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(ChristmasGiftCards_AlarmReceiver.class.getName(), screenOf(shadowOf(alarm.operation).getSavedIntent()));
    }

    @Test
    public void withoutNetworkEveryTileButRateUsShowsTheInternetDialog() {
        ChristmasGiftCards_MainActivity home = home();
        // A null active network makes ChristmasGiftCards_Utils.isNetworkConnected return false.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int[] tiles = {R.id.ll_offerwall_task, R.id.ll_gift_card, R.id.ll_bonus_task, R.id.ll_watch_video,
                R.id.ll_best_video, R.id.ll_epic_videos, R.id.ll_great_video};
        // Each of the seven tiles must start nothing and show the internet dialog, whose first
        // child holds the message; okay must close it before the next tile is tried.
        for (int tile : tiles) {
            home.findViewById(tile).performClick();
            assertNull(next(home));
            ViewGroup content = (ViewGroup) dialog().findViewById(R.id.tv_okay).getParent();
            assertEquals("No internet connection. Please connect and try again.", ((TextView) content.getChildAt(0)).getText().toString());
            tapDialog(R.id.tv_okay);
            assertFalse(dialog().isShowing());
        }
        // Rate us is the one tile checked to work offline; it opens this app's market page.
        home.findViewById(R.id.ll_rate_us).performClick();
        assertEquals("market://details?id=" + home.getPackageName(), next(home).getDataString());
    }

    @Test
    public void giftCardTileOpensTheGiftCards() {
        ChristmasGiftCards_MainActivity home = home();
        home.findViewById(R.id.ll_gift_card).performClick();
        assertEquals(ChristmasGiftCards_GiftCardActivity.class.getName(), screenOf(next(home)));
    }

    @Test
    public void eachVideoTileShowsTheWatchDialogAndAFinishedVideoAddsVideoPoints() {
        ChristmasGiftCards_MainActivity home = home();
        int[] tiles = {R.id.ll_watch_video, R.id.ll_best_video, R.id.ll_epic_videos, R.id.ll_great_video};
        // Starts at 0 because no points are seeded; after the four tiles it equals four times
        // VIDEO_POINT.
        int expected = 0;
        for (int tile : tiles) {
            home.findViewById(tile).performClick();
            assertEquals("Watch video completed and earn +50 point", dialogText(R.id.tv_earn_point));
            tapDialog(R.id.tv_okay); // StartApp and AdMob in turn, each watched to the end
            expected += ChristmasGiftCards_Constant.VIDEO_POINT;
            assertEquals("You have earn +50 point", dialogText(R.id.tv_earn_point));
            // The point view already shows the new total while the second dialog is still open.
            assertEquals("" + expected, text(home, R.id.tv_point));
            tapDialog(R.id.tv_okay);
        }
        // The final total must also be in preferences, not only in the view.
        assertEquals("" + expected, ChristmasGiftCards_Utils.getValue(home, ChristmasGiftCards_Constant.EarnPoint, ""));
    }
}
