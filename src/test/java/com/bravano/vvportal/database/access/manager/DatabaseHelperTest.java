/*
 * Checks DatabaseHelper.onUpgrade against onCreate. Each test records the schema built at app
 * start, rewrites the file as an older version, reopens it through DatabaseManager as the app
 * does, and expects the same schema. The version-1 test also checks the values the upgrade writes:
 * owner columns from AppInfo and the row from the background fill.
 */
package com.bravano.vvportal.database.access.manager;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.bravano.vvportal.TestDatabases;
import com.bravano.vvportal.VVPApplication;
import com.bravano.vvportal.appdata.AppInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    /** Each table with each of its columns, and each index. */
    private static final String SCHEMA = "SELECT m.type, m.name, p.name FROM sqlite_master m" +
            " LEFT JOIN pragma_table_info(m.name) p ORDER BY 1, 2, 3";

    private static List<String> schema() {
        SQLiteDatabase db = TestDatabases.openAppDatabase();
        List<String> schema = TestDatabases.rows(db, SCHEMA);
        db.close();
        return schema;
    }

    /** Opens and closes the database as the app's start does, and waits for the fill it starts. */
    private static void openAsTheAppDoes() throws InterruptedException {
        TestDatabases.runAndWaitForBackground(() -> {
            DatabaseManager.getInstance().openDatabase();
            DatabaseManager.getInstance().closeDatabase();
        });
    }

    @Test
    public void upgradeFromVersionOneBringsTodaysSchemaOwnersAndNames() throws Exception {
        List<String> today = schema();
        // The next open creates an empty file, which the statements below turn into a version-1
        // database.
        RuntimeEnvironment.getApplication().deleteDatabase(DatabaseHelper.DATABASE_NAME);
        SQLiteDatabase db = TestDatabases.openAppDatabase();
        db.execSQL("CREATE TABLE channel(channel_id, channel_name, channel_show_type, channel_show_in_client," +
                " channel_type, channel_order, channel_series_id TEXT, channel_location, channel_identifier)");
        db.execSQL("CREATE INDEX tbl_channel_l_o_ci ON channel(channel_location,channel_order,channel_id)");
        db.execSQL("CREATE TABLE series(series_id INTEGER, series_identifier, series_company_id," +
                " series_company_identifier, series_name, series_type, series_cover, series_book_id, series_sell_status," +
                " series_current_price, series_original_price, series_url, series_channel_cover, series_thumb, update_time)");
        db.execSQL("CREATE INDEX tbl_series_si ON series(series_id)");
        // The series id is stored as the text '7' against the integer 7 in series, so the expected
        // news row shows the fill's join matching across the two types.
        db.execSQL("INSERT INTO channel(channel_name, channel_series_id) VALUES ('news', '7')");
        db.execSQL("INSERT INTO series(series_id) VALUES (7)");
        // Version 1 makes onUpgrade run every block from 2 to 9.
        db.setVersion(1);
        db.close();
        AppInfo appInfo = VVPApplication.instance.appInfo;
        // These values differ from the resources, so the owner columns show they came from
        // AppInfo; the apostrophe in it's shows the value reaches the rows intact.
        appInfo.company = 5;
        appInfo.companyIdentifier = "it's";
        appInfo.appIdentifier = "com.bravano.app";

        // Returns only after the background fill from the version-9 step has run, so the
        // series_channel_name row below exists.
        openAsTheAppDoes();

        assertEquals(today, schema());
        db = TestDatabases.openAppDatabase();
        // The category tables come out of the upgrade empty; a row holding only its id shows the
        // owner defaults that the version-7 step gave the new columns.
        db.execSQL("INSERT INTO category_new(category_id) VALUES (1)");
        db.execSQL("INSERT INTO category_child_new(category_child_id) VALUES (1)");
        // This is a cross join of three one-row tables. page_id is 0 because the version-1 series
        // had no page id and got 0 from the upgrade.
        assertEquals(Arrays.asList("1486454974|5|it's|com.bravano.app|1486454974|0|1486454974|news"), TestDatabases.rows(db,
                "SELECT channel_app_id, channel_company, channel_company_identifier, channel_app_identifier," +
                        " series_app_id, page_id, target_app_id, name_text FROM channel, series, series_channel_name"));
        assertEquals(Arrays.asList("1486454974|5|it's|com.bravano.app|1486454974|5|it's|com.bravano.app"), TestDatabases.rows(db,
                "SELECT category_app_id, category_company_id, category_company_identifier, category_app_identifier," +
                        " category_child_app_id, category_child_company_id, category_child_company_identifier," +
                        " category_child_app_identifier FROM category_new, category_child_new"));
        db.close();
    }

    @Test
    public void upgradeFromVersionEightRunsOnlyTheLastStep() throws Exception {
        List<String> today = schema();
        SQLiteDatabase db = TestDatabases.openAppDatabase();
        // Dropping the table added at version 9 and stamping version 8 leaves exactly the state
        // the last block starts from.
        db.execSQL("DROP TABLE series_channel_name");
        db.setVersion(8);
        db.close();

        openAsTheAppDoes();

        // Equal schemas, indexes included, show that the last block alone recreates the table as
        // onCreate does.
        assertEquals(today, schema());
    }
}
