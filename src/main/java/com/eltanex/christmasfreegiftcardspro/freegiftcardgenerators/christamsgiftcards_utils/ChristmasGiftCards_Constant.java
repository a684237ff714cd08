/*
 * Holds shared constants as public static fields: string values for named settings and labels,
 * integer durations and point amounts, and seven arrays of display titles for gift card
 * categories. No field is final, so an assignment anywhere changes the value every later reader
 * sees.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_utils;

public class ChristmasGiftCards_Constant {


    public static String Pref="mypref";
    public static String AppIsInstalled="AppIsInstalled";
    public static String EarnPoint="EarnPoint";
    public static String LastPoint="LastPoint";
    public static String Last_package="last_package";

    /**
     * 15*60 evaluates to 900; the unit is not stated here.
     */
    public static int Alarm_Timer = 15*60;
    /**
     * A fixed amount of 50 held as an int.
     */
    public static int  VIDEO_POINT = 50;

    public static String CardType="CardType";


    public static String Coin="Coin";

    public static String Dollar="Dollar";

    public static String LuckyCount="LuckyCount";

    /**
     * 60*30*1000 evaluates to 1,800,000, well within int range; read as milliseconds this equals
     * thirty minutes.
     */
    public static int LuckyTimer = 60*30*1000;

    public static String SECONDS = "HOURS";
    public static String MINUTES = "MINUTES";
    public static String MILLI_SECOND = "MINUTES";

    public static String PARAM="PARAM";

    public static String DATA="Data";

    public static String isServiceRunning="isServiceRunning";

    public static String EMAIL="EMAIL";

    /**
     * Seven titles with valid indexes 0 to 6; code indexing any of these arrays must stay below
     * that array's length, for example 4 for the snowflake list, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static String[] snowman_gift_card_category = {"Snowman in a Scarf","Snowman", "Snowy Christmas",
            "Frosty Snowman", "Snowy Village","Green Scarf Snowman",
            "Snowy Merry Christmas" };

    public static String[] Snowflakes_giftcard = { "Somber Snowflake", "Green Snowflakes",
            "Light Blue Snowflake", "Red Snowflakes"};

    public static String[] Ornaments_giftcard= {"Snowflake Ornaments",  "Gold Ornaments", "White Ornament",
            "Clear Ornament", "Green Ornaments", "School Ornaments", "Dreamy Ornaments",
            "Green & Purple Ornaments", "Stand-Alone Ornament", "Reindeer Ornaments"};

    /**
     * Nine titles with indexes 0 to 8.
     */
    public static String[] Santa_list_title= {"Santa Cut-Out", "Santa Traveling", "Snow Stars",
            "Driving Santa", "Green Santa Peeking", "Santa and Rudolf",
            "Santa Delivering Presents", "Reindeer Pulling Santas", "Santa Flying Reindeer"};


    /**
     * Fifteen titles with indexes 0 to 14.
     */
    public static String[] christmas_palace={ "Santa in Nashville", "Santa in Panama", "Santa Claus",
            "Santa in Dallas", "Santa in Honolulu", "Santa Hat and Present",
            "Santa in Las", "Santa in Space", "Santas Elves",
            "Santa in Atlanta", "Santa in Maine", "Santa in New York",
            "Santa in Roswell", "Santa in Washington", "Santa in Yellowstone"};

    /**
     * Eighteen titles, the longest of the seven arrays, with indexes 0 to 17.
     */
    public static String[] christmas_giftcard = {"Christmas Tree with Star",
            "Christmas Ribbon", "Christmas Love", "Christmas Sketch", "Christmas Symbol",
            "Christmas Lights", "Christmas Presents", "Christmas Scene",
            "Christmas Bells", "Christmas Bows and Bells", "Christmas Cardinal",
            "Christmas Dog", "Christmas Candles", "Christmas Joy", "Christmas Tree",
            "Christmas Wreath", "Christmas Wallpaper", "Christmas Funky Stockings"};



    /**
     * The brackets after the name declare the same String[] type as the other arrays; fifteen
     * titles with indexes 0 to 14.
     */
    public static String other_giftcard[]={"Urban Christmas", "Stars and Dreidels",
            "Green and Blue Christmas", "Green Gingerbread Man", "Bright Lights",
            "Tinsel", "Cartoon Christmas", "Christmas Bow", "Green and Red Christmas",
            "Painted Christmas", "Whimsical Christmas Tree", "Twinkling Blue Christmas",
            "Sleigh Bells in the Night", "Fun Christmas Tree", "Holiday Wallpaper"};


}
