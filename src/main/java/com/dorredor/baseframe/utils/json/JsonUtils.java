/*
 * Converts objects to and from JSON through one shared Gson instance, which Gson allows to be
 * reused across threads.
 */
package com.dorredor.baseframe.utils.json;

import com.google.gson.Gson;

/**
 * JSON conversion with Gson.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
