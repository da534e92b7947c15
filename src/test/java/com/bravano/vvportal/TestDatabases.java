/*
 * Lets tests reach the app's database file directly, outside DatabaseManager. Tests can also read
 * rows as text and block until code that schedules RxJava work has finished it.
 */
package com.bravano.vvportal;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravano.vvportal.database.access.manager.DatabaseHelper;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.RuntimeEnvironment;

/** Test helpers: the app's database file, its rows as text, and waiting for background work. */
public class TestDatabases {

    public static SQLiteDatabase openAppDatabase() {
        // This is a separate connection by path, so it leaves DatabaseManager's count alone and
        // the caller must close it; a missing file is created empty at version 0.
        return SQLiteDatabase.openOrCreateDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath(DatabaseHelper.DATABASE_NAME), null);
    }

    /** Each row of the query as its columns joined by '|'. */
    public static List<String> rows(SQLiteDatabase db, String sql) {
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                // A null column reads as null in the text, through String.valueOf here and append
                // below, so a row of 7 and NULL gives 7|null.
                StringBuilder row = new StringBuilder(String.valueOf(cursor.getString(0)));
                for (int i = 1; i < cursor.getColumnCount(); i++) {
                    row.append('|').append(cursor.getString(i));
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }

    /** Runs start, then waits until the task that it hands to an RxJava scheduler has run. */
    public static void runAndWaitForBackground(Runnable start) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // Every task RxJava schedules is wrapped, and the latch drops when the first one ends,
        // even if it throws; later tasks do not affect the wait.
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            start.run();
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
