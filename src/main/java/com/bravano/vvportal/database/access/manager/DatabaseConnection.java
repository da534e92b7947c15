/*
 * Wraps an open SQLiteDatabase and exposes only execSQL with bound arguments; the package-private
 * constructor keeps creation inside this package, where DatabaseManager makes it.
 */
package com.bravano.vvportal.database.access.manager;

import android.database.sqlite.SQLiteDatabase;

/**
 * The open database that DatabaseManager hands to its users.
 */
public class DatabaseConnection {

    private final SQLiteDatabase db;

    DatabaseConnection(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }
}
