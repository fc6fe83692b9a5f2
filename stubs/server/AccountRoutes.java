package server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Part of the replacement backend (see Server): login, register, send-code, hospital-account
 * login, ticket login, logout, hospital choice and the open areas.
 */
final class AccountRoutes {

    private static final String[] OPEN_HOSPITAL_FIELDS = {"hospitalNo", "hospitalName", "hospitalIcon",
            "eventName", "hospitalAccountFlag", "hospitalpubStatus", "hospitalServiceStatus", "status",
            "hisVerify", "emrVerify", "mobileStatus", "patientModuleFlag", "disableReason"};

    private AccountRoutes() {
    }

    static void register(Server server) {
        server.open("/doctoruser/user/sendverificationcode", AccountRoutes::sendCode);
        server.open("/doctoruser/user/login", AccountRoutes::login);
        server.open("/doctoruser/user/register", AccountRoutes::register);
        server.open("/doctoruser/user/getvalidcode", AccountRoutes::validCode);
        server.open("/doctoruser/user/hospitallogin", AccountRoutes::hospitalLogin);
        server.open("/doctoruser/user/ticketlogin", AccountRoutes::ticketLogin);
        server.on("/doctoruser/user/loginout", AccountRoutes::logout);
        server.on("/doctoruser/user/updatehospital", AccountRoutes::updateHospital);
        server.open("/appinfo/hospital/queryhospitalinfoconfpage", AccountRoutes::hospitals);
        server.open("/doctoruser/user/getopenareas", r -> r.store.list("areas"));
        server.on("/push/rongcloud/gettencentusersig", r -> {
            JSONObject doctor = doctor(r, r.userId("userId"));
            // This is a plain marker string, not a Tencent Cloud IM UserSig, which that service
            // issues as a signed, time-limited token.
            return "sig-" + doctor.getString("userId") + "-" + r.store.newId("");
        });
    }

    /** sendType "1" is register (mobile must be new), "6" is code login (mobile must exist). */
    private static Object sendCode(Req r) {
        String mobile = r.need("mobile");
        JSONObject black = r.store.find("blacklist", "mobile", mobile);
        if (black != null) {
            throw new ApiError("906", "该手机号已被限制发送短信", black);
        }
        JSONObject doctor = r.store.find("doctors", "mobile", mobile);
        String sendType = r.s("sendType");
        if ("1".equals(sendType) && doctor != null) {
            throw ApiError.fail("该手机号已注册");
        }
        if ("6".equals(sendType) && doctor == null) {
            throw ApiError.fail("该手机号未注册");
        }
        r.store.sendCode(mobile, sendType);
        return sendReMsg(mobile);
    }

    private static Object login(Req r) {
        String mobile = r.need("mobile");
        JSONObject doctor = r.store.find("doctors", "mobile", mobile);
        if (doctor == null) {
            throw ApiError.fail("账号不存在");
        }
        if ("2".equals(r.s("loginType"))) {
            if (!r.store.useCode(mobile, r.s("validCode"))) {
                throw ApiError.fail("验证码错误");
            }
        } else if (!doctor.getString("password").equalsIgnoreCase(r.s("password"))) {
            throw ApiError.fail("密码错误");
        }
        return loginDto(r.store, doctor, r.store.openSession(doctor.getString("userId")));
    }

    private static Object register(Req r) {
        String mobile = r.need("mobile");
        if (r.store.find("doctors", "mobile", mobile) != null) {
            throw ApiError.fail("该手机号已注册");
        }
        if (!r.store.useCode(mobile, r.s("code"))) {
            throw ApiError.fail("验证码错误");
        }
        JSONObject doctor = Store.record();
        doctor.put("userId", r.store.newId("u"));
        doctor.put("mobile", mobile);
        doctor.put("password", r.need("password"));
        doctor.put("realName", "");
        doctor.put("userType", "2");
        doctor.put("identificationStatus", "0");
        doctor.put("bindEmrStatus", "0");
        doctor.put("bindHisStatus", "0");
        doctor.put("updatePasswordFlag", "1");
        doctor.put("hospitalNo", r.s("hospitalNo"));
        r.store.list("doctors").add(doctor);
        return loginDto(r.store, doctor, r.store.openSession(doctor.getString("userId")));
    }

    /** Checks the hospital account and password, then sends a code to the doctor's mobile. */
    private static Object validCode(Req r) {
        JSONObject doctor = hospitalAccount(r, r.s("emrAccount"), r.s("emrPassword"));
        String mobile = doctor.getString("mobile");
        if (r.store.find("blacklist", "mobile", mobile) != null) {
            throw new ApiError("906", "该手机号已被限制发送短信", r.store.find("blacklist", "mobile", mobile));
        }
        r.store.sendCode(mobile, "hospital");
        return sendReMsg(mobile);
    }

    /** emrVerify "2" also needs the code sent by getvalidcode. */
    private static Object hospitalLogin(Req r) {
        JSONObject doctor = hospitalAccount(r, r.s("account"), r.s("password"));
        if ("2".equals(r.s("emrVerify")) && !r.store.useCode(doctor.getString("mobile"), r.s("validCode"))) {
            throw ApiError.fail("验证码错误");
        }
        return loginDto(r.store, doctor, r.store.openSession(doctor.getString("userId")));
    }

