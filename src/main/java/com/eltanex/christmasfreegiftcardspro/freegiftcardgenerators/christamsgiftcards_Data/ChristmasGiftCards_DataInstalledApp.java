/*
 * Plain holder for an installed app record with an ID, a display name and a package name, all kept
 * as strings and read or changed through getters and setters.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_Data;

public class ChristmasGiftCards_DataInstalledApp {


    String ID;
    String APP_NAME ;
    String PACKAGE;

    public ChristmasGiftCards_DataInstalledApp() {
    }

    public ChristmasGiftCards_DataInstalledApp( String ID,String APP_NAME, String PACKAGE) {
        this.ID = ID;
        this.APP_NAME = APP_NAME;
        this.PACKAGE =PACKAGE;
    }

    /**
     * Leaves ID null, so callers that need it must call setID afterwards.
     */
    public ChristmasGiftCards_DataInstalledApp( String APP_NAME, String PACKAGE) {

        this.APP_NAME = APP_NAME;
        this.PACKAGE =PACKAGE;
    }


    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * getName and setName read and write the APP_NAME field.
     */
    public String getName() {
        return APP_NAME;
    }

    public void setName(String name) {
        this.APP_NAME = name;
    }

    public String getPackage() {
        return PACKAGE;
    }

    public void setPackage(String PACKAGE) {
        this.PACKAGE = PACKAGE;
    }
}
