/*
 * Reference-counts one writable connection behind a process-wide singleton. initializeInstance
 * must run first, because getInstance returns null until then, and each openDatabase needs one
 * matching closeDatabase.
 */
package com.bravano.vvportal.database.access.manager;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Shares one open database among its users: the first open opens it, the last close closes it.
 */
public class DatabaseManager {

    private static DatabaseManager instance;

    private final SQLiteOpenHelper helper;
    private int openCount;
    private DatabaseConnection connection;

    private DatabaseManager(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        instance = new DatabaseManager(helper);
    }

    public static synchronized DatabaseManager getInstance() {
        return instance;
    }

    public synchronized DatabaseConnection openDatabase() {
        if (openCount == 0) {
            connection = new DatabaseConnection(helper.getWritableDatabase());
        }
        openCount++;
        return connection;
    }

    public synchronized void closeDatabase() {
        // Open, open, close leaves the count at 1 and the file open; the next close reaches 0 and
        // closes it, and a later open gets a new connection.
        if (--openCount == 0) {
            helper.close();
        }
    }
}
