/*
 * Robolectric tests of the offer wall, reached from the home tile. Tapping an offer stores its
 * package and points as the awaited install and opens its store page, while the second list only
 * opens store pages. A package-added broadcast, handed straight to the manifest's receiver, pays
 * the stored points only for the awaited package. That install adds a table row, posts a
 * notification and makes home show the reward once, and the installed offer then drops off the
 * wall. An alarm scheduled by home clears the awaited install and empties the table.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialogText;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.home;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.idle;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.next;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.open;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.rowText;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.screenOf;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper.ChristmasGiftCards_DatabaseHelper;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The offer wall, the install reward and the reset every three hours.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallTest {

    final Application app = RuntimeEnvironment.getApplication();

    ChristmasGiftCards_InstallAppActivity offerWall() {
        ChristmasGiftCards_MainActivity home = home();
        home.findViewById(R.id.ll_offerwall_task).performClick();
        return open(ChristmasGiftCards_InstallAppActivity.class, next(home));
    }

    /**
     * The install broadcast, handed to the receiver that the manifest names for it (Robolectric
     * registers manifest receivers without their data scheme, so sendBroadcast would miss it).
     */
    void installed(String packageName) throws Exception {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        // Exactly one receiver must answer, so the test can only reach one reward path.
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).newInstance()).onReceive(app, intent);
    }

    int tableRows() {
        // Counts the rows of the installed-apps table as the app's own helper reads them.
        return new ChristmasGiftCards_DatabaseHelper(app).getAllInstalledApps().getCount();
    }

    @Test
    public void listsTheOffersAndATapRemembersItsPackageAndPointsAndOpensItsStorePage() throws Exception {
        ChristmasGiftCards_InstallAppActivity wall = offerWall();
        RecyclerView offers = (RecyclerView) wall.findViewById(R.id.recycler_view);
        RecyclerView more = (RecyclerView) wall.findViewById(R.id.recycler_more_apps);
        // Three offers and two more apps; rows are read by position, so the checks below depend on
        // the listed order.
        assertEquals(3, offers.getAdapter().getItemCount());
        assertEquals(2, more.getAdapter().getItemCount());
        assertEquals("Christmas Wallpapers", rowText(offers, 1, R.id.tv_app_title));
        assertEquals("Snowy wallpapers for your phone", rowText(offers, 1, R.id.tv_app_desc));
        assertEquals("150", rowText(offers, 1, R.id.tv_app_point));
        assertEquals("Reindeer Run", rowText(more, 1, R.id.tv_app_title));
        ImageView logo = (ImageView) offers.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_app_icon);
        // Polls up to 100 times at 50 ms, about five seconds, and runs the main looper each time
        // so the decoded image reaches the view.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(50); // Glide decodes the logo on its own threads
            idle();
        }
        assertNotNull(logo.getDrawable());

        tapRow(offers, 1);
        // The tap records this offer as the awaited install, with its 150 points.
        assertEquals("com.example.christmaswallpapers", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.Last_package, ""));
        assertEquals("150", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.LastPoint, ""));
        // The store page opens through a market: URI built from the package name.
        assertEquals("market://details?id=com.example.christmaswallpapers", next(wall).getDataString());

        tapRow(more, 0);
        assertEquals("market://details?id=com.example.giftboxsurprise", next(wall).getDataString());
        // A tap on a more-apps row only opens the store; the awaited install is still the earlier
        // offer.
        assertEquals("com.example.christmaswallpapers", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.Last_package, ""));
    }

    @Test
    public void onlyTheInstallOfTheChosenOfferPaysAndHomeShowsItOnce() throws Exception {
        ChristmasGiftCards_Utils.setValue(app, ChristmasGiftCards_Constant.EarnPoint, "10");
        // Row 0 becomes the awaited install; it is the package installed below, and its reward
        // turns out to be 100.
        tapRow((RecyclerView) offerWall().findViewById(R.id.recycler_view), 0);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Installing another package pays nothing and posts no notification.
        installed("com.example.other");
        assertEquals("10", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.EarnPoint, ""));
        assertEquals(1, tableRows());
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        installed("com.example.santavideocall");
        // The awaited install adds its 100 points to the 10 set above, a second table row and a
        // notification.
        assertEquals("110", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.EarnPoint, ""));
        assertEquals(2, tableRows());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("You have earn +100 point", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Clears the record of earlier dialogs, so the latest dialog can only come from the next
        // home screen.
        ShadowDialog.reset();
        ChristmasGiftCards_MainActivity home = home();
        assertEquals("You have earn +100 point", dialogText(R.id.tv_earn_point));
        assertEquals("110", Screens.text(home, R.id.tv_point));
        ShadowDialog.reset();
        home();
        // A second visit shows no dialog, so the reward is announced only once.
        assertNull(Screens.dialog());

        // The installed offer is no longer offered.
        assertEquals(2, ((RecyclerView) offerWall().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theAlarmClearsTheAwaitedInstallAndTheTable() throws Exception {
        ChristmasGiftCards_Utils.setValue(app, ChristmasGiftCards_Constant.Last_package, "com.example.santavideocall");
        ChristmasGiftCards_Utils.setValue(app, ChristmasGiftCards_Constant.AppIsInstalled, "true");
        ContentValues row = new ContentValues();
        row.put("app_name", "Santa Video Call");
        row.put("package", "com.example.santavideocall");
        new ChristmasGiftCards_DatabaseHelper(app).insertRecord(row);

        ChristmasGiftCards_MainActivity home = home();
        // Fires the alarm that home scheduled by sending its PendingIntent, then idles so the
        // delivered broadcast runs.
        shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        idle();
        // The "x" default separates a value cleared to "" from a missing key.
        assertEquals("", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.Last_package, "x"));
        assertEquals("false", ChristmasGiftCards_Utils.getValue(app, ChristmasGiftCards_Constant.AppIsInstalled, ""));
        // The recorded install row is gone as well.
        assertEquals(0, tableRows());
    }
}
