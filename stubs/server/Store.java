package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;

/**
 * Part of the replacement backend (see Server): its data, kept in memory as named collections of
 * JSON records (doctors, hospitals, inPatients, sessions, ...), seeded from one data file. Tests
 * read and change the collections through {@link #list(String)}; the server locks the store while
 * it answers a request, so a test that changes it while the app runs should lock it too.
 */
public final class Store {

    private final JSONObject data;
    private final Random random = new Random();
    private int sequence = 100000;

    private Store(JSONObject data) {
        this.data = data;
    }

    static Store load(Path seed) {
        try {
            String text = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
            return new Store(JSON.parseObject(text, Feature.OrderedField));
        } catch (IOException e) {
            throw new IllegalStateException("seed file not found: " + seed.toAbsolutePath(), e);
        }
    }

    /** The named collection, live (created empty when the seed has none). */
    public synchronized JSONArray list(String name) {
        JSONArray list = data.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            data.put(name, list);
        }
        return list;
    }

    /** A named single record (e.g. "appVersion"), live. */
    public synchronized JSONObject object(String name) {
        JSONObject object = data.getJSONObject(name);
        if (object == null) {
            object = new JSONObject(new LinkedHashMap<>());
            data.put(name, object);
        }
        return object;
    }

    /** The first record of the collection whose key equals value, or null. */
    public synchronized JSONObject find(String name, String key, String value) {
        if (value == null) {
            return null;
        }
        for (Object o : list(name)) {
            JSONObject record = (JSONObject) o;
            if (value.equals(record.getString(key))) {
                return record;
            }
        }
        return null;
    }

    /** The records of the collection that match, in stored order. */
    public synchronized List<JSONObject> where(String name, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : list(name)) {
            if (test.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    /** The last SMS code sent to mobile, or null (tests read it to type it in). */
    public synchronized String smsCode(String mobile) {
        JSONObject record = find("smsCodes", "mobile", mobile);
        return record == null ? null : record.getString("code");
    }

    /** The ticket of the user's live session, or null. */
    public synchronized String ticketOf(String userId) {
        for (JSONObject s : where("sessions", r -> userId.equals(r.getString("userId")))) {
            if ("live".equals(s.getString("state"))) {
                return s.getString("ticket");
            }
        }
        return null;
    }

    /** Opens a session for the user; the user's earlier live sessions become "replaced". */
    synchronized JSONObject openSession(String userId) {
        for (JSONObject s : where("sessions", r -> userId.equals(r.getString("userId")))) {
            if ("live".equals(s.getString("state"))) {
                s.put("state", "replaced");
            }
        }
        JSONObject session = record();
        session.put("ticket", newId("TK") + Long.toHexString(random.nextLong()));
        session.put("userId", userId);
        session.put("userLoginInfoId", newId("ULI"));
        session.put("state", "live");
        list("sessions").add(session);
        return session;
    }

    /** Stores a new 6-digit SMS code for mobile and returns it. */
    synchronized String sendCode(String mobile, String purpose) {
        list("smsCodes").removeIf(o -> mobile.equals(((JSONObject) o).getString("mobile")));
        JSONObject record = record();
        record.put("mobile", mobile);
        record.put("purpose", purpose);
        record.put("code", String.format(Locale.ROOT, "%06d", random.nextInt(1000000)));
        list("smsCodes").add(record);
        return record.getString("code");
    }

    /** True when code is the one sent to mobile; a matching code is used up. */
    synchronized boolean useCode(String mobile, String code) {
        JSONObject record = find("smsCodes", "mobile", mobile);
        if (record == null || code == null || !code.equals(record.getString("code"))) {
            return false;
        }
        list("smsCodes").remove(record);
        return true;
    }

    /** A new id with the prefix, unique in this store. */
    synchronized String newId(String prefix) {
        return prefix + (++sequence);
    }

    static JSONObject record() {
        return new JSONObject(new LinkedHashMap<>());
    }

    /** A shallow copy, for replies that add computed fields. */
    static JSONObject copy(JSONObject source) {
        JSONObject copy = record();
        copy.putAll(source);
        return copy;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** A PageHelper-style page: pageNum, pageSize, size, total, pages, list and the flags. */
    static JSONObject page(List<?> all, int pageNum, int pageSize) {
        if (pageSize <= 0) {
            pageSize = 10;
        }
        if (pageNum <= 0) {
            pageNum = 1;
        }
        int total = all.size();
        int pages = (total + pageSize - 1) / pageSize;
        int from = Math.min((pageNum - 1) * pageSize, total);
        int to = Math.min(from + pageSize, total);
        JSONObject page = record();
        page.put("pageNum", pageNum);
        page.put("pageSize", pageSize);
        page.put("size", to - from);
        page.put("total", total);
        page.put("pages", pages);
        page.put("isFirstPage", pageNum == 1);
        page.put("isLastPage", pageNum >= pages);
        page.put("hasPreviousPage", pageNum > 1);
        page.put("hasNextPage", pageNum < pages);
        page.put("prePage", pageNum > 1 ? pageNum - 1 : 0);
        page.put("nextPage", pageNum < pages ? pageNum + 1 : 0);
        page.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, to))));
        return page;
    }

    /** Sorts records by a text field, newest (largest) first. */
    static void newestFirst(List<JSONObject> records, String field) {
        records.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString(field))).reversed());
    }
}
