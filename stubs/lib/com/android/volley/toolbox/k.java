/* Stand-in: Volley's StringRequest under the obfuscated name the app uses; hands on to it. */
package com.android.volley.toolbox;

import com.android.volley.n;
import com.android.volley.s;

public class k extends StringRequest {
    public k(int method, String url, n.b_2<String> listener, final n.a_2 errorListener) {
        super(method, url, listener, error -> errorListener.onErrorResponse(new s(error)));
    }
}
