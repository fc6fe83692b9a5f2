/*
 * One shared map from string keys to objects. Both access methods are synchronized on the
 * instance, so a value put on one thread is seen by a read on another. Nothing is ever removed: a
 * value stays reachable until another put under the same key replaces it.
 */
package com.landatro.doctormrb.untils.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache that hands an object from one screen to the next (a tapped order from a
 * list to its chat or history screen).
 */
public final class ObjectCache {

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<String, Object> objects = new HashMap<>();

    public static ObjectCache get() {
        return INSTANCE;
    }

    public synchronized void putObject(String key, Object value) {
        objects.put(key, value);
    }

    /** Returns null when nothing of that type is stored under the key. */
    public synchronized <T> T getObject(String key, Class<T> type) {
        Object value = objects.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
