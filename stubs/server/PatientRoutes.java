package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Part of the replacement backend (see Server): departments and ward ranges, in-hospital patients
 * and favourites, out-hospital patients and the doctor's attention groups.
 */
final class PatientRoutes {

    private PatientRoutes() {
    }

    static void register(Server server) {
        server.on("/mrbf/patient/getuserdeptsmd5token", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject dept : r.store.where("depts", d -> r.s("hospitalNo").equals(d.getString("hospitalNo"))
                    && r.s("emrUserId").equals(d.getString("emrUserId")))) {
                JSONObject copy = Store.copy(dept);
                copy.put("patientCount", String.valueOf(inPatients(r, dept.getString("deptCode"), "", "").size()));
                out.add(copy);
            }
            return out;
        });
        server.on("/mrbf/patient/getwardrangelist", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject ward : r.store.where("wards", w -> r.s("hospitalNo").equals(w.getString("hospitalNo"))
                    && r.s("deptCode").equals(w.getString("deptCode")))) {
                JSONObject copy = Store.copy(ward);
                copy.put("patientCount", String.valueOf(inPatients(r, ward.getString("deptCode"),
                        ward.getString("rangeType"), ward.getString("groupMember")).size()));
                out.add(copy);
            }
            return out;
        });
        server.on("/mrbf/patient/getpatientcardlisttoken", r -> Store.page(
                withFavourites(r, inPatients(r, r.s("deptCode"), r.s("rangType"), r.s("groupMember"))),
                r.i("pageNum", 1), r.i("pageSize", 10)));
        server.on("/mrbf/patient/getsearchforpatientstoken", r -> {
            String text = r.s("searchContent");
            List<JSONObject> found = r.store.where("inPatients", p -> r.s("hospitalNo").equals(p.getString("hospitalNo"))
                    && (text.isEmpty() || p.getString("name").contains(text) || text.equals(p.getString("inpNo"))
                    || text.equals(p.getString("bedLabel"))));
            return Store.page(found, r.i("pageNum", 1), r.i("pageSize", 10));
        });

        server.on("/doctoruser/favorite/queryfavoritelist", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject fav : favourites(r)) {
                JSONObject patient = r.store.find("inPatients", "patientId", fav.getString("patientId"));
                JSONObject copy = Store.copy(patient != null ? patient : fav.getJSONObject("patient"));
                copy.put("isFavorite", "1");
                out.add(copy);
            }
            return Store.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        server.on("/doctoruser/favorite/addfavorite", r -> {
            String patientId = r.need("patientId");
            if (!favourite(r, patientId, r.s("visitId")).isEmpty()) {
                throw ApiError.fail("该患者已收藏");
            }
            JSONObject fav = Store.record();
            fav.put("favoriteId", r.store.newId("FAV"));
            fav.put("emrUserId", r.s("emrUserId"));
            fav.put("hospitalNo", r.s("hospitalNo"));
            fav.put("patientId", patientId);
            fav.put("visitId", r.s("visitId"));
            String result = r.s("result");
            fav.put("patient", result.startsWith("{") ? JSONObject.parseObject(result) : Store.copy(r.params));
            r.store.list("favorites").add(fav);
            return fav.getString("favoriteId");
        });
        server.on("/doctoruser/favorite/cancelfavorite", r -> {
            List<JSONObject> favs = favourite(r, r.need("patientId"), r.s("visitId"));
            if (favs.isEmpty()) {
                throw ApiError.fail("该患者未收藏");
            }
            r.store.list("favorites").removeAll(favs);
            return "";
        });

        server.on("/hpbf/api/patient/getallhosppatientinfo", PatientRoutes::outPatients);
        server.on("/doctoruser/api/group/getattentiongroups", r -> groups(r, null));
        server.on("/doctoruser/api/group/getattentiongroupsbypid", r -> groups(r, r.s("pid")));
        server.on("/doctoruser/api/group/addoreditgroup", PatientRoutes::saveGroup);
        server.on("/doctoruser/api/group/addgrouppatient", r -> {
            String userId = r.userId("userId");
            JSONObject patient = r.store.find("outPatients", "patientId", r.need("patientId"));
            if (patient == null) {
                throw ApiError.fail("患者不存在");
            }
            JSONObject attention = attention(r, userId, patient.getString("pid"), true);
            for (Object id : r.array("groupids")) {
                addGroup(attention, String.valueOf(id));
            }
            return patient.getString("pid");
        });
        server.on("/doctoruser/api/group/cancelattentionpatient", r -> {
            JSONObject attention = attention(r, r.userId("userId"), r.need("pid"), false);
            if (attention == null) {
                throw ApiError.fail("未关注该患者");
            }
            r.store.list("attentions").remove(attention);
            return "";
        });
        server.on("/doctoruser/api/group/regroupinfo", r -> {
            JSONObject attention = attention(r, r.userId("userId"), r.need("pid"), true);
            for (Object o : r.array("operateGroups")) {
                JSONObject op = (JSONObject) o;
                if ("3".equals(op.getString("operateType"))) {
                    attention.getJSONArray("groupids").remove(op.getString("groupId"));
                } else {
                    addGroup(attention, op.getString("groupId"));
                }
            }
            return "";
        });
    }

    /** rangType "2" keeps the ward groupMember names, "3" the doctors it lists; others the whole dept. */
    static List<JSONObject> inPatients(Req r, String deptCode, String rangType, String groupMember) {
        List<String> members = Arrays.asList(groupMember == null ? new String[0] : groupMember.split(","));
        return r.store.where("inPatients", p -> r.s("hospitalNo").equals(p.getString("hospitalNo"))
                && deptCode.equals(p.getString("deptCode"))
                && ("2".equals(rangType) ? members.contains(p.getString("wardCode"))
                : !"3".equals(rangType) || members.contains(p.getString("requestDoctorId"))
                || members.contains(p.getString("parentDoctorId")) || members.contains(p.getString("superDoctorId"))));
    }

    private static List<JSONObject> withFavourites(Req r, List<JSONObject> patients) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : patients) {
            JSONObject copy = Store.copy(p);
            copy.put("isFavorite", favourite(r, p.getString("patientId"), p.getString("visitId")).isEmpty() ? "0" : "1");
            out.add(copy);
        }
        return out;
    }

    private static List<JSONObject> favourites(Req r) {
        return r.store.where("favorites", f -> r.s("emrUserId").equals(f.getString("emrUserId"))
                && (r.s("hospitalNo").isEmpty() || r.s("hospitalNo").equals(f.getString("hospitalNo"))));
    }

    private static List<JSONObject> favourite(Req r, String patientId, String visitId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : favourites(r)) {
            if (patientId.equals(f.getString("patientId"))
                    && (visitId == null || visitId.isEmpty() || visitId.equals(f.getString("visitId")))) {
                out.add(f);
            }
        }
        return out;
    }

    /** Filters by hospital, text, visit type, visit dates and group; pages by currentPage. */
    private static Object outPatients(Req r) {
        String userId = r.userId("userId");
        String text = r.s("content");
        String type = r.s("visitType");
        String from = day(r.s("visitStartDate"));
        String to = day(r.s("visitEndDate"));
        String groupId = r.s("groupId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : r.store.where("outPatients", p -> r.s("hospitalNo").equals(p.getString("hosptalNo")))) {
            JSONObject visit = p.getJSONObject("lastVisit");
            String day = visit == null ? "" : day(String.valueOf(visit.getString("startDateTime")));
            JSONObject attention = attention(r, userId, p.getString("pid"), false);
            if ((!text.isEmpty() && !p.getString("name").contains(text) && !text.equals(p.getString("idNo")))
                    || (!type.isEmpty() && (visit == null || !type.equals(visit.getString("visitType"))))
                    || (!from.isEmpty() && day.compareTo(from) < 0)
                    || (!to.isEmpty() && day.compareTo(to) > 0)
                    || (!groupId.isEmpty() && (attention == null || !attention.getJSONArray("groupids").contains(groupId)))) {
                continue;
            }
            JSONObject copy = Store.copy(p);
            copy.put("attentionFlag", attention == null ? "0" : "1");
            out.add(copy);
        }
        JSONObject page = Store.page(out, r.i("currentPage", 1), r.i("pageSize", 10));
        JSONObject result = Store.record();
        result.put("pageCount", page.getIntValue("pages"));
        result.put("currentPage", String.valueOf(page.get("pageNum")));
        result.put("totalCount", String.valueOf(out.size()));
        result.put("content", page.get("list"));
        return result;
    }

    /** A date as yyyyMMdd, the form the app's date pickers and range tags send. */
    private static String day(String date) {
        String digits = date.replace("-", "");
        return digits.length() > 8 ? digits.substring(0, 8) : digits;
    }

    /** The user's groups whose name holds groupName; memberFlag tells the pid's membership ("0" without one). */
    private static Object groups(Req r, String pid) {
        String userId = r.userId("userId");
        String name = r.s("groupName");
        List<JSONObject> out = new ArrayList<>();
        JSONObject attention = pid == null ? null : attention(r, userId, pid, false);
        for (JSONObject g : r.store.where("attentionGroups", g -> userId.equals(g.getString("userId"))
                && g.getString("groupName").contains(name))) {
            JSONObject copy = Store.copy(g);
            String id = g.getString("groupid");
            copy.put("patientCount", patientCount(r, userId, id));
            copy.put("memberFlag", attention != null && attention.getJSONArray("groupids").contains(id) ? "1" : "0");
            out.add(copy);
        }
        return out;
    }

    private static Object saveGroup(Req r) {
        String userId = r.userId("userId");
        String name = r.need("groupName");
        String id = r.s("groupid");
        if (!r.store.where("attentionGroups", g -> userId.equals(g.getString("userId"))
                && name.equals(g.getString("groupName")) && !g.getString("groupid").equals(id)).isEmpty()) {
            throw ApiError.fail("分组名称已存在");
        }
        JSONObject group = id.isEmpty() ? null : r.store.find("attentionGroups", "groupid", id);
        if (group == null) {
            group = Store.record();
            group.put("groupid", r.store.newId("G"));
            group.put("userId", userId);
            group.put("createDateTime", Store.now());
            group.put("isDefault", "0");
            r.store.list("attentionGroups").add(group);
        }
        group.put("groupName", name);
        group.put("groupOrder", r.s("groupOrder"));
        group.put("describeTxt", r.s("describeTxt"));
        group.put("uiColor", r.s("uiColor"));
        JSONObject out = Store.copy(group);
        out.put("patientCount", patientCount(r, userId, group.getString("groupid")));
        out.put("memberFlag", "0");
        return out;
    }

    /** The number of the user's patients in the group, counted on each read. */
    private static String patientCount(Req r, String userId, String groupId) {
        return String.valueOf(r.store.where("attentions", a -> userId.equals(a.getString("userId"))
                && a.getJSONArray("groupids").contains(groupId)).size());
    }

    private static JSONObject attention(Req r, String userId, String pid, boolean create) {
        for (JSONObject a : r.store.where("attentions", a -> userId.equals(a.getString("userId")) && pid.equals(a.getString("pid")))) {
            return a;
        }
        if (!create) {
            return null;
        }
        JSONObject attention = Store.record();
        attention.put("userId", userId);
        attention.put("pid", pid);
        attention.put("groupids", new JSONArray());
        r.store.list("attentions").add(attention);
        return attention;
    }

    private static void addGroup(JSONObject attention, String groupId) {
        JSONArray ids = attention.getJSONArray("groupids");
        if (!ids.contains(groupId)) {
            ids.add(groupId);
        }
    }
}