    private static Object ticketLogin(Req r) {
        String ticket = r.any("ticket");
        JSONObject session = r.store.find("sessions", "ticket", ticket.isEmpty() ? r.ticket : ticket);
        if (session == null) {
            throw new ApiError("43", "登录失效，请重新登录");
        } else if ("expired".equals(session.getString("state"))) {
            throw new ApiError("44", "登录已过期");
        } else if ("replaced".equals(session.getString("state"))) {
            throw new ApiError("58", "您的账号已在其他设备登录");
        }
        JSONObject doctor = r.store.find("doctors", "userId", session.getString("userId"));
        return loginDto(r.store, doctor, session);
    }

    private static Object logout(Req r) {
        String id = r.s("userLoginInfoId");
        List<JSONObject> sessions = r.store.where("sessions", s -> id.equals(s.getString("userLoginInfoId"))
                || (id.isEmpty() && s.getString("ticket").equals(r.ticket)));
        if (sessions.isEmpty()) {
            throw ApiError.fail("登录信息不存在");
        }
        r.store.list("sessions").removeAll(sessions);
        return "";
    }

    private static Object updateHospital(Req r) {
        JSONObject doctor = doctor(r, r.userId("userId"));
        JSONObject hospital = r.store.find("hospitals", "hospitalNo", r.need("hospitalNo"));
        if (hospital == null) {
            throw ApiError.fail("医院不存在");
        }
        doctor.put("hospitalNo", hospital.getString("hospitalNo"));
        JSONObject info = openHospitalInfo(hospital);
        info.put("hospitalAddress", hospital.getString("hospitalAddress"));
        return info;
    }

    /**
     * Filters by province and city (with or without the 省/市 suffix the app strips), name and
     * number; isHospitalLogin "2" (the hospital-account login) keeps hospitals with hospital accounts.
     */
    private static Object hospitals(Req r) {
        String province = r.s("province");
        String city = r.s("city");
        String name = r.s("hospitalName");
        String no = r.s("hospitalNo");
        boolean accountLogin = "2".equals(r.s("isHospitalLogin"));
        List<JSONObject> found = r.store.where("hospitals", h ->
                (province.isEmpty() || h.getString("province").startsWith(province))
                        && (city.isEmpty() || h.getString("city").startsWith(city))
                        && (name.isEmpty() || h.getString("hospitalName").contains(name))
                        && (no.isEmpty() || no.equals(h.getString("hospitalNo")))
                        && (!accountLogin || "1".equals(h.getString("hospitalAccountFlag"))));
        return Store.page(found, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    private static JSONObject hospitalAccount(Req r, String account, String password) {
        String hospitalNo = r.s("hospitalNo");
        for (JSONObject doctor : r.store.where("doctors", d -> hospitalNo.equals(d.getString("hospitalNo")))) {
            JSONObject emr = doctor.getJSONObject("emrAccountInfo");
            JSONObject his = doctor.getJSONObject("hisAccountInfo");
            boolean named = (emr != null && account.equals(emr.getString("emrAccount")))
                    || (his != null && account.equals(his.getString("hisAccount")));
            if (named && !account.isEmpty()) {
                if (!password.equals(doctor.getString("hospitalPassword"))) {
                    throw ApiError.fail("院内账号或密码错误");
                }
                return doctor;
            }
        }
        throw ApiError.fail("院内账号或密码错误");
    }

    static JSONObject doctor(Req r, String userId) {
        JSONObject doctor = r.store.find("doctors", "userId", userId);
        if (doctor == null) {
            throw ApiError.fail("用户不存在");
        }
        return doctor;
    }

    static JSONObject sendReMsg(String mobile) {
        JSONObject msg = Store.record();
        msg.put("mobile", mobile);
        msg.put("sendMsg", "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4));
        return msg;
    }

    static JSONObject openHospitalInfo(JSONObject hospital) {
        JSONObject info = Store.record();
        for (String field : OPEN_HOSPITAL_FIELDS) {
            info.put(field, hospital.get(field));
        }
        return info;
    }

    /** The LoginDto of a doctor and session, as the app caches it. */
    static JSONObject loginDto(Store store, JSONObject doctor, JSONObject session) {
        JSONObject dto = Store.record();
        for (String field : new String[]{"userId", "realName", "identificationStatus", "bindEmrStatus",
                "bindHisStatus", "userType", "headIcon", "mobile", "updatePasswordFlag",
                "emrAccountInfo", "hisAccountInfo"}) {
            dto.put(field, doctor.get(field));
        }
        dto.put("updatePwdFlag", "0".equals(doctor.getString("updatePasswordFlag")));
        dto.put("ticket", session.getString("ticket"));
        dto.put("userLoginInfoId", session.getString("userLoginInfoId"));
        JSONObject hospital = store.find("hospitals", "hospitalNo", doctor.getString("hospitalNo"));
        dto.put("openHospitalInfo", hospital == null ? null : openHospitalInfo(hospital));
        return dto;
    }
}
