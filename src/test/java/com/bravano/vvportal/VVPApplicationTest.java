/*
 * Checks what VVPApplication.onCreate leaves once Robolectric has started the app: the static
 * instance, AppInfo read from resources, and a database created with the app's five tables.
 */
package com.bravano.vvportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VVPApplicationTest {

    @Test
    public void startSetsInstanceSettingsAndCreatesTheDatabase() {
        assertSame(RuntimeEnvironment.getApplication(), VVPApplication.instance);
        // Holds only while the app_type resource is 1.
        assertEquals(1, VVPApplication.instance.appInfo.appType);
        SQLiteDatabase db = TestDatabases.openAppDatabase();
        // SQLite's and Android's own bookkeeping tables are left out, so the sorted list names
        // only tables from DatabaseHelper.onCreate.
        assertEquals(Arrays.asList("category_child_new", "category_new", "channel", "series", "series_channel_name"),
                TestDatabases.rows(db, "SELECT name FROM sqlite_master WHERE type = 'table'" +
                        " AND name NOT IN ('android_metadata', 'sqlite_sequence') ORDER BY name"));
        db.close();
    }
}
