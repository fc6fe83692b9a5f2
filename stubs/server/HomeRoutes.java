package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the replacement backend (see Server): the home screen (ads, services, notes, critical
 * values, version), the token, push messages, and the checks the service launcher makes before it
 * opens a service (accounts, CA, face check, departments).
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(Server server) {
        server.open("/appinfo/getcurrversion", r -> r.store.object("appVersion"));
        server.open("/appinfo/pageconf/getstaticpagelist", r -> r.store.list("pageConfs"));
        server.open("/token", HomeRoutes::token);
        server.on("/appinfo/getAds", r -> {
            List<JSONObject> ads = r.store.where("ads", a -> r.s("hospitalNo").equals(a.getString("hospitalNo"))
                    && (r.s("locationCode").isEmpty() || r.s("locationCode").equals(a.getString("locationCode")))
                    && (r.s("appUserType").isEmpty() || r.s("appUserType").equals(a.getString("appUserType"))));
            ads.sort(Comparator.comparingInt(a -> a.getIntValue("displayOrder")));
            return ads;
        });
        server.on("/appinfo/pubservice/queryindexpubservicelist", r -> {
            List<JSONObject> services = r.store.where("services", s -> r.s("hospitalNo").equals(s.getString("hospitalNo"))
                    && (!s.containsKey("userTypes") || s.getJSONArray("userTypes").contains(r.s("userType"))));
            services.sort(Comparator.comparingInt(s -> s.getIntValue("sort")));
            return services;
        });
        server.on("/appinfo/getNotes", r -> r.store.where("notes", n -> r.s("hospitalNo").equals(n.getString("hospitalNo"))));
        server.on("/appinfo/checkappservice", r -> {
            JSONArray out = new JSONArray();
            for (Object code : r.array("serviceCodeList")) {
                boolean exists = !r.store.where("services", s -> r.s("hospitalNo").equals(s.getString("hospitalNo"))
                        && code.equals(s.getString("serviceCode")) && "1".equals(s.getString("status"))).isEmpty();
                JSONObject config = Store.record();
                config.put("exist", String.valueOf(exists));
                config.put("serviceCode", code);
                out.add(config);
            }
            return out;
        });
        server.on("/proc/announce/noticeAnnounce", r -> r.store.where("criticals", c ->
                r.s("hospitalNo").equals(c.getString("hospitalNo"))
                        && (c.getString("doctorId") == null || c.getString("doctorId").equals(r.s("emrUserId")))));
        server.on("/doctoruser/discussion/getrongcloudtoken", HomeRoutes::rongToken);

        server.on("/push/message/querybypage", r -> {
            String userId = r.userId("userId");
            List<JSONObject> messages = r.store.where("pushMessages", m -> userId.equals(m.getString("userId")));
            Store.newestFirst(messages, "messageTime");
            return Store.page(messages, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        server.on("/push/message/updateall", r -> {
            String userId = r.userId("userId");
            for (JSONObject m : r.store.where("pushMessages", m -> userId.equals(m.getString("userId")))) {
                m.put("isRead", "1");
            }
            return true;
        });
        server.on("/push/message/update", r -> {
            JSONObject message = r.store.find("pushMessages", "messageId", r.need("messageId"));
            if (message == null) {
                throw ApiError.fail("消息不存在");
            }
            message.put("isRead", "1");
            return true;
        });
        server.on("/push/message/deletemore", r -> {
            List<String> ids = new ArrayList<>();
            JSONArray array = r.array("ids");
            if (array.isEmpty()) {
                for (String id : r.s("ids").split(",")) {
                    ids.add(id.trim());
                }
            } else {
                for (Object id : array) {
                    ids.add(String.valueOf(id));
                }
            }
            return r.store.list("pushMessages").removeIf(m -> ids.contains(((JSONObject) m).getString("messageId")));
        });

        server.on("/furthconsultjxzlyy/systemconf/getsystemconfinfo", r -> {
            JSONObject conf = Store.record();
            conf.put("faceDoctorVisitFlag", hospital(r).getString("faceDoctorVisitFlag"));
            return conf;
        });
        server.on("/furthconsultjxzlyy/camanage/getcasdkinfo", r -> ca(r));
        server.on("/furthconsultjxzlyy/camanage/getauthcodewithidenverify", r -> {
            JSONObject ca = Store.copy(ca(r));
            ca.put("qrNo", r.store.newId("QR"));
            return ca;
        });
        server.on("/furthconsultjxzlyy/furthdoctor/checkdoctorfaceidentifyinfo", r -> {
            JSONObject doctor = byHisId(r, r.s("doctorId"));
            boolean ok = !r.s("image").isEmpty() && doctor != null;
            if (ok) {
                doctor.put("faceCheckedAt", Store.now());
            }
            return ok;
        });
        server.on("/consult/drconfig/checkaccount", HomeRoutes::consultAccount);
        server.on("/pharconsult/drconfig/checkaccount", HomeRoutes::consultAccount);
        server.on("/furthconsultjxzlyy/furthdoctor/checkaccount", r -> {
            JSONObject doctor = AccountRoutes.doctor(r, r.userId("userId"));
            JSONObject account = doctor.getJSONObject("furthAccount");
            // Without an account: "5" (application pending) once the doctor applied, else "3" (not opened).
            boolean applied = !r.store.where("openApplications", a -> doctor.getString("userId").equals(a.getString("userId"))).isEmpty();
            return account != null ? account : perm(applied ? "5" : "3", "3");
        });
        server.on("/quick/consult/breast/checkaccount", r ->
                String.valueOf("true".equals(AccountRoutes.doctor(r, r.userId("dUserId", "userId")).getString("quickBreastAccount"))));
        server.on("/furthconsultjxzlyy/pcdoctor/getdoctoropendeptlist", r -> {
            JSONArray depts = AccountRoutes.doctor(r, r.userId("dUserId", "userId")).getJSONArray("openDepts");
            return depts == null ? new JSONArray() : depts;
        });
        server.on("/furthconsultjxzlyy/furthdoctor/applyopenfurthauth", r -> {
            String userId = r.userId("userId");
            if (r.store.where("openApplications", a -> userId.equals(a.getString("userId"))).isEmpty()) {
                JSONObject apply = Store.record();
                apply.put("userId", userId);
                apply.put("hospitalNo", r.s("hospitalNo"));
                apply.put("time", Store.now());
                r.store.list("openApplications").add(apply);
            }
            return true;
        });
    }

    /** A new token, valid for the token and flat forms of later calls. */
    private static Object token(Req r) {
        JSONObject token = Store.record();
        token.put("token", r.store.newId("TOKEN") + Long.toHexString(System.nanoTime()));
        token.put("expires_in", "7200");
        r.store.list("tokens").add(token);
        return token;
    }

    /** The RongCloud token of the user, made once; the IM stand-in maps it back to the user. */
    private static Object rongToken(Req r) {
        String userId = r.userId("rongcloudUserId");
        JSONObject token = r.store.find("rongTokens", "userId", userId);
        if (token == null) {
            token = Store.record();
            token.put("token", "rc-" + userId);
            token.put("userId", userId);
            token.put("userName", r.s("rongcloudUserName"));
            r.store.list("rongTokens").add(token);
        }
        return token.getString("token");
    }

    /** code "0" open (type 1 text, 2 phone, 3 video), "1"/"2" no HIS account, "3"/"4" no permission. */
    private static Object consultAccount(Req r) {
        JSONObject doctor = AccountRoutes.doctor(r, r.userId("userId"));
        JSONObject accounts = doctor.getJSONObject("consultAccounts");
        JSONObject account = accounts == null ? null : accounts.getJSONObject(r.s("serviceCode"));
        if (account != null) {
            return account;
        }
        return "1".equals(doctor.getString("bindHisStatus")) ? perm("3", "") : perm("1", "");
    }

    private static JSONObject perm(String code, String type) {
        JSONObject per = Store.record();
        per.put("code", code);
        per.put("type", type);
        return per;
    }

    private static JSONObject ca(Req r) {
        JSONObject doctor = byHisId(r, r.s("doctorId"));
        if (doctor == null || doctor.getJSONObject("ca") == null) {
            throw ApiError.fail("未开通CA");
        }
        return doctor.getJSONObject("ca");
    }

    static JSONObject hospital(Req r) {
        JSONObject hospital = r.store.find("hospitals", "hospitalNo", r.s("hospitalNo"));
        if (hospital == null) {
            throw ApiError.fail("医院不存在");
        }
        return hospital;
    }

    /** The doctor whose HIS account has this doctorId (the doctor's user id also works). */
    static JSONObject byHisId(Req r, String doctorId) {
        List<JSONObject> found = r.store.where("doctors", d -> doctorId.equals(d.getString("userId"))
                || (d.getJSONObject("hisAccountInfo") != null
                && doctorId.equals(d.getJSONObject("hisAccountInfo").getString("doctorId"))));
        return found.isEmpty() ? null : found.get(0);
    }
}
