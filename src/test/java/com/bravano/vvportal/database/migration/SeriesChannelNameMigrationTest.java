/*
 * Checks the background fill of series_channel_name for app 1486454974, waiting on it through
 * RxJava's schedule hook. Rows of other apps stay, stale rows of that app are replaced and a rerun
 * adds no copies. A failed fill is logged and leaves the database closed.
 */
package com.bravano.vvportal.database.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.bravano.vvportal.TestDatabases;
import com.bravano.vvportal.database.access.manager.DatabaseHelper;
import com.bravano.vvportal.database.access.manager.DatabaseManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SeriesChannelNameMigrationTest {

    @Test
    public void fillReplacesTheAppsRowsFromItsSeriesAndChannels() throws Exception {
        SQLiteDatabase db = TestDatabases.openAppDatabase();
        // Only series 7 belongs to the filled app, so only its channels, news and sport, should
        // appear.
        db.execSQL("INSERT INTO series(series_id, series_app_id, series_page_id) VALUES (7, 1486454974, 70), (8, 42, 80)");
        db.execSQL("INSERT INTO channel(channel_name, channel_series_id) VALUES ('news', '7'), ('sport', '7'), ('other', '8')");
        db.execSQL("INSERT INTO series_channel_name VALUES (80, 42, 'kept'), (70, 1486454974, 'stale')");

        TestDatabases.runAndWaitForBackground(SeriesChannelNameMigration::runInBackground);
        // The second run checks that rows are cleared before insert, so news and sport are
        // expected once each.
        TestDatabases.runAndWaitForBackground(SeriesChannelNameMigration::runInBackground);

        assertEquals(Arrays.asList("70|1486454974|news", "70|1486454974|sport", "80|42|kept"),
                TestDatabases.rows(db, "SELECT * FROM series_channel_name ORDER BY target_app_id DESC, name_text"));
        db.close();
    }

    @Test
    public void failedFillIsLoggedAndClosesTheDatabase() throws Exception {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        DatabaseManager.initializeInstance(helper);
        // SQLiteOpenHelper hands out one cached connection until it is closed. So db.isOpen below
        // shows whether this helper was closed, which DatabaseManager does when its count returns
        // to zero.
        SQLiteDatabase db = helper.getWritableDatabase();
        // Without the table the fill's statements throw SQLiteException, which the log check looks
        // for.
        db.execSQL("DROP TABLE series_channel_name");

        TestDatabases.runAndWaitForBackground(SeriesChannelNameMigration::runInBackground);

        assertFalse(db.isOpen());
        assertTrue(ShadowLog.getLogsForTag("VVPortal").stream()
                .anyMatch(log -> log.throwable instanceof SQLiteException));
    }
}
