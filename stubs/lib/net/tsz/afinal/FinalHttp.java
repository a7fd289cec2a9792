/*
 * Stand-in for afinal's FinalHttp (afinal is not served by any registry): HTTP with HttpURLConnection
 * on a thread of its own; the callbacks run on the main thread, onLoading before onSuccess.
 */
package net.tsz.afinal;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

public class FinalHttp {
    private final Handler main = new Handler(Looper.getMainLooper());

    /** Posts the form and hands the reply, read as UTF-8, to the callback. */
    public void post(final String url, final AjaxParams params, final AjaxCallBack<String> callBack) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write((params == null ? "" : params.toString()).getBytes(StandardCharsets.UTF_8));
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(connection, body, callBack);
                String text = body.toString("UTF-8");
                main.post(() -> callBack.onSuccess(text));
            } catch (IOException e) {
                main.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }
        }).start();
    }

    /** Fetches url into the file at target. */
    public Object download(final String url, final String target, final AjaxCallBack<File> callBack) {
        new Thread(() -> {
            File file = new File(target);
            try (OutputStream out = new FileOutputStream(file)) {
                copy((HttpURLConnection) new URL(url).openConnection(), out, callBack);
                main.post(() -> callBack.onSuccess(file));
            } catch (IOException e) {
                main.post(() -> callBack.onFailure(e, 0, e.getMessage()));
            }
        }).start();
        // Always null here; afinal returns an HttpHandler through which the download can be
        // stopped.
        return null;
    }

    private void copy(HttpURLConnection connection, OutputStream out, AjaxCallBack<?> callBack) throws IOException {
        int status = connection.getResponseCode();
        // Only status 200 counts as success here, where afinal accepts any status below 300.
        if (status != 200) {
            throw new IOException("HTTP status " + status);
        }
        long length = connection.getContentLengthLong();
        long done = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = connection.getInputStream()) {
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
            }
        }
        final long count = length > 0 ? length : done;
        final long current = done;
        // onLoading runs once, after the whole body has been read, where afinal reports progress
        // as the body arrives.
        main.post(() -> callBack.onLoading(count, current));
    }
}
