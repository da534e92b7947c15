/*
 * Static predicates that test the application's global app-type number, read from
 * VVPApplication.instance.appInfo.appType on each call, so the instance and its appInfo must be
 * set before any check runs.
 */
package com.bravano.vvportal.mode;

import com.bravano.vvportal.VVPApplication;

public class AppModeChecks {

    public static boolean isModeOne() {
        return VVPApplication.instance.appInfo.appType == 1;
    }

    public static boolean isModeTwo() {
        return VVPApplication.instance.appInfo.appType == 2;
    }

    /**
     * Unlike the other checks, this tests the value the caller passes in, not the stored app type.
     */
    public static boolean isModeThree(int mode) {
        return mode == 3;
    }

    /**
     * Reads appType once, so both comparisons see the same value.
     */
    public static boolean isModeThreeOrFive() {
        int mode = VVPApplication.instance.appInfo.appType;
        return mode == 3 || mode == 5;
    }

    public static boolean isModeFour() {
        return VVPApplication.instance.appInfo.appType == 4;
    }

    public static boolean isModeFive() {
        return VVPApplication.instance.appInfo.appType == 5;
    }

    /**
     * Compares the argument with one fixed literal and does not read appType.
     */
    public static boolean isSpecialCode(int code) {
        return code == 1486454974;
    }

    public static boolean isModeNine() {
        return VVPApplication.instance.appInfo.appType == 9;
    }

    public static boolean isModeOneOrFour() {
        return VVPApplication.instance.appInfo.appType == 1 ||
                VVPApplication.instance.appInfo.appType == 4;
    }
}
