/* Stand-in: Volley's DefaultRetryPolicy under the obfuscated name the app uses. */
package com.android.volley;

public class d extends DefaultRetryPolicy {
    public d(int timeoutMs, int maxRetries, float backoffMultiplier) {
        super(timeoutMs, maxRetries, backoffMultiplier);
    }
}
