package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the replacement backend (see Server): online-revisit orders (furthOrders), paid and
 * fragment consult orders (consultOrders), first-visit and breast consults (quickOrders), consult
 * schedules, recipes and the chat history of the orders (chatMessages).
 *
 * <p>Revisit status: "20" waiting, "30" checked in, "40" in consultation, "200" completed, "-540"
 * cancelled by the doctor, "-550" broken off. Consult status: "20" waiting for the first reply,
 * "40" in progress, "200" completed, "-540" cancelled by the doctor (orderStatus holds the text).
 */
final class ConsultRoutes {

    private static final List<String> OPEN_REVISIT = Arrays.asList("20", "30", "40");
    private static final List<String> OPEN_BILL = Arrays.asList("10", "20", "30", "40");
    private static final List<String> CONSULT_PREFIXES = Arrays.asList("/consult", "/pharconsult",
            "/consult/fragment", "/quick/consult");

    private ConsultRoutes() {
    }

    static void register(Server server) {
        String f = "/furthconsultjxzlyy";
        server.on(f + "/pcdoctor/getdoctorpurview", r -> {
            JSONObject doctor = AccountRoutes.doctor(r, r.userId("userId"));
            JSONObject info = Store.copy(doctor.getJSONObject("purview") == null ? Store.record() : doctor.getJSONObject("purview"));
            info.put("dUserId", doctor.getString("userId"));
            info.put("doctorName", doctor.getString("realName"));
            info.put("hospitalNo", doctor.getString("hospitalNo"));
            return info;
        });
        server.on(f + "/furthconsult/getfurthconsultordermsg", r -> furth(r));
        server.on(f + "/furthconsult/queryfurthconsultdetail", r -> furth(r));
        server.on(f + "/pcdoctor/judgeordernotsubmit", r -> furth(r, r.any("furthOrderId", "furthConsultOrderId"))
                .getBooleanValue("unsubmittedItems"));
        server.on(f + "/furthconsult/completeconsult", r -> moveFurth(r, Arrays.asList("30", "40"), "200"));
        server.on(f + "/furthconsult/cancelconsult", r -> moveFurth(r, OPEN_REVISIT, "-540"));
        server.on(f + "/furthconsult/cancelinsconsult", r -> moveFurth(r, OPEN_REVISIT, "-540"));
        server.on(f + "/furthconsult/breakconsult", r -> moveFurth(r, OPEN_REVISIT, "-550"));
        server.on(f + "/furthconsult/acceptvisiteasyopd", r -> moveFurth(r, Arrays.asList("20", "30"), "40"));
        server.on(f + "/furthconsult/cencelacceptvisiteasyopd", r -> {
            moveFurth(r, OPEN_REVISIT, "-540");
            return "";
        });
        server.on(f + "/furthconsult/nextpatient", r -> {
            String doctor = r.userId("dUserId", "userId");
            List<JSONObject> waiting = r.store.where("furthOrders", o -> doctor.equals(o.getString("dUserId"))
                    && Arrays.asList("20", "30").contains(o.getString("status")) && !"1".equals(o.getString("remindFlag")));
            if (waiting.isEmpty()) {
                throw ApiError.fail("暂无候诊患者");
            }
            waiting.sort(Comparator.comparing(o -> String.valueOf(o.getString("reserveStartTime"))));
            waiting.get(0).put("remindFlag", "1");
            return waiting.get(0);
        });
        server.on(f + "/furthconsult/remindPatient", r -> mark(furth(r), "remindFlag", "1"));
        server.on(f + "/furthconsult/firstreply", r -> {
            // The doctor's first reply puts a waiting order in progress.
            if (Arrays.asList("20", "30").contains(furth(r).getString("status"))) {
                moveFurth(r, Arrays.asList("20", "30"), "40");
            }
            return mark(furth(r), "replyState", "1");
        });
        server.on(f + "/furthconsult/firstvideocall", r -> mark(furth(r), "videoCalled", "1"));
        server.on(f + "/furthconsult/videoconnect", r -> {
            JSONObject order = furth(r);
            if (r.params.getBooleanValue("isConnect")) {
                order.put("videoNum", String.valueOf(order.getIntValue("videoNum") + 1));
            }
            JSONObject vot = Store.record();
            vot.put("operate", true);
            vot.put("isOverNum", order.getIntValue("videoNum") > 3);
            return vot;
        });
        server.on(f + "/furthconsult/updateinsfurthconsultspecialslow", r -> {
            JSONObject order = furth(r);
            order.put("specialSlowDesc", r.need("specialSlowDesc"));
            order.put("specialSlowName", r.s("specialSlowName"));
            JSONArray items = order.getJSONArray("specialSlowList");
            for (Object o : items == null ? new JSONArray() : items) {
                JSONObject item = (JSONObject) o;
                item.put("selected", r.s("specialSlowDesc").equals(item.getString("id")));
            }
            return true;
        });
        server.on(f + "/furthconsult/observation", r -> mark(furth(r), "issueFlag", r.s("type")));
        server.on(f + "/furthconsult/getcurwaitfurthconsult", r -> revisitLists(r, true, "20", "30"));
        server.on(f + "/furthconsult/getcurwaitfurthconsult203", r -> revisitLists(r, true, "20", "30", "40"));
        server.on(f + "/furthconsult/getcurfinishfurthconsult", r -> revisitLists(r, false));
        server.on(f + "/furthconsult/gethistoryfurthconsult", r -> {
            String doctor = r.userId("dUserId");
            String patient = r.any("pUserId", "patientId");
            List<JSONObject> orders = r.store.where("furthOrders", o -> doctor.equals(o.getString("dUserId"))
                    && (patient.equals(o.getString("pUserId")) || patient.equals(o.getString("patientId"))));
            Store.newestFirst(orders, "reserveStartTime");
            return orders;
        });
        server.on("/furthconsult/furthconsult/finishapply", r -> {
            JSONObject order = furth(r);
            JSONArray bills = order.getJSONArray("pendingBills");
            boolean sent = bills != null && !bills.isEmpty();
            order.put("pendingBills", new JSONArray());
            return sent;
        });
        server.on(f + "/chat/historymassage", r -> history(r, r.any("groupId", "furthConsultOrderId")));
        server.on(f + "/recipeorder/getrecipeflag", r -> !r.store.where("recipes", x -> r.s("pid").equals(x.getString("pid"))
                && "1".equals(x.getString("status"))).isEmpty());
        server.on(f + "/recipeorder/withdrawrecipeorder", r -> {
            JSONObject recipe = r.store.find("recipes", "recipeOrderId", r.need("recipeOrderId"));
            if (recipe == null || !"1".equals(recipe.getString("status"))) {
                throw ApiError.fail("处方不能撤回");
            }
            recipe.put("status", "2");
            return true;
        });
        server.on("/medicare/inshaincommon/onqueryhaindiselist", r -> {
            JSONObject haind = furth(r).getJSONObject("haindise");
            return haind == null ? Store.record() : haind;
        });

        for (String p : CONSULT_PREFIXES) {
            server.on(p + "/order/getattachlistbyconsultbillid", ConsultRoutes::bill);
            server.on(p + "/order/getorderdetail", ConsultRoutes::bill);
            server.on(p + "/drconfig/updateorderstatus", r -> moveBill(r, OPEN_BILL, "200", "已完成"));
            server.on(p + "/physician/cancelconsultatpayment", r -> moveBill(r, OPEN_BILL, "-540", "医生取消"));
            server.on(p + "/physician/cancelconsultatconfirmconsult", r -> moveBill(r, OPEN_BILL, "-540", "医生取消"));
            server.on(p + "/order/firstreply", r -> moveBill(r, Arrays.asList("10", "20"), "40", "进行中"));
            server.on(p + "/physician/observation", r -> mark(bill(r), "issueFlag", r.s("type")));
            server.on(p + "/physician/selectapphistorymsgs", r -> history(r, r.any("groupId", "consultBillId")));
            server.on(p + "/physician/getschedule", ConsultRoutes::schedules);
            server.on(p + "/physician/delschedule", r -> {
                JSONObject schedule = schedule(r);
                if (!"1".equals(scheduleView(r, schedule).getString("scheduleStatus"))) {
                    throw ApiError.fail("该排班已有预约，不能删除");
                }
                return r.store.list("schedules").remove(schedule);
            });
            server.on(p + "/physician/closedschedule", r -> {
                JSONObject schedule = schedule(r);
                if ("2".equals(schedule.getString("status"))) {
                    throw ApiError.fail("该排班已停诊");
                }
                schedule.put("status", "2");
                return true;
            });
            server.on(p + "/physician/getscheduleorder", r -> {
                String id = r.need("scheduleConfigId");
                JSONObject doctor = AccountRoutes.doctor(r, r.userId("userId", "doctorUserId"));
                JSONObject vo = Store.record();
                vo.put("flag", true);
                vo.put("excelField", doctor.getString("goodField") != null);
                vo.put("headIcon", doctor.getString("headIcon"));
                vo.put("consultOrderList", Store.page(r.store.where("consultOrders", o -> id.equals(o.getString("scheduleConfigId"))),
                        r.i("pageNo", 1), r.i("pageSize", 10)));
                return vo;
            });
            server.on(p + "/physician/getongoingorder", r -> {
                String doctor = r.userId("userId", "doctorUserId");
                // "1" lists the ongoing orders (status 20/40), "0" the finished ones.
                boolean ongoing = "1".equals(r.s("type"));
                List<JSONObject> orders = r.store.where("consultOrders", o -> doctor.equals(o.getString("doctorUserId"))
                        && (r.s("serviceCode").isEmpty() || r.s("serviceCode").equals(o.getString("serviceCode")))
                        && ongoing == Arrays.asList("20", "40").contains(o.getString("status")));
                Store.newestFirst(orders, "createTime");
                return Store.page(orders, r.i("pageNo", 1), r.i("pageSize", 10));
            });
        }
        server.on("/quick/consult/breast/getdoctordeptlist", r -> {
            JSONArray depts = AccountRoutes.doctor(r, r.userId("dUserId", "userId")).getJSONArray("breastDepts");
            return depts == null ? new JSONArray() : depts;
        });
        server.on("/quick/consult/firstvisit/firstvisitconsultlist", r -> {
            String doctor = r.userId("dUserId", "userId");
            List<JSONObject> orders = r.store.where("quickOrders", o -> doctor.equals(o.getString("dUserId"))
                    && (r.s("status").isEmpty() || r.s("status").equals(o.getString("status"))));
            Store.newestFirst(orders, "createTime");
            return Store.page(orders, r.i("pageNo", r.i("pageNum", 1)), r.i("pageSize", 10));
        });
        server.on("/quick/consult/breast/querybreastpatientorderlist", r -> {
            JSONObject order = bill(r);
            List<JSONObject> orders = r.store.where("quickOrders", o -> order.getString("pid").equals(o.getString("pid")));
            Store.newestFirst(orders, "createTime");
            return Store.page(orders, r.i("pageNo", r.i("pageNum", 1)), r.i("pageSize", 10));
        });
        server.on("/quick/consult/breast/updatebreastorderrelation", r -> {
            JSONObject order = bill(r);
            order.put("haveBreastConsult", true);
            return Store.page(Arrays.asList(order), 1, 10);
        });
        server.on("/quick/consult/breast/updatefinishorderbyconsultbillid", r -> moveBill(r, OPEN_BILL, "200", "已完成"));
        server.on("/quick/consult/breast/selectapphistorymsgs", r -> history(r, r.any("groupId", "consultBillId")));
        server.on("/doctoruser/user/callup", r -> {
            JSONObject hospital = r.store.find("hospitals", "hospitalNo", bill(r).getString("hospitalNo"));
            JSONObject call = Store.record();
            call.put("centerPhone", hospital == null ? "" : hospital.getString("centerPhone"));
            return call;
        });
    }

