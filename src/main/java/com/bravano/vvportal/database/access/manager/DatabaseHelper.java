/*
 * Creates or upgrades the app's SQLite file through SQLiteOpenHelper, which calls onCreate for a
 * new file and onUpgrade when the stored version is below DATABASE_VERSION, then stores the new
 * version. onCreate builds today's schema in one go, while onUpgrade replays each version's
 * changes. Both paths must end with the same tables, columns and indexes, and DatabaseHelperTest
 * checks this.
 */
package com.bravano.vvportal.database.access.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravano.vvportal.VVPApplication;
import com.bravano.vvportal.appdata.AppInfo;
import com.bravano.vvportal.database.migration.CategoryChildMigration;
import com.bravano.vvportal.database.migration.CategoryMigration;
import com.bravano.vvportal.database.migration.ChannelMigration;
import com.bravano.vvportal.database.migration.SeriesChannelNameMigration;
import com.bravano.vvportal.database.migration.SeriesMigration;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "vvportal.db";
    /**
     * Raising this sends existing files through onUpgrade, so a new version needs both a matching
     * oldVersion block and the same change in onCreate. Lowering it makes opening an existing file
     * fail, because onDowngrade is not overridden.
     */
    public static final int DATABASE_VERSION = 9;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ChannelMigration.createChannelSchema(db);
        SeriesMigration.createSeriesTable(db);
        CategoryMigration.recreateCategoryTable(db);
        CategoryChildMigration.recreateCategoryChildTable(db);
        SeriesChannelNameMigration.createSeriesChannelNameTable(db);
    }

    /**
     * Runs each step whose version is above the file's own, oldest first.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // These are separate ifs rather than else-ifs, so a file at version 3 runs the blocks for
        // 4 through 9 in turn, and one at 8 runs only the last.
        if (oldVersion < 2) {
            ChannelMigration.addChannelPageLineCount(db);
        }
        if (oldVersion < 3) {
            ChannelMigration.addChannelSplitColumns(db);
            SeriesMigration.addSeriesShortName(db);
        }
        if (oldVersion < 4) {
            ChannelMigration.addChannelInsideSplitColumns(db);
            SeriesMigration.addSeriesIntroAndPageId(db);
        }
        if (oldVersion < 5) {
            SeriesMigration.createSeriesPageIndex(db);
        }
        if (oldVersion < 6) {
            CategoryMigration.createCategoryTable(db);
            CategoryChildMigration.createCategoryChildTable(db);
        }
        if (oldVersion < 7) {
            // Read through the static instance, so VVPApplication must set appInfo before the
            // first open. ChannelMigration takes the three values in the reverse order of the two
            // category steps.
            AppInfo appInfo = VVPApplication.instance.appInfo;
            ChannelMigration.addChannelOwnerColumns(db, appInfo.appIdentifier, appInfo.companyIdentifier, appInfo.company);
            CategoryMigration.addCategoryOwnerColumns(db, appInfo.company, appInfo.companyIdentifier, appInfo.appIdentifier);
            CategoryChildMigration.addCategoryChildOwnerColumns(db, appInfo.company, appInfo.companyIdentifier, appInfo.appIdentifier);
            SeriesMigration.addSeriesAppId(db);
        }
        if (oldVersion < 8) {
            ChannelMigration.addChannelDisplayColumns(db);
            SeriesMigration.addSeriesValidPeriod(db);
        }
        if (oldVersion < 9) {
            SeriesChannelNameMigration.createSeriesChannelNameTable(db);
            // The fill opens the database on its own thread once this open has returned.
            SeriesChannelNameMigration.runInBackground();
        }
    }
}
