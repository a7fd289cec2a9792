/*
 * Stand-in for ksoap2's HttpTransportSE (not served by any registry), under the obfuscated name the
 * app uses: POSTs the envelope with HttpURLConnection and reads the reply into it. An HTTP error or a
 * SOAP fault becomes an IOException.
 */
package org.a.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.a.a.j;

public class a_2 {
    private final String url;
    private final int timeout;

    public a_2(String url) {
        this(url, 20000);
    }

    public a_2(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    /** call */
    public void a(String soapAction, j envelope) throws IOException {
        byte[] request = envelope.write().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction == null ? "" : soapAction);
            connection.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request);
            }
            int status = connection.getResponseCode();
            InputStream in = status == 200 ? connection.getInputStream() : connection.getErrorStream();
            if (status != 200 && (status != 500 || in == null)) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            try (InputStream body = in) {
                envelope.parse(body);
            }
            if (status != 200) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
        } finally {
            connection.disconnect();
        }
    }
}
