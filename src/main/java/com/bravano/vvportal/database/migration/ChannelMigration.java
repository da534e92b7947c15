/*
 * Builds and upgrades the channel table in SQLite. A fresh install gets the full table and its
 * location/order/id index, on either the Android database or a SQLCipher one. An upgraded database
 * instead gets the same columns through the ALTER methods, one group per step. Each ALTER method
 * can run only once per database, because SQLite rejects a duplicate column.
 */
package com.bravano.vvportal.database.migration;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class ChannelMigration {

    /**
     * The column list includes every column that the ALTER methods below add. A new table and an
     * upgraded one therefore end up with the same columns, only in a different order, and with
     * zero or empty owner defaults here instead of passed values.
     */
    private static String channelTableSql() {
        return "CREATE TABLE channel(" +
                "channel_id INTEGER DEFAULT 0," +
                "channel_company INTEGER DEFAULT 0," +
                "channel_app_id INTEGER DEFAULT 0," +
                "channel_app_identifier TEXT DEFAULT ''," +
                "channel_company_identifier TEXT DEFAULT ''," +
                "channel_name TEXT DEFAULT ''," +
                "channel_show_type INTEGER DEFAULT 0," +
                "channel_show_in_client INTEGER DEFAULT 0," +
                "channel_type INTEGER DEFAULT 0," +
                "channel_order INTEGER DEFAULT 0," +
                "channel_series_id TEXT DEFAULT ''," +
                "channel_location INTEGER DEFAULT 0," +
                "channel_identifier TEXT DEFAULT ''," +
                "channel_page_line_count INTEGER DEFAULT 0," +
                "channel_second_name TEXT DEFAULT ''," +
                "channel_inside_split INTEGER DEFAULT 0," +
                "channel_top_split_phone INTEGER DEFAULT 0," +
                "channel_top_split_pad INTEGER DEFAULT 0," +
                "channel_top_split_pad_land INTEGER DEFAULT 0," +
                "channel_inside_split_phone INTEGER DEFAULT 0," +
                "channel_inside_split_pad INTEGER DEFAULT 0," +
                "channel_inside_split_pad_land INTEGER DEFAULT 0," +
                "view_count INTEGER DEFAULT 0," +
                "view_count_status INTEGER DEFAULT 0," +
                "channel_show_style INTEGER DEFAULT 0," +
                "in_page INTEGER DEFAULT 0," +
                "top_split INTEGER DEFAULT 0," +
                "model_pc INTEGER DEFAULT 0," +
                "model_phone INTEGER DEFAULT 0," +
                "color_phone INTEGER DEFAULT 0," +
                "logo_phone TEXT DEFAULT ''" +
                ")";
    }

    private static String channelLocationIndexSql() {
        // The index leads with channel_location, then channel_order and channel_id, so queries
        // that filter on location and sort by order can be served from the index.
        return "CREATE INDEX tbl_channel_l_o_ci" +
                " ON channel(channel_location,channel_order,channel_id)";
    }

    /**
     * The index statement must follow the table statement, because it refers to the channel table.
     */
    public static void createChannelSchema(SQLiteDatabase db) {
        db.execSQL(channelTableSql());
        db.execSQL(channelLocationIndexSql());
    }

    /**
     * SQLCipher's SQLiteDatabase is a separate type from Android's, so this overload repeats the
     * two statements and shares the SQL builders to keep both schemas identical.
     */
    public static void createChannelSchemaEncrypted(net.sqlcipher.database.SQLiteDatabase db) {
        db.execSQL(channelTableSql());
        db.execSQL(channelLocationIndexSql());
    }

    public static void addChannelPageLineCount(SQLiteDatabase db) {
        // Existing rows read 0 for the new column.
        db.execSQL("ALTER TABLE channel ADD channel_page_line_count INTEGER DEFAULT 0");
    }

    /**
     * All five statements run in sequence, so if one fails partway, the columns added before it
     * stay in place.
     */
    public static void addChannelSplitColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_second_name TEXT DEFAULT ''");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_pad INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_top_split_pad_land INTEGER DEFAULT 0");
    }

    public static void addChannelInsideSplitColumns(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_pad INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_inside_split_pad_land INTEGER DEFAULT 0");
        // The view counters and show style are added in this same step as the inside-split
        // columns, even though their names differ.
        db.execSQL("ALTER TABLE channel ADD view_count INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD view_count_status INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD channel_show_style INTEGER DEFAULT 0");
    }

    /**
     * The parameter order here is appIdentifier, companyIdentifier, company, which is the reverse
     * of the category migrations, so callers must not copy arguments across.
     */
    public static void addChannelOwnerColumns(SQLiteDatabase db, String appIdentifier, String companyIdentifier, int company) {

        db.execSQL("ALTER TABLE channel ADD channel_company INTEGER  DEFAULT " + company);
        db.execSQL("ALTER TABLE channel ADD channel_company_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(companyIdentifier));
        // The app id default is a fixed literal, while the other three defaults come from the
        // arguments.
        db.execSQL("ALTER TABLE channel ADD channel_app_id INTEGER  DEFAULT 1486454974");
        db.execSQL("ALTER TABLE channel ADD channel_app_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(appIdentifier));

    }

    public static void addChannelDisplayColumns(SQLiteDatabase db) {
        // All six columns default to 0 or an empty string, so existing channels keep working
        // without a backfill.
        db.execSQL("ALTER TABLE channel ADD in_page INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD top_split INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD model_pc INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD model_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD color_phone INTEGER DEFAULT 0");
        db.execSQL("ALTER TABLE channel ADD logo_phone TEXT DEFAULT ''");
    }
}
