package com.bravano.vvportal.database.migration;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class CategoryMigration {

    public static void createCategoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_new(" +
                "category_id INTEGER DEFAULT 0," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT ''" +
                ")");

        // The composite index starts with category_id, so only lookups that filter on that column
        // first can use it fully.
        db.execSQL("CREATE INDEX tbl_category_new_id_ci_or" +
                " ON category_new(category_id,category_channel_id,category_order)");
    }

    /**
     * It must run once, after createCategoryTable, because each ADD fails if the column already
     * exists; the new defaults fill every existing row.
     */
    public static void addCategoryOwnerColumns(SQLiteDatabase db, int company, String companyIdentifier, String appIdentifier) {
        db.execSQL("ALTER TABLE category_new ADD category_company_id INTEGER  DEFAULT " + company);
        db.execSQL("ALTER TABLE category_new ADD category_company_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(companyIdentifier));
        // The app id default is a fixed literal, while the company and identifier defaults come
        // from the arguments.
        db.execSQL("ALTER TABLE category_new ADD category_app_id INTEGER  DEFAULT 1486454974");
        db.execSQL("ALTER TABLE category_new ADD category_app_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(appIdentifier));
    }

    public static void recreateCategoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_new(" +
                "category_id INTEGER DEFAULT 0," +
                "category_company_id INTEGER DEFAULT 0," +
                "category_company_identifier TEXT DEFAULT ''," +
                "category_app_id INTEGER DEFAULT 0," +
                "category_app_identifier TEXT DEFAULT ''," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT ''" +
                ")");

        // This uses the same index name as createCategoryTable, so only one of the two methods can
        // run against a given database.
        db.execSQL("CREATE INDEX tbl_category_new_id_ci_or" +
                " ON category_new(category_id,category_channel_id,category_order)");
    }
}
