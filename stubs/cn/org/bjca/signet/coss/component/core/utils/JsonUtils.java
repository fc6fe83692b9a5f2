package cn.org.bjca.signet.coss.component.core.utils;

import com.google.gson.Gson;

/**
 * Part of the stand-in for the BJCA signet SDK: JSON to object, with Gson.
 */
public final class JsonUtils {
    public static <T> T fromJson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
