/*
 * Holds a string key with an untyped value and an optional extra object; the two-argument
 * constructor leaves extra null.
 */
package app.model;

/**
 * 辅助工具 键值对
 */
public class KeyValue {
    public Object value;
    public String key;
    public Object extra;

    public KeyValue(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public KeyValue(String key, Object value, Object extra) {
        this.key = key;
        this.value = value;
        this.extra = extra;
    }
}
