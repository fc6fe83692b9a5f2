package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Part of the replacement backend (see Server): case-discussion groups (discussionGroups, each
 * with its doctors and patient), their message history (groupMessages, filled by the IM cloud's
 * message routing, see io.rong.imlib.RongIMClient) and the doctors that can be invited.
 */
final class DiscussionRoutes {

    private DiscussionRoutes() {
    }

    static void register(Server server) {
        String d = "/doctoruser/discussion";
        server.on(d + "/querygrouplist", r -> {
            String userId = r.userId("userId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : r.store.where("discussionGroups", g -> isMember(g.getJSONArray("doctors"), userId)
                    && (r.s("hospitalNo").isEmpty() || r.s("hospitalNo").equals(g.getString("hospitalNo"))))) {
                out.add(view(r, g, userId));
            }
            Store.newestFirst(out, "msgtime");
            return out;
        });
        server.on(d + "/querygroupbygroupid", r -> view(r, group(r), r.userId()));
        // Every doctor of the hospital, the caller included (the picker leaves the caller out).
        server.on(d + "/getdoctorlist", r -> {
            String text = r.s("searchContent");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject doctor : r.store.where("doctors", x -> r.s("hospitalNo").equals(x.getString("hospitalNo"))
                    && "1".equals(x.getString("userType"))
                    && String.valueOf(x.getString("realName")).contains(text))) {
                out.add(friend(doctor));
            }
            return out;
        });
        server.on(d + "/creategroup", r -> {
            JSONObject group = Store.record();
            group.put("groupId", r.store.newId("DG"));
            group.put("groupName", r.need("groupName"));
            group.put("groupAdminId", r.need("groupAdminId"));
            group.put("hospitalNo", r.s("hospitalNo"));
            group.put("flag", "1");
            group.put("patientInfo", r.params.get("patientInfo"));
            JSONArray doctors = new JSONArray();
            for (Object o : r.array("doctors")) {
                addMember(doctors, (JSONObject) o);
            }
            group.put("doctors", doctors);
            group.put("createTime", Store.now());
            r.store.list("discussionGroups").add(group);
            return group.getString("groupId");
        });
        server.on(d + "/joingroup", r -> {
            JSONObject group = group(r);
            for (Object o : r.array("userGroupList")) {
                addMember(group.getJSONArray("doctors"), (JSONObject) o);
            }
            return group.getString("groupId");
        });
        server.on(d + "/quitgroup", r -> {
            JSONObject group = group(r);
            for (Object o : r.array("userGroupList")) {
                String userId = ((JSONObject) o).getString("userId");
                group.getJSONArray("doctors").removeIf(x -> userId.equals(((JSONObject) x).getString("userId")));
            }
            if (group.getJSONArray("doctors").isEmpty()) {
                remove(r, group);
            }
            return group.getString("groupId");
        });
        server.on(d + "/dismissgroup", r -> {
            JSONObject group = group(r);
            if (!r.userId("userId").equals(group.getString("groupAdminId"))) {
                throw ApiError.fail("只有群主可以解散讨论组");
            }
            remove(r, group);
            return group.getString("groupId");
        });
        server.on(d + "/updategroup", r -> {
            JSONObject group = group(r);
            group.put("groupName", r.need("groupName"));
            return group.getString("groupId");
        });
        // The IM cloud's message routing: a group message it carried joins the group's history.
        server.open("/rongcloud/messagerouting", r -> {
            if (!"GROUP".equals(r.s("channelType"))) {
                return null;
            }
            JSONObject group = r.store.find("discussionGroups", "groupId", r.need("toUserId"));
            JSONObject message = Store.record();
            message.put("messageHistoryId", r.store.newId("GM"));
            message.put("msgUid", r.s("msgUID"));
            message.put("fromUserId", r.s("fromUserId"));
            message.put("toUserId", r.s("toUserId"));
            message.put("objectName", r.s("objectName"));
            message.put("msgTimestamp", r.need("msgTimestamp"));
            message.put("serviceCode", "10012");
            message.put("hospitalNo", group == null ? "" : group.getString("hospitalNo"));
            message.put("content", r.s("content"));
            r.store.list("groupMessages").add(message);
            return message.getString("messageHistoryId");
        });
        server.on(d + "/querymessagehistorylist", r -> {
            JSONObject group = group(r);
            String before = r.s("messageTime");
            List<JSONObject> messages = messages(r, group.getString("groupId"));
            messages.removeIf(m -> !before.isEmpty() && Long.parseLong(m.getString("msgTimestamp")) >= Long.parseLong(before));
            int size = r.i("messageSize", 20);
            List<JSONObject> page = new ArrayList<>(messages.subList(Math.max(0, messages.size() - size), messages.size()));
            if (before.isEmpty() && r.user != null) {
                markRead(r, group, r.user.getString("userId"));
            }
            return page;
        });
    }

    private static JSONObject group(Req r) {
        JSONObject group = r.store.find("discussionGroups", "groupId", r.need("groupId"));
        if (group == null) {
            throw ApiError.fail("讨论组不存在");
        }
        return group;
    }

    private static boolean isMember(JSONArray doctors, String userId) {
        for (Object o : doctors) {
            if (userId.equals(((JSONObject) o).getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    private static void addMember(JSONArray doctors, JSONObject doctor) {
        if (!isMember(doctors, doctor.getString("userId"))) {
            doctors.add(doctor);
        }
    }

    private static void remove(Req r, JSONObject group) {
        r.store.list("discussionGroups").remove(group);
        r.store.list("groupMessages").removeIf(m -> group.getString("groupId").equals(((JSONObject) m).getString("toUserId")));
    }

    private static List<JSONObject> messages(Req r, String groupId) {
        List<JSONObject> messages = r.store.where("groupMessages", m -> groupId.equals(m.getString("toUserId")));
        messages.sort(Comparator.comparingLong(m -> Long.parseLong(m.getString("msgTimestamp"))));
        return messages;
    }

    private static void markRead(Req r, JSONObject group, String userId) {
        List<JSONObject> messages = messages(r, group.getString("groupId"));
        JSONObject read = group.getJSONObject("readTimes");
        if (read == null) {
            read = new JSONObject();
            group.put("readTimes", read);
        }
        read.put(userId, messages.isEmpty() ? "0" : messages.get(messages.size() - 1).getString("msgTimestamp"));
    }

    /** The group with its last message, its time and the user's unread count. */
    private static JSONObject view(Req r, JSONObject group, String userId) {
        JSONObject view = Store.copy(group);
        view.remove("readTimes");
        List<JSONObject> messages = messages(r, group.getString("groupId"));
        JSONObject read = group.getJSONObject("readTimes");
        long readTime = read == null || read.getString(userId) == null ? 0 : Long.parseLong(read.getString(userId));
        int unread = 0;
        for (JSONObject m : messages) {
            if (Long.parseLong(m.getString("msgTimestamp")) > readTime && !userId.equals(m.getString("fromUserId"))) {
                unread++;
            }
        }
        view.put("unRead", String.valueOf(unread));
        // msgtime is epoch milliseconds, as the list shows and sorts it.
        if (messages.isEmpty()) {
            view.put("msgcontent", "");
            view.put("msgtime", millis(group.getString("createTime")));
        } else {
            JSONObject last = messages.get(messages.size() - 1);
            view.put("msgcontent", summary(last));
            view.put("msgtime", last.getString("msgTimestamp"));
        }
        return view;
    }

    private static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime());
        } catch (java.text.ParseException | NullPointerException e) {
            return String.valueOf(System.currentTimeMillis());
        }
    }

    private static String summary(JSONObject message) {
        switch (String.valueOf(message.getString("objectName"))) {
            case "RC:TxtMsg":
                return JSONObject.parseObject(message.getString("content")).getString("content");
            case "RC:ImgMsg":
                return "[图片]";
            case "RC:VcMsg":
                return "[语音]";
            default:
                return "[消息]";
        }
    }

    private static JSONObject friend(JSONObject doctor) {
        JSONObject friend = Store.record();
        friend.put("userId", doctor.getString("userId"));
        JSONObject his = doctor.getJSONObject("hisAccountInfo");
        friend.put("doctorId", his == null ? "" : his.getString("doctorId"));
        friend.put("doctorName", doctor.getString("realName"));
        friend.put("hospitalNo", doctor.getString("hospitalNo"));
        friend.put("letters", doctor.getString("letters"));
        return friend;
    }
}
