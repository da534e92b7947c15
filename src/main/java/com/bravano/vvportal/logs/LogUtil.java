/*
 * Logs throwables at error level under the tag VVPortal, which tests filter on.
 */
package com.bravano.vvportal.logs;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "VVPortal";

    public static void logError(Throwable error) {
        Log.e(TAG, "error", error);
    }
}
