/*
 * Creates and upgrades the series table in SQLite. createSeriesTable builds the full table with
 * both of its indexes. The add methods append columns to an older table one step at a time, and
 * each can run only once, because SQLite rejects a duplicate column.
 */
package com.bravano.vvportal.database.migration;

import android.database.sqlite.SQLiteDatabase;

public class SeriesMigration {

    public static void addSeriesAppId(SQLiteDatabase db) {
        // On an upgraded table, existing rows read this fixed literal, whereas createSeriesTable
        // declares series_app_id with a default of 0.
        db.execSQL("ALTER TABLE series ADD series_app_id INTEGER  DEFAULT 1486454974");
    }

    public static void addSeriesShortName(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_short_name TEXT DEFAULT ''");
    }

    /**
     * series_page_id must exist before createSeriesPageIndex can run on an upgraded table.
     */
    public static void addSeriesIntroAndPageId(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_intro TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE series ADD series_page_id INTEGER DEFAULT 0");
    }

    public static void addSeriesValidPeriod(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE series ADD series_valid_period INTEGER DEFAULT 0");
    }

    public static void createSeriesTable(SQLiteDatabase db) {
        // The column list already holds every column that the add methods append, so none of them
        // may be called after this method.
        db.execSQL("CREATE TABLE series(" +
                "series_id INTEGER DEFAULT 0," +
                "series_app_id INTEGER DEFAULT 0," +
                "series_identifier TEXT DEFAULT ''," +
                "series_company_id INTEGER DEFAULT 0," +
                "series_company_identifier TEXT DEFAULT ''," +
                "series_name TEXT DEFAULT ''," +
                "series_short_name TEXT DEFAULT ''," +
                "series_type INTEGER DEFAULT 0," +
                "series_cover TEXT DEFAULT ''," +
                "series_book_id TEXT DEFAULT ''," +
                "series_sell_status INTEGER DEFAULT 0," +
                "series_current_price REAL DEFAULT 0," +
                "series_original_price REAL DEFAULT 0," +
                "series_url TEXT DEFAULT ''," +
                "series_channel_cover TEXT DEFAULT ''," +
                "series_thumb TEXT DEFAULT ''," +
                "update_time INTEGER DEFAULT 0," +
                "series_valid_period INTEGER DEFAULT 0," +
                "series_intro TEXT DEFAULT ''," +
                "series_page_id INTEGER DEFAULT 0)");

        // The index name is fixed, so calling createSeriesTable twice fails at the CREATE TABLE,
        // before it reaches this statement.
        db.execSQL("CREATE INDEX tbl_series_si ON series(series_id)");

        // The page index lives in its own method so that it can also be built on an upgraded table
        // once series_page_id has been added.
        createSeriesPageIndex(db);
    }

    public static void createSeriesPageIndex(SQLiteDatabase db) {
        db.execSQL("CREATE INDEX tbl_series_pi ON series(series_page_id)");
    }

}
