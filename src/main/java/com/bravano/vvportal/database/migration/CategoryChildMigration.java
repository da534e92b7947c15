/*
 * Builds and extends the SQLite schema for the category_child_new table, whose rows carry a child
 * id, a channel id and a parent id. createCategoryChildTable creates the plain table and its
 * index. addCategoryChildOwnerColumns then appends four owner columns, so it must run after that
 * table exists and only once, because SQLite rejects adding a column that is already present.
 * recreateCategoryChildTable creates the same table with those owner columns already declared, so
 * it is used instead of the first two methods, never after them.
 */
package com.bravano.vvportal.database.migration;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class CategoryChildMigration {

    public static void createCategoryChildTable(SQLiteDatabase db) {
        // Every column has a DEFAULT, so an insert that leaves a column out stores 0 or an empty
        // string rather than NULL.
        db.execSQL("CREATE TABLE category_child_new(" +
                "category_child_id INTEGER DEFAULT 0," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_parent_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT ''" +
                ")");

        // The index name is fixed, so running this a second time on the same database fails, just
        // as the CREATE TABLE does.
        db.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or" +
                " ON category_child_new(category_child_id,category_channel_id,category_parent_id,category_order)");
    }

    /**
     * ADD records each default in the schema, so rows already in the table read the passed values;
     * for example, company 7 makes every existing row report category_child_company_id 7.
     */
    public static void addCategoryChildOwnerColumns(SQLiteDatabase db, int company, String companyIdentifier, String appIdentifier) {

        db.execSQL("ALTER TABLE category_child_new ADD category_child_company_id INTEGER  DEFAULT " + company);
        // sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'Neil
        // becomes the SQL literal 'O''Neil'.
        db.execSQL("ALTER TABLE category_child_new ADD category_child_company_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(companyIdentifier));
        // Unlike the other three defaults, this one is a fixed literal rather than a parameter.
        db.execSQL("ALTER TABLE category_child_new ADD category_child_app_id INTEGER  DEFAULT 1486454974");
        db.execSQL("ALTER TABLE category_child_new ADD category_child_app_identifier TEXT  DEFAULT " + DatabaseUtils.sqlEscapeString(appIdentifier));

    }

    /**
     * The owner columns here default to 0 or an empty string instead of caller-supplied values.
     */
    public static void recreateCategoryChildTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category_child_new(" +
                "category_child_id INTEGER DEFAULT 0," +
                "category_child_app_id INTEGER DEFAULT 0," +
                "category_child_app_identifier TEXT DEFAULT ''," +
                "category_child_company_id INTEGER DEFAULT 0," +
                "category_child_company_identifier TEXT DEFAULT ''," +
                "category_channel_id INTEGER DEFAULT 0," +
                "category_parent_id INTEGER DEFAULT 0," +
                "category_name TEXT DEFAULT ''," +
                "category_book_count INTEGER DEFAULT 0," +
                "category_open_book_count INTEGER DEFAULT 0," +
                "category_order INTEGER DEFAULT 0," +
                "category_cover_url TEXT DEFAULT ''" +
                ")");

        db.execSQL("CREATE INDEX tbl_category_child_new_id_ci_pi_or" +
                " ON category_child_new(category_child_id,category_channel_id,category_parent_id,category_order)");
    }
}
