/* Stand-in: Volley's Response listeners under the obfuscated names the app uses. */
package com.android.volley;

public class n {
    /** Response.ErrorListener */
    public interface a_2 {
        void onErrorResponse(s error);
    }

    /** Response.Listener */
    public interface b_2<T> extends Response.Listener<T> {
    }
}
