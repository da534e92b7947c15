/*
 * Rebuilds one app's series_channel_name rows with two statements run on a DatabaseConnection.
 */
package com.bravano.vvportal.appdata;

import com.bravano.vvportal.database.access.manager.DatabaseConnection;

public class AppDataUpdater {

    /**
     * Replaces the app's rows of series_channel_name with one row for each of its series and each
     * channel that shows that series.
     */
    public static void update(DatabaseConnection conn, int appId) {
        // Deleting first means a second run does not double the rows; rows of other apps are
        // untouched.
        conn.execSQL("DELETE FROM series_channel_name WHERE target_app_id = ?", new Object[]{appId});
        // appId fills both placeholders, once as the written target_app_id and once as the series
        // filter; a series with three channels gives three rows, and one with none gives none.
        conn.execSQL("INSERT INTO series_channel_name(page_id,target_app_id,name_text)" +
                " SELECT series.series_page_id, ?, channel.channel_name FROM series" +
                " JOIN channel ON channel.channel_series_id = series.series_id" +
                " WHERE series.series_app_id = ?", new Object[]{appId, appId});
    }
}
