/*
 * Checks that the SQLCipher path builds the channel table and index with the same SQL that the
 * app's plain file got from onCreate. Android's SQLiteDatabase can reopen that file without a
 * password only because net.sqlcipher here writes it unencrypted.
 */
package com.bravano.vvportal.database.migration;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import com.bravano.vvportal.TestDatabases;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelMigrationTest {

    /**
     * Compares the stored CREATE text, so a differing type, a different default or even different
     * spacing fails the test.
     */
    private static final String CHANNEL_SCHEMA = "SELECT type, name, sql FROM sqlite_master WHERE tbl_name = 'channel' ORDER BY name";

    @Test
    public void encryptedSchemaMatchesThePlainOne() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("encrypted.db");
        net.sqlcipher.database.SQLiteDatabase encrypted =
                net.sqlcipher.database.SQLiteDatabase.openOrCreateDatabase(file.getPath(), "secret", null);
        ChannelMigration.createChannelSchemaEncrypted(encrypted);
        encrypted.close();

        SQLiteDatabase plain = TestDatabases.openAppDatabase();
        SQLiteDatabase reopened = SQLiteDatabase.openOrCreateDatabase(file, null);
        assertEquals(TestDatabases.rows(plain, CHANNEL_SCHEMA), TestDatabases.rows(reopened, CHANNEL_SCHEMA));
        plain.close();
        reopened.close();
    }
}
