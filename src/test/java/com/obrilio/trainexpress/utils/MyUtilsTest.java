/*
 * Checks MyUtils' phone and ID validators, which accept more than Constant's: "010-12345678"
 * passes here, as does a 15-character ID ending in a lower-case x.
 */
package com.obrilio.trainexpress.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone and ID checks of the complaint and claim forms. */
public class MyUtilsTest {
    @Test
    public void mobileOrFixedLine() {
        assertTrue(MyUtils.checkMobileNumber("13912345678"));
        assertTrue(MyUtils.checkMobileNumber("010-12345678"));
        assertTrue(MyUtils.checkMobileNumber("0755-1234567"));
        assertFalse(MyUtils.checkMobileNumber("15412345678"));
        assertFalse(MyUtils.checkMobileNumber("12345"));
        // A null number is refused rather than thrown on.
        assertFalse(MyUtils.checkMobileNumber(null));
    }

    @Test
    public void idCardOfFifteenOrEighteen() {
        assertTrue(MyUtils.checkCarId("110105194912310021"));
        assertTrue(MyUtils.checkCarId("11010519491231x"));
        assertFalse(MyUtils.checkCarId("1101051949123"));
        // 19 characters are refused even though the first 18 would pass.
        assertFalse(MyUtils.checkCarId("11010519491231002XX"));
    }
}
