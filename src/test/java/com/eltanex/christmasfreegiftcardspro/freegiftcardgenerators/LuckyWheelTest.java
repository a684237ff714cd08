/*
 * Robolectric tests of the bonus wheel, reached from the home tile. A minute-precision stamp under
 * DATA keeps the tile shut for an hour. Each spin credits the sector under the pointer and counts
 * toward three, and the third spin stamps DATA, sets isServiceRunning and starts the timer
 * service. The service counts the lock down under MILLI_SECOND and resets the spin count at the
 * end, while an open wheel waits out the same stored time before it enables play. Only one test
 * changes the JVM default zone, and it restores it.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialogText;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.home;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.next;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.open;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.screenOf;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.tapDialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data.ChristmasGiftCards_LuckyItem;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_service.ChristmasGiftCards_Timer_Service;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bonus wheel's gate, a spin, the lock after three spins and its end.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyWheelTest {

    final Application app = RuntimeEnvironment.getApplication();

    String get(String key) {
        return ChristmasGiftCards_Utils.getValue(app, key, "");
    }

    void set(String key, String value) {
        ChristmasGiftCards_Utils.setValue(app, key, value);
    }

    static void wait(int seconds) {
        // Advances the main looper's clock by that many seconds and runs whatever comes due in
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The home tile's answer: the wheel, or null when the timer dialog shows instead. */
    ChristmasGiftCards_LuckyWheelActivity bonusTile() {
        ChristmasGiftCards_MainActivity home = home();
        home.findViewById(R.id.ll_bonus_task).performClick();
        Intent next = next(home);
        return next == null ? null : open(ChristmasGiftCards_LuckyWheelActivity.class, next);
    }

    /** Plays and waits for the wheel to stop. */
    static void spin(ChristmasGiftCards_LuckyWheelActivity wheel) {
        wheel.findViewById(R.id.tv_play).performClick();
        // Ten seconds of looper time let the spin animation finish before the result is read.
        wait(10);
    }

    @Test
    public void theBonusTileWaitsAnHourAfterTheLock() {
        set(ChristmasGiftCards_Constant.DATA, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        assertNull(bonusTile());
        // The stamp drops seconds, so for a stamp of 10:15 read at 10:15:00 the hour left shows
        // 1:0, and read at 10:15:30 it shows 0:59.
        assertTrue(dialogText(R.id.tv_timer).matches(" (1:0|0:59) Left"));

        set(ChristmasGiftCards_Constant.DATA, new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() - 2 * 3600 * 1000)));
        set(ChristmasGiftCards_Constant.LuckyCount, "3");
        set(ChristmasGiftCards_Constant.isServiceRunning, "true");
        // A stamp two hours old has expired, so the tile opens the wheel even though three spins
        // are used and the service flag is set.
        ChristmasGiftCards_LuckyWheelActivity wheel = bonusTile();
        assertNotNull(wheel);
        assertEquals("", get(ChristmasGiftCards_Constant.DATA));
        // Expiry also clears the stamp and gives back all three tries.
        assertEquals("FREE TRIES :3", text(wheel, R.id.tv_count));
        assertTrue(wheel.findViewById(R.id.tv_play).isEnabled());
    }

    /** A zone, within 12 hours of UTC, where the clock now reads the given minute of the day. */
    static TimeZone zoneAt(int minuteOfDay) {
        long day = 24 * 3600 * 1000L;
        // Java's % keeps the dividend's sign, so a day is added before the result is folded into
        // [-12h, 12h). Example: target 23:30 (84,600,000 ms) with UTC now 01:00 (3,600,000 ms)
        // gives 81,000,000; adding 86,400,000 and 43,200,000 gives 210,600,000; mod a day that is
        // 37,800,000; minus 43,200,000 gives -5,400,000, which is UTC-1:30.
        long offset = ((minuteOfDay * 60000L - System.currentTimeMillis() % day) % day + day + day / 2) % day - day / 2;
        return new SimpleTimeZone((int) offset, "test");
    }

    @Test
    public void aLockFromLateEveningStillHoldsJustAfterMidnight() {
        TimeZone zone = TimeZone.getDefault();
        try {
            // The local clock reads 23:30, so the third spin below stamps the lock half an hour
            // before midnight.
            TimeZone evening = zoneAt(23 * 60 + 30);
            TimeZone.setDefault(evening);
            set(ChristmasGiftCards_Constant.LuckyCount, "2");
            spin(bonusTile());
            // Forty minutes on, the local clock reads about 00:10 the next day; the stamp carries
            // its date, so the lock runs until 00:30.
            TimeZone.setDefault(new SimpleTimeZone(evening.getRawOffset() + 40 * 60000, "40 minutes later"));
            assertNull(bonusTile());
            assertTrue(dialogText(R.id.tv_timer).matches(" 0:(20|19) Left"));
        } finally {
            // The default zone is JVM-wide and would carry over into later tests.
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Native graphics make the wheel actually paint its sectors, so its pixels can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSpinCreditsTheSectorUnderThePointer() {
        set(ChristmasGiftCards_Constant.EarnPoint, "100");
        ChristmasGiftCards_LuckyWheelActivity wheel = bonusTile();
        assertEquals("FREE TRIES :3", text(wheel, R.id.tv_count));
        spin(wheel);

        // The credit is whatever the stored total gained over the 100 set above.
        int earned = Integer.parseInt(get(ChristmasGiftCards_Constant.EarnPoint)) - 100;
        assertEquals("You have earn +" + earned + " point", dialogText(R.id.tv_earn_point));
        assertEquals("" + (100 + earned), text(wheel, R.id.tv_point));
        assertEquals("FREE TRIES :2", text(wheel, R.id.tv_count));

        View view = wheel.findViewById(R.id.luckyWheel);
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        // A point a fifth of the height straight above the centre lies inside the sector at the
        // pointer.
        int underPointer = picture.getPixel(view.getWidth() / 2, view.getHeight() / 2 - view.getHeight() / 5);
        for (ChristmasGiftCards_LuckyItem item : wheel.data) {
            // Only the sector labelled with the credit may have that colour, so its colour must
            // also differ from every other sector's.
            assertEquals(item.text.equals("" + earned), item.color == underPointer);
        }
        tapDialog(R.id.tv_okay); // a rewarded video, through the stand-in
        assertFalse(dialog().isShowing());
    }

    @Test
    public void aVideoThatFailsToLoadTakesItsProgressAway() {
        ChristmasGiftCards_LuckyWheelActivity wheel = bonusTile();
        // From here on, a rewarded-video load reports a network failure instead of loading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        spin(wheel);
        tapDialog(R.id.tv_okay);
        assertFalse(dialog().isShowing());
    }

    @Test
    public void theThirdSpinLocksPlayAndStartsTheTimerService() {
        set(ChristmasGiftCards_Constant.LuckyCount, "2");
        ChristmasGiftCards_LuckyWheelActivity wheel = bonusTile();
        spin(wheel);
        // The third spin flags the lock, stamps it and starts its timer, and the tries read zero.
        assertEquals("true", get(ChristmasGiftCards_Constant.isServiceRunning));
        assertFalse(get(ChristmasGiftCards_Constant.DATA).isEmpty());
        assertEquals("FREE TRIES :0", text(wheel, R.id.tv_count));
        assertEquals(ChristmasGiftCards_Timer_Service.class.getName(), screenOf(shadowOf(wheel).getNextStartedService()));
        tapDialog(R.id.tv_okay);

        String points = get(ChristmasGiftCards_Constant.EarnPoint);
        // Play is locked, so this fourth spin must credit nothing.
        spin(wheel);
        assertEquals(points, get(ChristmasGiftCards_Constant.EarnPoint));
    }

    @Test
    public void theTimerServiceEndsTheLockAndNotifies() {
        set(ChristmasGiftCards_Constant.LuckyCount, "3");
        set(ChristmasGiftCards_Constant.isServiceRunning, "true");
        // Created and started directly, without going through the wheel.
        ChristmasGiftCards_Timer_Service service = Robolectric.buildService(ChristmasGiftCards_Timer_Service.class).create().startCommand(0, 1).get();
        // Two seconds short of the lock length, at most 2000 ms is stored as left and the lock
        // still holds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ChristmasGiftCards_Constant.LuckyTimer - 2000));
        assertTrue(Long.parseLong(get(ChristmasGiftCards_Constant.MILLI_SECOND)) <= 2000);
        assertEquals("true", get(ChristmasGiftCards_Constant.isServiceRunning));

        // Three more seconds pass the end: the count resets, the flag drops, and the service stops
        // itself and posts a notification.
        wait(3);
        assertEquals("0", get(ChristmasGiftCards_Constant.LuckyCount));
        assertEquals("false", get(ChristmasGiftCards_Constant.isServiceRunning));
        assertTrue(shadowOf(service).isStoppedBySelf());
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Now you can spin again and get more coins", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void theWheelOpenedWhileLockedOffersItAgainWhenTheTimeIsUp() {
        set(ChristmasGiftCards_Constant.isServiceRunning, "true");
        set(ChristmasGiftCards_Constant.MILLI_SECOND, "5000");
        // With no DATA stamp the tile opens the wheel, but the service flag leaves play disabled.
        ChristmasGiftCards_LuckyWheelActivity wheel = bonusTile();
        assertFalse(wheel.findViewById(R.id.tv_play).isEnabled());

        // Six seconds outlast the 5000 ms left; then play comes back, along with a dialog that has
        // an okay button.
        wait(6);
        assertTrue(wheel.findViewById(R.id.tv_play).isEnabled());
        assertTrue(dialog().isShowing());
        assertNotNull(dialog().findViewById(R.id.tv_okay));
    }
}
