package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data;

/**
 * A more-gift app: its name, logo and the package its store page opens.
 */
public class ChristmasGiftCards_DataMoreGiftApp {

    String appName;
    int appLogo;
    String appPackage;

    public ChristmasGiftCards_DataMoreGiftApp(String appName, int appLogo, String appPackage) {
        this.appName = appName;
        this.appLogo = appLogo;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppLogo() {
        return appLogo;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
