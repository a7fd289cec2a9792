/* Stand-in: Gson under the obfuscated name the app uses; hands each call on to com.google.gson.Gson. */
package com.b.a;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class f {
    private final Gson gson = new Gson();

    /** toJson */
    public String a(Object src) {
        return gson.toJson(src);
    }

    /** fromJson */
    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /** fromJson */
    public <T> T a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
