/*
 * Checks that Base64Decrypt.decodeBase64 undoes the encoding built by encode(): the payload is
 * Base64-encoded, 8 characters are appended, and the result is encoded twice more.
 */
package com.obrilio.trainexpress.utils;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reply encoding of the tracking queries: Base64 three times, 8 extra characters before the outer two layers. */
@RunWith(RobolectricTestRunner.class)
public class Base64DecryptTest {
    private static String encode(String payload) {
        Base64.Encoder b64 = Base64.getEncoder();
        String inner = b64.encodeToString(payload.getBytes(StandardCharsets.UTF_8));
        // inner plus the 8 characters is encoded twice; decoding must remove both outer layers,
        // drop those 8 characters and decode inner.
        return b64.encodeToString(b64.encodeToString((inner + "Qx7+k2Zp").getBytes(StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void decodesThreeLayersAndDropsThePadding() {
        String payload = "[{\"eventStation\":\"丰台\",\"eventDate\":\"2026-12-01 08:30\"}]";
        assertEquals(payload, Base64Decrypt.decodeBase64(encode(payload)));
    }
}
