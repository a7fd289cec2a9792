/*
 * Stand-in for ksoap2's SoapObject (not served by any registry), under the obfuscated name the app
 * uses: a named element with an ordered list of properties. Only the members the app calls, plus
 * what the envelope needs to write and read it.
 */
package org.a.a;

import java.util.ArrayList;
import java.util.List;

public class h {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public h(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    /** addProperty */
    public h b(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** getProperty(int); throws when there is no such property */
    public Object a_(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
