/*
 * Robolectric tests that drive the screens with clicks and follow each started Intent through the
 * Screens helpers. The first test walks from the home tile through category, tier list and
 * generation to completion, checking the text on each screen. The other two tests open the
 * completion screen straight from an Intent after seeding EarnPoint, then check what a request
 * does to the stored points and which dialog buttons follow.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators;

import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.dialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.home;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.idle;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.next;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.open;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.rowText;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.screenOf;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.tapDialog;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.tapRow;
import static com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Constant;
import com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils.ChristmasGiftCards_Utils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the home tile to a generated card, and the request for it.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftCardTest {

    @Test
    public void aCardIsChosenGeneratedAndCompleted() throws Exception {
        ChristmasGiftCards_MainActivity home = home();
        home.findViewById(R.id.ll_gift_card).performClick();
        ChristmasGiftCards_GiftCardActivity cards = open(ChristmasGiftCards_GiftCardActivity.class, next(home));
        cards.findViewById(R.id.iv_ornaments).performClick();

        ChristmasGiftCards_Category category = open(ChristmasGiftCards_Category.class, next(cards));
        RecyclerView names = (RecyclerView) category.findViewById(R.id.recycler_view);
        // The category list shows one row per entry in the Ornaments name array, so the counts
        // must match.
        assertEquals(ChristmasGiftCards_Constant.Ornaments_giftcard.length, names.getAdapter().getItemCount());
        assertEquals("Gold Ornaments", rowText(names, 1, R.id.tv_name));
        tapRow(names, 1);
        // Tapping a name finishes the category screen while it opens the tier list.
        assertTrue(category.isFinishing());

        ChristmasGiftCards_GiftCardListActivity tiers = open(ChristmasGiftCards_GiftCardListActivity.class, next(category));
        RecyclerView list = (RecyclerView) tiers.findViewById(R.id.recycler_view);
        // Six tiers; row 1 is 10000 coins for $10.00, and those values are expected again on the
        // generate and completion screens.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("10000 Coins", rowText(list, 1, R.id.tv_coin));
        assertEquals("$10.00", rowText(list, 1, R.id.tv_dollar));
        Typeface font = ((TextView) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_coin)).getTypeface();
        // Checks only that some custom typeface was set on the coin text, not which font it is.
        assertTrue(font != Typeface.DEFAULT && font != Typeface.DEFAULT_BOLD);
        tapRow(list, 1);

        ChristmasGiftCards_CardGenerateActivity generate = open(ChristmasGiftCards_CardGenerateActivity.class, next(tiers));
        assertEquals("Ornaments Gift Card", text(generate, R.id.tv_card));
        assertEquals("10000 Coins", text(generate, R.id.tv_coin));
        List<String> status = new ArrayList<>();
        // Polls up to 600 times at 50 ms, about 30 seconds, until the generate screen finishes.
        // Each distinct non-empty status line is collected in the order it first appears.
        for (int i = 0; i < 600 && !generate.isFinishing(); i++) {
            Thread.sleep(50); // the progress bar moves on a java.util.Timer, in real time
            idle();
            String line = text(generate, R.id.tv_code);
            if (!line.isEmpty() && !status.contains(line)) {
                status.add(line);
            }
        }
        // A line that repeats is counted once, so exactly six different statuses must show, ending
        // with Completed.
        assertEquals(6, status.size());
        assertEquals("Completed.", status.get(5));

        Intent done = next(generate);
        assertEquals(ChristmasGiftCards_CompleteGenerateCode.class.getName(), screenOf(done));
        ChristmasGiftCards_CompleteGenerateCode complete = open(ChristmasGiftCards_CompleteGenerateCode.class, done);
        assertEquals("Ornaments Gift Card", text(complete, R.id.tv_task));
        assertEquals("10000 Coins", text(complete, R.id.tv_coin));
        assertEquals("$10.00", text(complete, R.id.tv_dollar));
    }

    /**
     * Seeds EarnPoint in the application's preferences before the screen opens, then opens the
     * completion screen for card type 1 at 5000 coins and $5.00.
     */
    ChristmasGiftCards_CompleteGenerateCode completeScreen(String points) {
        ChristmasGiftCards_Utils.setValue(RuntimeEnvironment.getApplication(), ChristmasGiftCards_Constant.EarnPoint, points);
        Intent intent = new Intent().putExtra(ChristmasGiftCards_Constant.CardType, 1)
                .putExtra(ChristmasGiftCards_Constant.Coin, "5000").putExtra(ChristmasGiftCards_Constant.Dollar, "$5.00");
        return open(ChristmasGiftCards_CompleteGenerateCode.class, intent);
    }

    @Test
    public void withMorePointsThanTheCardTheRequestTakesThem() {
        ChristmasGiftCards_CompleteGenerateCode complete = completeScreen("6000");
        complete.findViewById(R.id.tv_request).performClick();
        // 6000 - 5000 leaves 1000, and that is checked both in preferences and in the point view.
        assertEquals("1000", ChristmasGiftCards_Utils.getValue(complete, ChristmasGiftCards_Constant.EarnPoint, ""));
        assertEquals("1000", text(complete, R.id.tv_point));
        // After the request, a dialog with a rate-us button is left; tapping it opens this app's
        // market page.
        tapDialog(R.id.tv_rate_us);
        assertEquals("market://details?id=" + complete.getPackageName(), next(complete).getDataString());
    }

    @Test
    public void withoutEnoughPointsTheRequestFailsAndOffersMoreCoins() {
        // 4999 is one point below the 5000 cost, the closest failing case.
        ChristmasGiftCards_CompleteGenerateCode complete = completeScreen("4999");
        complete.findViewById(R.id.tv_request).performClick();
        // A failed request leaves the stored points unchanged.
        assertEquals("4999", ChristmasGiftCards_Utils.getValue(complete, ChristmasGiftCards_Constant.EarnPoint, ""));
        tapDialog(R.id.tv_rate_us);
        assertEquals("market://details?id=" + complete.getPackageName(), next(complete).getDataString());

        // Repeating the failed request must show the more-coin button; tapping it opens the offer
        // wall and finishes the completion screen.
        complete.findViewById(R.id.tv_request).performClick();
        assertNotNull(dialog().findViewById(R.id.tv_morecoin));
        tapDialog(R.id.tv_morecoin);
        assertEquals(ChristmasGiftCards_InstallAppActivity.class.getName(), screenOf(next(complete)));
        assertTrue(complete.isFinishing());
    }
}
