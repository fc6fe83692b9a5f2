package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Part of the replacement backend (see Server): one request, its parameters (bizContent, or the
 * query and top-level keys of the token and flat forms) and the doctor of its session.
 */
public final class Req {

    final Store store;
    final String path;
    final String version;
    final JSONObject params;
    final boolean signed;
    final String ticket;
    final String token;
    /** The doctor behind a live ticket, or null. */
    JSONObject user;

    Req(Store store, String path, String version, JSONObject params, boolean signed, String ticket,
        String token) {
        this.store = store;
        this.path = path;
        this.version = version;
        this.params = params;
        this.signed = signed;
        this.ticket = ticket;
        this.token = token;
    }

    /** The parameter as text, "" when absent. */
    String s(String key) {
        Object value = params.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /** The first of the keys that is present and not empty, else "". */
    String any(String... keys) {
        for (String key : keys) {
            String value = s(key);
            if (!value.isEmpty()) {
                return value;
            }
        }
        return "";
    }

    /** The parameter as a number (sent as a number or a numeric string), else def. */
    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    JSONArray array(String key) {
        Object value = params.get(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String && ((String) value).trim().startsWith("[")) {
            return JSONArray.parseArray((String) value);
        }
        return new JSONArray();
    }

    /** The parameter that must be there; its absence is an error the app shows. */
    String need(String key) {
        String value = s(key);
        if (value.isEmpty()) {
            throw ApiError.fail("缺少参数 " + key);
        }
        return value;
    }

    /** The session's user id, or the given parameter when the call names a user. */
    String userId(String... keys) {
        String id = any(keys);
        if (id.isEmpty() && user != null) {
            id = user.getString("userId");
        }
        return id;
    }
}
