package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data;

/**
 * An offered app: what the offer wall shows, the points its install earns (as text, for setText)
 * and the package its store page opens.
 */
public class ChristmasGiftCards_DataApp {

    String appName;
    String appDesc;
    String appPoint;
    int appLogo;
    String appPackage;

    public ChristmasGiftCards_DataApp(String appName, String appDesc, String appPoint, int appLogo, String appPackage) {
        this.appName = appName;
        this.appDesc = appDesc;
        this.appPoint = appPoint;
        this.appLogo = appLogo;
        this.appPackage = appPackage;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppPoint() {
        return appPoint;
    }

    public int getAppLogo() {
        return appLogo;
    }

    public String getAppPackage() {
        return appPackage;
    }
}
