/*
 * Copies four values from the app's resources into public fields once, at construction; code reads
 * the fields later, and tests overwrite them in place to change what that code sees.
 */
package com.bravano.vvportal.appdata;

import android.content.Context;

import com.bravano.vvportal.R;

/**
 * The app's settings, read from src/main/res/values.
 */
public class AppInfo {

    public int appType;
    public int company;
    public String companyIdentifier;
    public String appIdentifier;

    public AppInfo(Context context) {
        appType = context.getResources().getInteger(R.integer.app_type);
        company = context.getResources().getInteger(R.integer.company);
        companyIdentifier = context.getString(R.string.company_identifier);
        appIdentifier = context.getString(R.string.app_identifier);
    }
}
