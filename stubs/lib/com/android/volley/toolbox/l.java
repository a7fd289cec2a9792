/* Stand-in: Volley's Volley under the obfuscated name the app uses; hands on to it. */
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.m;

public class l {
    /** newRequestQueue */
    public static m a(Context context) {
        return new m(Volley.newRequestQueue(context));
    }
}
