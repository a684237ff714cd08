package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data;

/**
 * Fields are public and set directly. The empty constructor sets neither.
 */
public class ChristmasGiftCards_LuckyItem {

    //The text to display on the sectors.
    public String text;

    public int color;

    public ChristmasGiftCards_LuckyItem() {
    }

}
