/*
 * Opens by path only, so any file it writes reopens with Android's SQLiteDatabase.
 */
package net.sqlcipher.database;

/**
 * A stand-in for SQLCipher's SQLiteDatabase, whose native library is built for Android and does
 * not load on the JVM. It hands the SQL to Android's own SQLiteDatabase: the password is taken,
 * not applied, so the file is not encrypted.
 */
public class SQLiteDatabase {

    /** SQLCipher's cursor factory; the stand-in uses none. */
    public interface CursorFactory {
    }

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static SQLiteDatabase openOrCreateDatabase(String path, String password, CursorFactory factory) {
        return new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(path, null));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void close() {
        db.close();
    }
}
