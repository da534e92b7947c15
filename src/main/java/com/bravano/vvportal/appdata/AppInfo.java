package com.bravano.vvportal.appdata;

import android.content.Context;

import com.bravano.vvportal.R;

/**
 * The app's settings, read from src/main/res/values.
 */
public class AppInfo {

    public int appType;

    public AppInfo(Context context) {
        appType = context.getResources().getInteger(R.integer.app_type);
    }
}
