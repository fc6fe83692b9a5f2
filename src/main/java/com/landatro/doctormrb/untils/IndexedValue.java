/*
 * Mutable pair of an int index and any object value, with public fields and no checks.
 */
package com.landatro.doctormrb.untils;

public class IndexedValue {
    public int index;
    public Object value;

    public IndexedValue(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
