/*
 * Runs decodess a fixed number of times over its input, keeping each intermediate string and the
 * final result in the static field mingwen, which is also what decodeBase64 returns.
 */
package com.obrilio.trainexpress.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Base64Decrypt {
    static String mingwen = "";
    static int times = 3;

    /**
     * Only the input is checked with isBase64; intermediate strings are decoded unchecked. With
     * times = 3, rounds 0 and 1 decode the whole string and round 2 decodes all but its last 8
     * characters. Input that is empty, the literal "null" or not Base64 skips decoding, and the
     * method returns whatever mingwen already holds.
     */
    public static String decodeBase64(String mingwen) {
        if (!TextUtils.isEmpty(mingwen) && !mingwen.equals("null")) {
            if (isBase64(mingwen)) {
                int decryptTimes = times <= 0 ? 1 : times;
                Base64Decrypt.mingwen = mingwen;
                for (int i = 0; i < decryptTimes; i++) {
                    // the last round drops an 8-character suffix before decoding
                    if (i == (decryptTimes - 1)) {
                        // The string here must have at least 8 characters, or substring throws
                        // StringIndexOutOfBoundsException.
                        Base64Decrypt.mingwen = decodess(Base64Decrypt.mingwen.substring(0, (Base64Decrypt.mingwen.length() - 8)));
                    } else {
                        Base64Decrypt.mingwen = decodess(Base64Decrypt.mingwen);
                    }
                }
            }
        }
        return Base64Decrypt.mingwen;
    }

    public static String decodess(String mingwen) {
        // new String without a charset turns the bytes into text with the platform default
        // charset.
        return new String(Base64.decode(mingwen, Base64.DEFAULT));
    }

    private static boolean isBase64(String str) {
        // Requires whole 4-character groups, and only the last group may end in one or two = pads.
        Pattern pattern = Pattern.compile("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$");
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
