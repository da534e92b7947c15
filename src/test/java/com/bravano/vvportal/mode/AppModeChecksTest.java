/*
 * Pins each mode check to the appType values it accepts, trying types 1 to 5 and 9, and checks
 * isSpecialCode on one accepted and one rejected value.
 */
package com.bravano.vvportal.mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravano.vvportal.VVPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppModeChecksTest {

    @Test
    public void checksAnswerFromTheAppType() {
        for (int type : new int[]{1, 2, 3, 4, 5, 9}) {
            // Changing the shared field alone changes the answers, so the checks read appType at
            // each call.
            VVPApplication.instance.appInfo.appType = type;
            assertEquals(type == 1, AppModeChecks.isModeOne());
            assertEquals(type == 2, AppModeChecks.isModeTwo());
            assertEquals(type == 3 || type == 5, AppModeChecks.isModeThreeOrFive());
            assertEquals(type == 4, AppModeChecks.isModeFour());
            assertEquals(type == 5, AppModeChecks.isModeFive());
            assertEquals(type == 9, AppModeChecks.isModeNine());
            assertEquals(type == 1 || type == 4, AppModeChecks.isModeOneOrFour());
            // isModeThree takes the type as an argument; 5 passes isModeThreeOrFive and isModeFive
            // but not isModeThree.
            assertEquals(type == 3, AppModeChecks.isModeThree(type));
        }
        assertTrue(AppModeChecks.isSpecialCode(1486454974));
        assertFalse(AppModeChecks.isSpecialCode(1));
    }
}
