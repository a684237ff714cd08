/*
 * Keeps one SQLite table of app names and package names. The table is built on first open, and is
 * dropped and rebuilt whenever the version number rises. Callers can insert a row, delete the rows
 * for a package, read all rows through a cursor, or empty the table. insertRecord and deleteRecord
 * close the connection themselves, but getAllInstalledApps hands back an open cursor that the
 * caller must close.
 */
package com.eltanex.christmasfreegiftcardspro.freegiftcardgenerators.christamsgiftcards_dbHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChristmasGiftCards_DatabaseHelper extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    public static final int DATABASE_VERSION = 1;

    // Database Name
    public static final String DATABASE_NAME = "db";

    // App list table name
    public static final String TABLE_APP_LIST = "applist";

    // App list table column names
    public static final String ID = "id";
    public static final String APP_NAME = "app_name";
    public static final String PACKAGE = "package";

    public ChristmasGiftCards_DatabaseHelper(Context context) {
        // Passing null as the factory selects the default cursor type, and upgrades are triggered
        // by comparing the stored version with DATABASE_VERSION.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // No column is unique, so receiving the same package twice stores two rows with different
        // ids.
        String CREATE_APP_LIST_TABLE = "CREATE TABLE " + TABLE_APP_LIST +
                "(" +
                ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                APP_NAME + " TEXT," +
                PACKAGE + " TEXT" +
                ")";

        db.execSQL(CREATE_APP_LIST_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_LIST);

        // Create tables again
        onCreate(db);
    }

    /**
     * Inserting a record in Database table
     */
    public void insertRecord(ContentValues cv) {

        SQLiteDatabase db = this.getWritableDatabase();

        db.insert(TABLE_APP_LIST, null, cv);
        db.close(); // Closing database connection
    }

    public void deleteRecord(ContentValues cv) {

        SQLiteDatabase db = this.getWritableDatabase();
        // Only the PACKAGE value of cv is used, and every row holding that package is deleted,
        // duplicates included.
        db.delete(TABLE_APP_LIST, PACKAGE + "=?", new String[]{cv.getAsString(PACKAGE)});
        db.close(); // Closing database connection
    }

    public Cursor getAllInstalledApps() {
        String selectQuery = "SELECT  * FROM " + TABLE_APP_LIST;

        SQLiteDatabase db = this.getWritableDatabase();
        // The connection is left open because the cursor reads from it, so the caller must close
        // the cursor.
        Cursor cursor = db.rawQuery(selectQuery, null);
        return cursor;
    }


    //Delete all data from database
    public void clearTable() {
        SQLiteDatabase database = this.getWritableDatabase();
        // A null where clause deletes every row, and unlike insertRecord this method does not
        // close the connection.
        database.delete(TABLE_APP_LIST, null, null);
    }


}
