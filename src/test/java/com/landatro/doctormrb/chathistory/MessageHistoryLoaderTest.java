/*
 * Checks the online-revisit chat's history paging and filtering under Robolectric. Tests may first
 * write raw records into the server's chatMessages store with record and data, then open the chat
 * through revisitChat. The shown rows are read with rows, and the stored order with stored. rows
 * binds every adapter position itself, so the comparison does not depend on which rows happen to
 * be on screen.
 */
package com.landatro.doctormrb.chathistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.chat.activity.ChatFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * F5: the online-revisit chat's history, a page at a time from the server (newest page first,
 * older pages when the doctor scrolls to the top), with the rules of which records show.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageHistoryLoaderTest {

    @Rule
    public final AppRun run = new AppRun();

    /**
     * Waits until the message list exists and has rows, then settles layout, so callers start from
     * a loaded first page.
     */
    private Activity revisitChat(String patientRow) {
        Activity list = ChatFlow.open(run, run.login("13800000001"), "网络复诊");
        Activity chat = ChatFlow.revisitChat(run, list, patientRow);
        run.waitFor(() -> messages(chat) != null && messages(chat).getAdapter().getItemCount() > 0);
        AppRun.settle();
        return chat;
    }

    private static RecyclerView messages(Activity chat) {
        // The first RecyclerView under the decor view is the message list.
        return AppRun.first(chat.getWindow().getDecorView(), RecyclerView.class);
    }

    /** A record of the order's chat as the server keeps it. */
    private void record(String id, String from, String objectName, long time, JSONObject msgContent) {
        // MsgContent carries the payload in an element. The server keeps content as a JSON-array
        // string with that one element, and the timestamp as a string. Every record goes to group
        // F001.
        JSONObject element = new JSONObject();
        element.put("MsgContent", msgContent);
        JSONObject m = new JSONObject();
        m.put("groupId", "F001");
        m.put("messageHistoryId", id);
        m.put("fromUserId", from);
        m.put("objectName", objectName);
        m.put("msgTimestamp", String.valueOf(time));
        m.put("content", new JSONArray(java.util.Collections.singletonList(element)).toJSONString());
        run.server.store().list("chatMessages").add(m);
    }

    /**
     * Builds a payload shaped as Data holding type and one key. type may be a string or a number,
     * as the prescription cards pass 17.
     */
    private static JSONObject data(Object type, String key, Object value) {
        JSONObject data = new JSONObject();
        data.put("type", type);
        data.put(key, value);
        JSONObject content = new JSONObject();
        content.put("Data", data);
        return content;
    }

    /** The text of each message row, in the order the chat shows them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<String> rows(RecyclerView list) {
        // Every position is bound into a new holder, so rows scrolled off screen still count and
        // keep adapter order.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join("|", AppRun.texts(holder.itemView)));
        }
        return out;
    }

    /** The texts of the order's stored chat, oldest first. */
    private List<String> stored(String groupId) {
        List<JSONObject> all = run.server.store().where("chatMessages", m -> groupId.equals(m.getString("groupId")));
        // msgTimestamp is stored as a string, so it is parsed and sorted as a number to get the
        // oldest first.
        all.sort(java.util.Comparator.comparingLong(m -> Long.parseLong(m.getString("msgTimestamp"))));
        List<String> out = new java.util.ArrayList<>();
        for (JSONObject m : all) {
            // Reads the Text field, so this works only for stored chats made of text messages, as
            // F003's is.
            out.add(JSONArray.parseArray(m.getString("content")).getJSONObject(0).getJSONObject("MsgContent").getString("Text"));
        }
        return out;
    }

    @Test
    public void scrollingToTheTopLoadsTheOlderPage() {
        Activity chat = revisitChat("邓超  男  52");
        RecyclerView list = messages(chat);
        List<String> all = stored("F003");
        // F003 holds 25 messages. The first page shows the newest 20, which are indices 5 to 24 of
        // the oldest-first list.
        assertEquals(25, all.size());
        assertEquals(all.subList(5, 25), rows(list));

        // Scrolling far past the top loads the older page, after which all 25 show in stored
        // order.
        list.scrollBy(0, -100000);
        run.waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(all, rows(list));
    }

    @Test
    public void historyShowsTheNewestCardOfAPrescriptionAndOnlyTheTipsMeantForTheDoctor() {
        JSONObject text = new JSONObject();
        text.put("Text", "医生您好");
        // Of seven records, four must show. These are the text, the 901 tip and the 704 tip sent
        // by u1001. The 703 tip and the patient-sent 704 tip are dropped, and the two cards for R9
        // collapse into the later one.
        record("H1", "puPF01", "RC:TxtMsg", 1749540000000L, text);
        record("H2", "puPF01", "Mocire:TipsMsg", 1749540060000L, data("901", "tips", "为避免过号，请及时接听医生视频"));
        record("H3", "puPF01", "Mocire:TipsMsg", 1749540120000L, data("703", "tips", "患者已支付"));
        record("H4", "puPF01", "Mocire:TipsMsg", 1749540180000L, data("704", "tips", "患者端提示"));
        record("H5", "u1001", "Mocire:TipsMsg", 1749540240000L, data("704", "tips", "医生端提示"));
        record("H6", "u1001", "Mocire:PrescribeMsg", 1749540300000L,
                data(17, "content", "{\"recipeOrderId\":\"R9\",\"drugName1\":\"旧处方药\",\"medicineStatue\":\"1\"}"));
        record("H7", "u1001", "Mocire:PrescribeMsg", 1749540360000L,
                data(17, "content", "{\"recipeOrderId\":\"R9\",\"drugName1\":\"新处方药\",\"medicineStatue\":\"0\"}"));

        // This row opens F001, the group the records above were written to.
        Activity chat = revisitChat("林晨  男  52");
        List<String> texts = rows(messages(chat));
        assertEquals(texts.toString(), 4, texts.size());
        assertEquals("医生您好", texts.get(0));
        assertEquals("为避免过号，请及时接听医生视频", texts.get(1));
        assertEquals("医生端提示", texts.get(2));
        assertTrue(texts.get(3), texts.get(3).contains("新处方药"));
    }
}
