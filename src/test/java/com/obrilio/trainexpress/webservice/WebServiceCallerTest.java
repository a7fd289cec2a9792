/*
 * Runs WebServiceCaller.requestMobileMx and checks what it prints to System.out. The output is
 * captured in a buffer until a line starting with "result:" has been printed, and the reply after
 * that prefix must equal the two containers of plan YSH-Z150923003.
 */
package com.obrilio.trainexpress.webservice;

import static org.junit.Assert.assertEquals;

import com.obrilio.trainexpress.Screen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The container-service call: its fixed plan's containers, as the stand-in answers, are printed. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceCallerTest {
    @Test
    public void printsTheContainersOfItsPlan() throws Exception {
        standin.StandIn.ensureStarted();
        // System.out is swapped for a buffer and restored in the finally block, even when the wait
        // fails.
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            new WebServiceCaller(RuntimeEnvironment.getApplication()).requestMobileMx();
            // (?s) lets .* cross line breaks, so the wait ends once the printed text contains
            // "result:" and ends with a newline.
            Screen.idleUntil(() -> printed.toString(StandardCharsets.UTF_8).matches("(?s).*result:.*\n"));
        } finally {
            System.setOut(console);
        }
        String result = printed.toString(StandardCharsets.UTF_8);
        // Earlier output is cut off at "result:" and the trailing newline is trimmed before
        // comparing.
        assertEquals("result:{\"success\":\"1\",\"wlfwinfolist\":["
                + "{\"ORGCODE\":\"YSH\",\"JHID\":\"YSH-Z150923003\",\"XH\":\"TBJU3100587\",\"XX\":\"20\",\"FZ\":\"上海南\",\"DZ\":\"成都东\",\"PM\":\"小麦\"},"
                + "{\"ORGCODE\":\"YSH\",\"JHID\":\"YSH-Z150923003\",\"XH\":\"TBJU4200113\",\"XX\":\"40\",\"FZ\":\"上海南\",\"DZ\":\"成都东\",\"PM\":\"小麦\"}]}",
                result.substring(result.indexOf("result:")).trim());
    }
}
