/*
 * Mutable holder of a name, a value and an optional extra object, all in public fields; the
 * two-argument constructor leaves extra null.
 */
package com.landatro.doctormrb.untils;

public class NamedValue {
    public String name;
    public Object value;
    public Object extra;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public NamedValue(String name, Object value, Object extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }
}
