/* Stand-in: Volley's RequestQueue under the obfuscated name the app uses; hands each call on to it. */
package com.android.volley;

public class m {
    private final RequestQueue queue;

    public m(RequestQueue queue) {
        this.queue = queue;
    }

    /** add */
    public <T> Request<T> a(Request<T> request) {
        return queue.add(request);
    }
}
