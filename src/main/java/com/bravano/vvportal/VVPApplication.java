/*
 * Starts the app: publishes the Application statically, reads its settings, then sets up the
 * shared database manager and opens it once.
 */
package com.bravano.vvportal;

import android.app.Application;

import com.bravano.vvportal.appdata.AppInfo;
import com.bravano.vvportal.database.access.manager.DatabaseHelper;
import com.bravano.vvportal.database.access.manager.DatabaseManager;

public class VVPApplication extends Application {

    public static VVPApplication instance;

    public AppInfo appInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both this and appInfo must be set before the open below, because the version-7 step in
        // DatabaseHelper.onUpgrade reads instance.appInfo.
        instance = this;
        appInfo = new AppInfo(this);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // Opening once creates or upgrades the database at start.
        DatabaseManager.getInstance().openDatabase();
        DatabaseManager.getInstance().closeDatabase();
    }
}
