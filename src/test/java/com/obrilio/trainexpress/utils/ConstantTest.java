/*
 * Checks the validators of Constant by accepted and refused examples: waybill number, phone, ID
 * card, account and weighted character count.
 */
package com.obrilio.trainexpress.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The form validators that decide what the screens send. */
public class ConstantTest {
    @Test
    public void waybillNumberIsEighteenDigits() {
        // Exactly 18 digits: 17 digits or a trailing letter are refused.
        assertTrue(Constant.isYdh("123456789012345678"));
        assertFalse(Constant.isYdh("12345678901234567"));
        assertFalse(Constant.isYdh("12345678901234567X"));
    }

    @Test
    public void mobileAndFixedLineNumbers() {
        // Mobile numbers need 11 digits; prefix 138 or 177 passes, 148 does not.
        assertTrue(Constant.isTel("13812345678"));
        assertTrue(Constant.isTel("17712345678"));
        assertFalse(Constant.isTel("14812345678"));
        assertFalse(Constant.isTel("1381234567"));
        // Fixed lines need a dash after the area code; an extension may follow, and a number
        // starting with 1 after 010- is refused.
        assertTrue(Constant.isGH("010-23456789"));
        assertTrue(Constant.isGH("0755-2345678-12"));
        assertFalse(Constant.isGH("010-12345678"));
        assertFalse(Constant.isGH("01023456789"));
    }

    @Test
    public void idCardAndAccount() {
        // Only an upper-case X is accepted as the last character, and 15 digits are refused.
        assertTrue(Constant.isId("11010519491231002X"));
        assertFalse(Constant.isId("11010519491231002x"));
        assertFalse(Constant.isId("110105194912310"));
        // Letters and digits only; a dash or 31 characters are refused.
        assertTrue(Constant.isZZSZH("Ab12"));
        assertFalse(Constant.isZZSZH("Ab-12"));
        assertFalse(Constant.isZZSZH("1234567890123456789012345678901"));
    }

    @Test
    public void hanziCountTwice() {
        // A Chinese character counts twice: "ab汉" gives 1 + 1 + 2 = 4.
        assertEquals(4, Constant.getWordCountRegex("ab汉"));
        assertEquals(2, Constant.getWordCountRegex("ab"));
    }
}
