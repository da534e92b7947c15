package com.bravano.vvportal.database.access.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bravano.vvportal.database.migration.CategoryChildMigration;
import com.bravano.vvportal.database.migration.CategoryMigration;
import com.bravano.vvportal.database.migration.ChannelMigration;
import com.bravano.vvportal.database.migration.SeriesChannelNameMigration;
import com.bravano.vvportal.database.migration.SeriesMigration;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "vvportal.db";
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

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
