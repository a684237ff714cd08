/*
 * Holds one gift card entry: a coin amount and a dollar label, both kept as strings, plus an int
 * type that the gift card list adapter maps to a category image.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data;

public class ChristmasGiftCards_DataGiftCard {


    int type;
    String coin ;
    String dollar;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChristmasGiftCards_DataGiftCard() {
    }

    /**
     * Leaves type at its default of 0 until setType is called, so such a card matches none of the
     * adapter's image cases.
     */
    public ChristmasGiftCards_DataGiftCard(  String coin, String dollar) {

        this.coin = coin;
        this.dollar =dollar;
    }


    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }
}