    private static boolean mark(JSONObject record, String key, String value) {
        record.put(key, value);
        return true;
    }

    static JSONObject furth(Req r) {
        return furth(r, r.any("furthConsultOrderId", "furthOrderId"));
    }

    static JSONObject furth(Req r, String id) {
        JSONObject order = r.store.find("furthOrders", "furthConsultOrderId", id);
        if (order == null) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    private static Object moveFurth(Req r, List<String> from, String to) {
        JSONObject order = furth(r);
        if (!from.contains(order.getString("status"))) {
            throw ApiError.fail("当前订单状态不能进行此操作");
        }
        order.put("status", to);
        if (!r.s("reason").isEmpty()) {
            order.put("reason", r.s("reason"));
        }
        if (!r.s("statusOther").isEmpty()) {
            order.put("statusOther", r.s("statusOther"));
        } else if ("0".equals(order.getString("statusOther"))) {
            // "0" is the sub-state of a waiting order only; the order moved on.
            order.put("statusOther", "1");
        }
        if ("40".equals(to)) {
            order.put("acceptTime", Store.now());
        }
        return true;
    }

    /** The doctor's open revisits in the given states (or the finished ones), grouped by reservation period. */
    private static Object revisitLists(Req r, boolean open, String... states) {
        JSONObject doctor = AccountRoutes.doctor(r, r.userId("dUserId", "userId"));
        String id = doctor.getString("userId");
        List<JSONObject> orders = r.store.where("furthOrders", o -> id.equals(o.getString("dUserId"))
                && (open ? Arrays.asList(states).contains(o.getString("status")) : !OPEN_REVISIT.contains(o.getString("status"))));
        orders.sort(Comparator.comparing(o -> String.valueOf(o.getString("reserveStartTime"))));
        Map<String, JSONArray> periods = new LinkedHashMap<>();
        for (JSONObject o : orders) {
            periods.computeIfAbsent(String.valueOf(o.getString("reservationPeriod")), k -> new JSONArray()).add(o);
        }
        JSONArray groups = new JSONArray();
        for (Map.Entry<String, JSONArray> e : periods.entrySet()) {
            JSONObject group = Store.record();
            group.put("reservationPeriod", e.getKey());
            group.put("listFurthConsult", e.getValue());
            groups.add(group);
        }
        JSONObject vot = Store.record();
        vot.put("exitsGoodField", doctor.getString("goodField") == null ? "0" : "1");
        vot.put("exitsInstruction", doctor.getString("instruction") == null ? "0" : "1");
        vot.put("openService", doctor.getJSONObject("furthAccount") == null ? "0" : "1");
        vot.put("listFurthConsult", groups);
        return vot;
    }

    static JSONObject bill(Req r) {
        String id = r.need("consultBillId");
        JSONObject order = r.store.find("consultOrders", "consultBillId", id);
        if (order == null) {
            order = r.store.find("quickOrders", "consultBillId", id);
        }
        if (order == null) {
            throw ApiError.fail("订单不存在");
        }
        return order;
    }

    private static Object moveBill(Req r, List<String> from, String to, String text) {
        JSONObject order = bill(r);
        if (!from.contains(order.getString("status"))) {
            throw ApiError.fail("当前订单状态不能进行此操作");
        }
        order.put("status", to);
        order.put("orderStatus", text);
        if (!r.s("reason").isEmpty()) {
            order.put("reason", r.s("reason"));
        }
        if ("40".equals(to)) {
            order.put("acceptTime", Store.now());
        }
        return true;
    }

    /**
     * A page of the order's chat, newest first (the chat screens reverse it): the messageSize
     * messages before messageTime ("" for the newest; the chat screens send the time of their
     * oldest message in seconds, ms is taken too). second is the time since the order was accepted.
     */
    private static Object history(Req r, String groupId) {
        String before = r.s("messageTime");
        long limit = before.isEmpty() ? Long.MAX_VALUE : Long.parseLong(before);
        long beforeMs = limit < 100000000000L ? limit * 1000 : limit;
        List<JSONObject> messages = r.store.where("chatMessages", m -> groupId.equals(m.getString("groupId"))
                && Long.parseLong(m.getString("msgTimestamp")) < beforeMs);
        messages.sort(Comparator.comparingLong(m -> -Long.parseLong(m.getString("msgTimestamp"))));
        int size = r.i("messageSize", 20);
        JSONArray page = new JSONArray(new ArrayList<Object>(messages.subList(0, Math.min(size, messages.size()))));
        JSONObject order = r.store.find("furthOrders", "furthConsultOrderId", groupId);
        if (order == null) {
            order = r.store.find("consultOrders", "consultBillId", groupId);
        }
        JSONObject out = Store.record();
        out.put("second", String.valueOf(order == null ? 0 : secondsSince(order.getString("acceptTime"))));
        out.put("replyState", order == null ? "" : order.getString("replyState"));
        out.put("rongcloudMessageHistoryVos", page);
        out.put("rongcloudMessageHistoryVo", page);
        return out;
    }

    private static long secondsSince(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            long start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
            return Math.max(0, (System.currentTimeMillis() - start) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "1" lists the schedules not yet ended, "0" the ended ones (type "3"). */
    private static Object schedules(Req r) {
        JSONObject doctor = AccountRoutes.doctor(r, r.userId("userId"));
        String id = doctor.getString("userId");
        boolean ended = "0".equals(r.s("type"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : r.store.where("schedules", s -> id.equals(s.getString("doctorUserId"))
                && (r.s("serviceCode").isEmpty() || r.s("serviceCode").equals(s.getString("serviceCode")))
                && "3".equals(s.getString("type")) == ended)) {
            out.add(scheduleView(r, s));
        }
        Store.newestFirst(out, "startTime");
        JSONObject arrange = Store.record();
        arrange.put("flag", true);
        arrange.put("excelField", doctor.getString("goodField") != null);
        arrange.put("headIcon", doctor.getString("headIcon"));
        arrange.put("selfSchedule", "1");
        arrange.put("scheduleConfigList", Store.page(out, r.i("pageNo", 1), r.i("pageSize", 10)));
        return arrange;
    }

    /** The schedule with its counts from its orders; with no reservation it may be deleted ("1"), else stopped ("2"). */
    private static JSONObject scheduleView(Req r, JSONObject schedule) {
        String id = schedule.getString("scheduleConfigId");
        List<JSONObject> orders = r.store.where("consultOrders", o -> id.equals(o.getString("scheduleConfigId")));
        int pending = 0, inHand = 0, done = 0, cancelled = 0;
        for (JSONObject o : orders) {
            String status = o.getString("status");
            if ("20".equals(status)) {
                pending++;
            } else if ("40".equals(status)) {
                inHand++;
            } else if ("200".equals(status)) {
                done++;
            } else {
                cancelled++;
            }
        }
        JSONObject view = Store.copy(schedule);
        view.put("pendingReply", String.valueOf(pending));
        view.put("haveInHand", String.valueOf(inHand));
        view.put("completed", String.valueOf(done));
        view.put("cancelled", String.valueOf(cancelled));
        view.put("reserveCount", String.valueOf(orders.size()));
        view.put("scheduleStatus", orders.isEmpty() ? "1" : "2");
        return view;
    }

    private static JSONObject schedule(Req r) {
        JSONObject schedule = r.store.find("schedules", "scheduleConfigId", r.need("scheduleConfigId"));
        if (schedule == null) {
            throw ApiError.fail("排班不存在");
        }
        return schedule;
    }
}
