/* Stand-in: Volley's VolleyError under the obfuscated name the app uses. */
package com.android.volley;

public class s extends VolleyError {
    public s(VolleyError cause) {
        super(cause);
    }
}
