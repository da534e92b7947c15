/*
 * Holds two unrelated tasks. runInBackground opens the shared database connection on an RxJava io
 * thread and passes it to AppDataUpdater.update with a fixed app id. It closes the connection in
 * finally, so each open is paired with a close. createSeriesChannelNameTable creates the
 * series_channel_name table, indexed by page and target app.
 */
package com.bravano.vvportal.database.migration;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.database.sqlite.SQLiteDatabase;

import com.bravano.vvportal.appdata.AppDataUpdater;
import com.bravano.vvportal.database.access.manager.DatabaseConnection;
import com.bravano.vvportal.database.access.manager.DatabaseManager;
import com.bravano.vvportal.logs.LogUtil;

public class SeriesChannelNameMigration {

    @SuppressLint("CheckResult")
    public static void runInBackground() {
        // 在后台线程中打开数据库并按应用 ID 更新数据，最后关闭数据库
        Completable.create(emitter -> {
            DatabaseConnection conn = DatabaseManager.getInstance().openDatabase();

            try {
                AppDataUpdater.update(conn, 1486454974);
            } catch (Exception e) {
                LogUtil.logError(e);
            } finally {
                DatabaseManager.getInstance().closeDatabase();
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {

        }, LogUtil::logError);
    }

    public static void createSeriesChannelNameTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE series_channel_name(" +
                "page_id INTEGER DEFAULT 0," +
                "target_app_id INTEGER DEFAULT 0," +
                "name_text TEXT DEFAULT ''" +
                ")");

        // The index leads with page_id, so lookups by page, or by page and target app together,
        // can use it.
        db.execSQL("CREATE INDEX tbl_series_channel_name_pi_tai" +
                " ON series_channel_name(page_id,target_app_id)");
    }

}
