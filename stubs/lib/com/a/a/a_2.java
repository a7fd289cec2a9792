/* Stand-in: fastjson's JSON under the obfuscated name the app uses; hands the call on to com.alibaba.fastjson.JSON. */
package com.a.a;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class a_2 {
    /** parseArray */
    public static <T> List<T> a(String text, Class<T> type) {
        return JSON.parseArray(text, type);
    }
}
