/*
 * Stand-in: Gson's TypeToken under the obfuscated name the app uses. It reads its own type argument,
 * since newer Gson refuses indirect subclasses of TypeToken.
 */
package com.b.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** getType */
    public Type b() {
        return type;
    }
}
