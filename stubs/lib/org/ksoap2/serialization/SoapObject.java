/*
 * Stand-in for ksoap2's SoapObject (not served by any registry): a named element with an ordered
 * list of properties. Only the members the app calls, plus what the envelope needs to write and
 * read it.
 */
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    final String namespace;
    final String name;
    final List<String> names = new ArrayList<>();
    final List<Object> values = new ArrayList<>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    /** Throws when there is no such property. */
    public Object getProperty(int index) {
        return values.get(index);
    }

    @Override
    public String toString() {
        return name + values;
    }
}
