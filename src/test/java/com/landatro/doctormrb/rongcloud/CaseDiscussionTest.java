/*
 * Drives the case-discussion feature end to end through its screens: the home tile, the group
 * list, the patient and doctor pickers, the chat and the group detail. It checks both what those
 * screens show and the records the test server keeps. Each test first seeds groups and text
 * messages into the server's store under the store's lock, then reaches the screen through the
 * navigation helpers, which log in and wait for lists to bind. Another doctor's traffic is
 * injected with deliver, and message cards are drawn directly through the providers the IM has
 * registered. Checks that depend on background work poll with run.waitFor, and texts forces a
 * layout first so list rows are bound before they are read.
 */
package com.landatro.doctormrb.rongcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorredor.baseframe.utils.SpUtils;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.activity.ConversationActivity;
import com.landatro.doctormrb.rongcloud.fragment.ConversationFragment;
import com.landatro.doctormrb.rongcloud.groupdetail.GroupDetailActivity;
import com.landatro.doctormrb.rongcloud.main.CaseDiscussionActivity;
import com.landatro.doctormrb.rongcloud.searchDoctor.SelectFriendsActivity;
import com.landatro.doctormrb.rongcloud.searchpatient.SelectPatientActivity;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PatVisitVo;
import com.landatro.doctormrb.rongcloud.updategroup.UpdateGroupActivity;
import com.landatro.doctormrb.services.DesignMessage.PrescribeMessage;
import com.landatro.doctormrb.services.DesignMessage.ReportMessage;
import com.landatro.doctormrb.services.DesignMessage.TipsMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import server.Store;

/**
 * Case discussion (jobs G1-G6) from the Home tile "病例讨论", logged in as 张明 (u1001). Each test
 * works on groups it seeds under its own ids, because the in-process IM keeps its messages for the
 * whole sandbox. Another doctor's messages reach the app through the IM stand-in's delivery entry;
 * the IM's message routing copies every message it carries into the server's group history.
 */
@RunWith(RobolectricTestRunner.class)
public class CaseDiscussionTest {

    /**
     * Extra JSON attached to every seeded or delivered text. G5 reads serviceCode 10012 back out
     * of the message the app sends, so a message's extra must carry these keys.
     */
    private static final String EXTRA = "{\"hospitalNo\":\"100001\",\"appCode\":\"491005905_2\",\"serviceCode\":\"10012\",\"objectId\":\"522\"}";
    /**
     * Static counter that makes seeded group ids distinct within one run. The nanoTime suffix in
     * seedGroup still keeps ids apart if the counter starts again from zero.
     */
    private static int serial;

    @Rule
    public final AppRun run = new AppRun();
    private Store store;

    @Before
    public void setUp() {
        // Cached for the seed helpers and the assertions, which all read and write this same
        // store.
        store = run.server.store();
        // Points the IM's message routing at the test server, so messages the app sends or
        // receives land in its groupMessages list. tearDown clears the property again.
        System.setProperty("rongcloud.route_url", run.server.url() + "/rongcloud/messagerouting");
    }

    @After
    public void tearDown() {
        run.idle(); // lets Butter Knife take clicks again in the next test
        System.clearProperty("rongcloud.route_url");
    }

    // G1: both tabs, last message, unread count, time; an incoming IM message updates its row.
    @Test
    public void groupListShowsLastMessageAndUnreadInTwoTabs() {
        // Two groups, one with u1001 as admin and one with u1004 as admin, so each lands in a
        // different tab.
        String mine = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        String joined = seedGroup("u1004", "吴刚 肝恶性肿瘤", "u1001", "u1004");
        // Both seeded messages come from u1004, not the user, so the group's row should count 2
        // unread. The later one, a minute old, is the last message whose text and time appear.
        seedMessage(mine, "u1004", "请看CT", System.currentTimeMillis() - 120000);
        long last = System.currentTimeMillis() - 60000;
        seedMessage(mine, "u1004", "已看，建议化疗", last);

        CaseDiscussionActivity groups = groups();
        List<String> shown = texts(groups);
        // Times from the same day are shown as HH:mm. The expected string is built from the same
        // timestamp so the check holds at any time of day.
        String time = new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(last));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("周杰 胃恶性肿瘤", "已看，建议化疗", "2", time)));
        assertFalse(shown.contains("吴刚 肝恶性肿瘤"));

        // The second tab holds groups the user joined but does not administer. A group with no
        // history shows the placeholder text instead of a last message.
        AppRun.tap(groups, "我参与的");
        shown = texts(groups);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("吴刚 肝恶性肿瘤", "暂无最新消息")));
        assertFalse(shown.contains("周杰 胃恶性肿瘤"));

        // u1004's message arrives through the IM rather than the server history.
        deliver(joined, "u1004", text("下午三点会诊"));
        // The row should update in place. The last message is prefixed with the sender's display
        // name, the unread count becomes 1, and a fresh message shows the "just now" label instead
        // of a clock time.
        run.waitFor(() -> texts(groups).containsAll(Arrays.asList("赵强:下午三点会诊", "1", "刚刚")));
    }

    // G2: a patient must be chosen; the search finds inpatients; the choice goes to the doctor picker.
    @Test
    public void patientPickerSearchesAndHandsOnTheChosenPatient() {
        // Opens the group list and taps its create button, which leads to the patient picker.
        Activity picker = patientPicker(groups());
        // Confirming with nothing ticked must only toast; started() being null proves no next
        // screen was launched.
        AppRun.click(picker.findViewById(R.id.text_right));
        assertEquals("请选择会诊患者！", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.started());

        // A search with no match shows the empty-data view rather than an empty list.
        search(picker, "不存在的患者");
        run.waitFor(() -> picker.findViewById(R.id.iv_nodata).getVisibility() == View.VISIBLE);

        // The tick is set on the row that shows the matching patient, found by walking up from the
        // name's text view.
        search(picker, "刘");
        run.waitFor(() -> texts(picker).contains("刘洋"));
        tapIn(picker, "刘洋", R.id.select_state);
        // A new search drops the tick: the first row now holds another patient.
        search(picker, "陈");
        run.waitFor(() -> texts(picker).contains("陈刚"));
        // After a new search the first row holds a different patient, and its box must be clear.
        // The loop climbs from the name's view to the enclosing row that owns the check box.
        View row = AppRun.find(picker.getWindow().getDecorView(), "陈刚");
        while (row.findViewById(R.id.select_state) == null) row = (View) row.getParent();
        assertFalse(((CheckBox) row.findViewById(R.id.select_state)).isChecked());

        // The tick is set again after the last search, because the row only counts as chosen for
        // the current result list.
        search(picker, "刘");
        run.waitFor(() -> texts(picker).contains("刘洋"));
        tapIn(picker, "刘洋", R.id.select_state);
        // With a patient ticked, the doctor picker is started in create mode and given the chosen
        // patient as a serializable extra.
        AppRun.click(picker.findViewById(R.id.text_right));
        Intent next = AppRun.started();
        assertEquals(SelectFriendsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("createGroup", false));
        assertEquals("刘洋", ((PatVisitVo) next.getSerializableExtra("selectPatient")).getName());
    }

    // G3 create: the chosen doctors and the user form a group on the server; its chat opens.
    @Test
    public void newGroupIsCreatedOnTheServerAndItsChatOpens() {
        // Same route as G2, but the confirm now really opens the doctor picker, which run.next()
        // returns.
        Activity picker = patientPicker(groups());
        search(picker, "刘");
        run.waitFor(() -> texts(picker).contains("刘洋"));
        tapIn(picker, "刘洋", R.id.select_state);
        AppRun.click(picker.findViewById(R.id.text_right));
        Activity friends = run.next();
        run.waitFor(() -> texts(friends).contains("孙丽"));
        // The picker lists the user's colleagues and leaves the user out, since the creator is
        // added to the group anyway.
        assertFalse("the user is not offered", texts(friends).contains("张明"));

        // Confirming with no doctor ticked only toasts.
        AppRun.click(friends.findViewById(R.id.text_right));
        assertEquals("请至少选择一位好友", ShadowToast.getTextOfLatestToast());

        tapIn(friends, "孙丽", R.id.dis_select);
        AppRun.click(friends.findViewById(R.id.text_right));
        // Creating the group finishes the picker and opens the new group's chat, which run.follow
        // returns.
        Activity chat = run.follow(friends);
        assertEquals(ConversationActivity.class, chat.getClass());
        // The chat title is the patient name joined to the diagnosis, and the creation notice
        // appears as the first message.
        run.waitFor(() -> texts(chat).containsAll(Arrays.asList("刘洋肺恶性肿瘤", "张明 创建了群组")));

        // The group is looked up by its generated name, which only must be unique for, so a
        // leftover group with the same name would fail here.
        JSONObject group = only(store.where("discussionGroups", g -> "刘洋肺恶性肿瘤".equals(g.getString("groupName"))));
        assertEquals("u1001", group.getString("groupAdminId"));
        assertEquals("刘洋", group.getJSONObject("patientInfo").getString("name"));
        // The picked doctor u1006 is stored first and the admin u1001 is appended after the picked
        // doctors.
        assertEquals(Arrays.asList("u1006", "u1001"), userIds(group));
    }

    // G3 add/remove: the member grid's add and delete tiles change the server's member list.
    @Test
    public void membersAreAddedAndRemovedFromTheDetailGrid() {
        // The seeded group starts with two members, so the detail header reads 讨论组(2).
        String id = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        Activity detail = detail(openChat(groups(), "周杰 胃恶性肿瘤"));
        run.waitFor(() -> texts(detail).contains("讨论组(2)"));

        // With two members the grid has four tiles: two avatars, then add, then delete. Tile 2
        // from the end is therefore the add tile.
        AppRun.click(memberTile(detail, 2));
        Activity add = run.next();
        run.waitFor(() -> texts(add).contains("孙丽"));
        // The add picker leaves out doctors who are already members, here u1004.
        assertFalse("members are not offered", texts(add).contains("赵强"));
        tapIn(add, "孙丽", R.id.dis_select);
        AppRun.click(add.findViewById(R.id.text_right));
        run.waitFor(() -> texts(detail).containsAll(Arrays.asList("讨论组(3)", "孙丽")));
        // The new member is appended after the seeded ones in the server record.
        assertEquals(Arrays.asList("u1001", "u1004", "u1006"), userIds(store.find("discussionGroups", "groupId", id)));

        // Tile 1 from the end is delete, which opens a picker of current members.
        AppRun.click(memberTile(detail, 1));
        Activity remove = run.next();
        tapIn(remove, "赵强", R.id.dis_select);
        AppRun.click(remove.findViewById(R.id.text_right));
        run.waitFor(() -> texts(detail).contains("讨论组(2)"));
        assertFalse(texts(detail).contains("赵强"));
        // Removing u1004 leaves the admin and the doctor added above, in that order.
        assertEquals(Arrays.asList("u1001", "u1006"), userIds(store.find("discussionGroups", "groupId", id)));
    }

    // G4 rename: only the admin renames, an empty name is refused; the new name reaches the
    // server, the detail, the chat (as a notice) and the list.
    @Test
    public void adminRenamesTheGroupEverywhere() {
        // A second group administered by u1004 lets the test check the non-admin refusal first.
        String id = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        seedGroup("u1004", "吴刚 肝恶性肿瘤", "u1001", "u1004");
        CaseDiscussionActivity groups = groups();

        // The joined group is opened from the second tab, where the user is only a member.
        AppRun.tap(groups, "我参与的");
        Activity other = detail(openChat(groups, "吴刚 肝恶性肿瘤"));
        // A non-admin tap on the name row only toasts; run.next() being null shows no rename
        // screen opened.
        AppRun.click(other.findViewById(R.id.ll_group_name));
        assertEquals("您没有修改群名称权限", ShadowToast.getTextOfLatestToast());
        assertNull(run.next());
        // Finishing the other detail keeps later run.next() calls from picking up the wrong
        // activity.
        other.finish();

        AppRun.tap(groups, "我创建的");
        Activity chat = openChat(groups, "周杰 胃恶性肿瘤");
        Activity detail = detail(chat);
        // As admin, the same tap opens the rename screen.
        AppRun.click(detail.findViewById(R.id.ll_group_name));
        Activity rename = run.next();
        assertEquals(UpdateGroupActivity.class, rename.getClass());
        // An empty name is refused with a toast, and the screen stays open.
        AppRun.type(rename, R.id.et_grname, "");
        AppRun.click(rename.findViewById(R.id.complete_upname));
        assertEquals("请输入修改群名称", ShadowToast.getTextOfLatestToast());

        AppRun.type(rename, R.id.et_grname, "周杰 术前讨论");
        AppRun.click(rename.findViewById(R.id.complete_upname));
        // A successful rename closes the rename screen once the server call returns.
        run.waitFor(rename::isFinishing);
        assertEquals("周杰 术前讨论", store.find("discussionGroups", "groupId", id).getString("groupName"));
        assertEquals("周杰 术前讨论", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
        // The rename is also sent into the chat as a notice that names the actor and the new name.
        run.waitFor(() -> texts(chat).contains("张明 修改群名称为 周杰 术前讨论"));
        // The list row shows the new name, and its last message becomes the rename notice text
        // prefixed by the actor.
        run.waitFor(() -> texts(groups).containsAll(Arrays.asList("周杰 术前讨论", "张明:修改了群名称")));

        synchronized (store) { // dismissed meanwhile from another device: the refusal is shown
            // The lock matches the seed helpers, so the server never sees the list while it is
            // changing.
            store.list("discussionGroups").remove(store.find("discussionGroups", "groupId", id));
        }
        AppRun.click(detail.findViewById(R.id.ll_group_name));
        Activity again = run.next();
        AppRun.type(again, R.id.et_grname, "周杰 再次讨论");
        AppRun.click(again.findViewById(R.id.complete_upname));
        // The server answers the rename of a missing group with an error whose message is toasted.
        // The rename screen stays open and the detail keeps the old name.
        run.waitFor(() -> "讨论组不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals("周杰 术前讨论", ((TextView) detail.findViewById(R.id.tv_group_name)).getText().toString());
    }

    // G4 quit and dismiss: a member quits a joined group, the admin dismisses his own.
    @Test
    public void memberQuitsAndAdminDismisses() {
        // The group where u1004 is admin is seeded first, the group where u1001 is admin second.
        // Each is opened from its own tab.
        String joined = seedGroup("u1004", "吴刚 肝恶性肿瘤", "u1001", "u1004");
        String mine = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        CaseDiscussionActivity groups = groups();

        AppRun.tap(groups, "我参与的");
        Activity detail = detail(openChat(groups, "吴刚 肝恶性肿瘤"));
        // A member sees only the quit action; the dismiss action is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.group_dismiss).getVisibility());
        AppRun.click(detail.findViewById(R.id.group_quit));
        // Quitting goes through a confirm dialog, and only its positive button sends the request.
        AppRun.click(AppRun.dialog().findViewById(R.id.qu_positiveButtons));
        run.waitFor(() -> "退出群组成功".equals(ShadowToast.getTextOfLatestToast()));
        // After quitting, only the admin is left in the server's member list.
        assertEquals(Arrays.asList("u1004"), userIds(store.find("discussionGroups", "groupId", joined)));
        // The list drops the group once the quit succeeds, without reopening the screen.
        run.waitFor(() -> !texts(groups).contains("吴刚 肝恶性肿瘤"));

        AppRun.tap(groups, "我创建的");
        detail = detail(openChat(groups, "周杰 胃恶性肿瘤"));
        // For the admin the roles swap: quit is hidden and dismiss is shown.
        assertEquals(View.GONE, detail.findViewById(R.id.group_quit).getVisibility());
        AppRun.click(detail.findViewById(R.id.group_dismiss));
        AppRun.click(AppRun.dialog().findViewById(R.id.qu_positiveButtons));
        run.waitFor(() -> "解散群组成功".equals(ShadowToast.getTextOfLatestToast()));
        // Dismissing deletes the whole group record from the server and closes the detail screen.
        assertNull(store.find("discussionGroups", "groupId", mine));
        assertTrue(detail.isFinishing());
    }

    // G5: the chat pages its history from the server, newest ten first, then the older rest;
    // a sent text is shown and reaches the server's history.
    @Test
    public void chatPagesServerHistoryAndSendsText() {
        // Twelve messages one second apart, an hour back. Even numbers come from the user u1001
        // and odd numbers from u1004, so both senders' names show.
        String id = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        long start = System.currentTimeMillis() - 3600000;
        for (int i = 1; i <= 12; i++) {
            seedMessage(id, i % 2 == 0 ? "u1001" : "u1004", "第" + i + "条", start + i * 1000);
        }
        ConversationActivity chat = (ConversationActivity) openChat(groups(), "周杰 胃恶性肿瘤");
        // The chat's message list is the first ListView under the window.
        ListView list = AppRun.first(chat.getWindow().getDecorView(), ListView.class);
        // The first load takes the newest ten of the twelve, in ascending time order. Item 0 is
        // therefore 第3条 and item 9 is 第12条.
        run.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("第3条", ((TextMessage) ((Message) list.getAdapter().getItem(0)).getContent()).getContent());
        assertEquals("第12条", ((TextMessage) ((Message) list.getAdapter().getItem(9)).getContent()).getContent());
        run.waitFor(() -> texts(chat).containsAll(Arrays.asList("张明", "赵强", "第12条")));

        // The history call is made directly on the fragment, so its pages can be collected outside
        // the UI.
        ConversationFragment fragment = fragment(chat);
        List<List<Message>> pages = new ArrayList<>();
        // Each page goes into pages; an error is recorded as a null page, so a failure shows in
        // the size checks.
        IHistoryDataResultCallback<List<Message>> collect = new IHistoryDataResultCallback<List<Message>>() {
            @Override
            public void onResult(List<Message> messages) {
                pages.add(messages);
            }

            @Override
            public void onError() {
                pages.add(null);
            }
        };
        // Asking for ten more returns only the two oldest, newest first. Index 0 is 第2条 and index
        // 1 is 第1条.
        fragment.getHistoryMessage(Conversation.ConversationType.GROUP, id, 0, 10, null, collect);
        run.waitFor(() -> pages.size() == 1);
        assertEquals(2, pages.get(0).size());
        assertEquals("第1条", ((TextMessage) pages.get(0).get(1).getContent()).getContent());
        // After a page shorter than the count, a repeated request produces no callback at all, so
        // pages keeps one entry.
        fragment.getHistoryMessage(Conversation.ConversationType.GROUP, id, 0, 10, null, collect);
        run.idle();
        assertEquals("a short page ends the paging", 1, pages.size());

        // The text is typed into the IM input panel's edit field and sent with its send button.
        RongExtension input = chat.findViewById(io.rong.imkit.R.id.rc_extension);
        input.getInputEditText().setText("收到，下午见");
        AppRun.tap(chat, "发送");
        // The sent text joins the ten loaded rows, making eleven.
        run.waitFor(() -> list.getAdapter().getCount() == 11);
        // Routing copies the sent message to the server's history asynchronously, so the test
        // polls for it first.
        run.waitFor(() -> !store.where("groupMessages", m -> m.getString("content").contains("收到，下午见")).isEmpty());
        JSONObject sent = only(store.where("groupMessages", m -> m.getString("content").contains("收到，下午见")));
        assertEquals("u1001", sent.getString("fromUserId"));
        assertEquals(id, sent.getString("toUserId"));
        assertEquals("RC:TxtMsg", sent.getString("objectName"));
        // The stored content is the encoded text message as a JSON string. Its extra is itself a
        // JSON string, so two parses reach serviceCode.
        assertEquals("10012", JSONObject.parseObject(JSONObject.parseObject(sent.getString("content")).getString("extra")).getString("serviceCode"));
    }

    // G6: a tips, a prescription and a report card drawn by the registered providers, the report
    // card opening its RN page; the image plugin of the input panel sends the picked image.
    @Test
    public void messageCardsAndImagePlugin() {
        // A fresh group, so the chat has no earlier cards.
        String id = seedGroup("u1001", "周杰 胃恶性肿瘤", "u1001", "u1004");
        ConversationActivity chat = (ConversationActivity) openChat(groups(), "周杰 胃恶性肿瘤");

        // The tip's content is itself a JSON string carrying a type and the tip text. EXTRA is
        // passed through toJSONString so it is embedded as an escaped string.
        TipsMessage tips = new TipsMessage(("{\"content\":\"{\\\"type\\\":\\\"24\\\",\\\"tips\\\":\\\"会诊已开始\\\"}\",\"extra\":"
                + JSONObject.toJSONString(EXTRA) + "}").getBytes());
        deliver(id, "u1004", tips);
        run.waitFor(() -> texts(chat).contains("会诊已开始"));

        // The prescription payload, like the report payload below, is a JSON string inside the
        // outer JSON content field.
        PrescribeMessage prescribe = new PrescribeMessage(("{\"content\":" + JSONObject.toJSONString(
                "{\"diagnosis\":\"胃癌\",\"drugName1\":\"奥沙利铂\",\"drugUse1\":\"静滴 每3周\"}") + "}").getBytes());
        // Cards are drawn by the provider registered for their class, not by delivering them, so
        // the view can be inspected directly.
        View prescribeCard = bind(chat, id, prescribe);
        assertEquals(Arrays.asList("临床诊断：胃癌", "奥沙利铂", "静滴 每3周"), AppRun.texts(prescribeCard).subList(0, 3));
        // On a received card the withdraw button stays hidden.
        assertEquals(View.GONE, prescribeCard.findViewById(R.id.withdraw_medicine).getVisibility());

        ReportMessage report = new ReportMessage(("{\"content\":" + JSONObject.toJSONString(
                "{\"reportType\":\"检查报告\",\"className\":\"CT\",\"reportName\":\"胸部CT\",\"params\":\"{\\\"reportId\\\":\\\"R1\\\"}\"}") + "}").getBytes());
        View view = bind(chat, id, report);
        assertEquals("胸部CT", ((TextView) view.findViewById(R.id.tv_reportName)).getText().toString());
        // Tapping the report card opens the React Native screen. The module name and the report's
        // params string are first written to SpUtils, where that screen reads them.
        AppRun.click(view.findViewById(R.id.ll_operate));
        assertEquals(ReactNativeActivity.class.getName(),
                AppRun.started().getComponent().getClassName());
        assertEquals("PatientCounseling_MedicalBrowse", SpUtils.getDefault().getString("moduleName"));
        assertEquals("{\"reportId\":\"R1\"}", SpUtils.getDefault().getString("lookReportAndVisitParmas"));

        // The plus button opens the input panel's plugins; the image plugin then asks the system
        // for content.
        AppRun.tap(chat, "+");
        AppRun.tap(chat, "图片");
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Returning a file URI as the picked result makes the plugin send an image message, which
        // routing copies to the server as RC:ImgMsg.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/ct.jpg")));
        run.waitFor(() -> !store.where("groupMessages", m -> id.equals(m.getString("toUserId"))
                && "RC:ImgMsg".equals(m.getString("objectName"))).isEmpty());
    }

    // --- the way there ---

    private CaseDiscussionActivity groups() {
        // The first start is the login screen, which opens with a privacy-agreement dialog that
        // must be accepted first.
        Activity login = run.start();
        AppRun.click(AppRun.dialog().findViewById(R.id.ensure)); // the privacy agreement
        run.login(login, "13800000001");
        // After login, a second start lands on the home screen.
        Activity home = run.start();
        RecyclerView tiles = home.findViewById(R.id.rcv_business);
        // The tile list only binds rows it has laid out, so it scrolls one position at a time
        // until the tile appears. It fails if the end of the list is reached first.
        for (int p = 0; AppRun.find(tiles, "病例讨论") == null; p++) {
            assertTrue("no tile 病例讨论", p < tiles.getAdapter().getItemCount());
            tiles.scrollToPosition(p);
            layout(home);
        }
        AppRun.tap(home, "病例讨论");
        // run.follow returns the activity the tap started, here the group list.
        Activity groups = run.follow(home);
        // Waits until the list either has rows or shows its empty view, so both seeded and
        // unseeded tests pass.
        run.waitFor(() -> ((RecyclerView) groups.findViewById(R.id.recycle_group_view)).getAdapter().getItemCount() > 0
                || groups.findViewById(R.id.rl_null_data).getVisibility() == View.VISIBLE);
        layout(groups);
        return (CaseDiscussionActivity) groups;
    }

    private Activity patientPicker(Activity groups) {
        AppRun.click(groups.findViewById(R.id.creat_group));
        Activity picker = run.next();
        assertEquals(SelectPatientActivity.class, picker.getClass());
        return picker;
    }

    private void search(Activity picker, String text) {
        AppRun.type(picker, R.id.ed_chose_patient, text);
        AppRun.click(picker.findViewById(R.id.tv_search));
    }

    private Activity openChat(Activity groups, String name) {
        // Layout runs inside the poll because rows that arrive after loading are only bound on the
        // next layout pass.
        run.waitFor(() -> {
            layout(groups);
            return AppRun.find(groups.getWindow().getDecorView(), name) != null;
        });
        AppRun.tap(groups, name);
        Activity chat = run.next();
        assertEquals(ConversationActivity.class, chat.getClass());
        return chat;
    }

    private Activity detail(Activity chat) {
        // The header's detail icon opens the group detail for the current chat.
        AppRun.click(chat.findViewById(R.id.iv_groupdetail));
        Activity detail = run.next();
        assertEquals(GroupDetailActivity.class, detail.getClass());
        // The member grid fills after the server's member list returns; memberTile depends on it
        // being laid out.
        run.waitFor(() -> ((GridView) detail.findViewById(R.id.gridview)).getChildCount() > 0);
        return detail;
    }

    /** The add (2) or delete (1) tile, counted from the end of the member grid. */
    private View memberTile(Activity detail, int fromEnd) {
        // The add and delete tiles are always the last two children, after one avatar per member.
        GridView grid = detail.findViewById(R.id.gridview);
        // Returns the tile's avatar view, which is the part that takes the click.
        return grid.getChildAt(grid.getChildCount() - fromEnd).findViewById(R.id.iv_avatar);
    }

    /**
     * The chat activity hosts the conversation inside a support fragment; this finds it among all
     * attached fragments or fails.
     */
    private static ConversationFragment fragment(FragmentActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConversationFragment) return (ConversationFragment) f;
        }
        throw new AssertionError("no conversation fragment");
    }

    // --- the server's data and the other doctor ---

    private String seedGroup(String admin, String name, String... members) {
        // The id combines the run counter with part of the nano clock, e.g. DGT3_41827. Ids stay
        // distinct even though the IM keeps messages for the whole sandbox.
        String id = "DGT" + (++serial) + "_" + System.nanoTime() % 100000;
        JSONObject group = new JSONObject();
        group.put("groupId", id);
        group.put("groupName", name);
        group.put("groupAdminId", admin);
        group.put("hospitalNo", "100001");
        group.put("flag", "1");
        group.put("createTime", "2025-05-01 08:00:00");
        JSONObject patient = new JSONObject();
        // The name must be "patient diagnosis" with a space. "周杰 胃恶性肿瘤" splits into the name 周杰
        // and the diagnosis 胃恶性肿瘤, and a name without a space throws here.
        patient.put("name", name.split(" ")[0]);
        patient.put("diagnosisDesc", name.split(" ")[1]);
        group.put("patientInfo", patient);
        JSONArray doctors = new JSONArray();
        for (String userId : members) {
            // Each member id must already exist among the server's doctors. Its doctorId and real
            // name are copied into the group's doctor entry.
            JSONObject doctor = store.find("doctors", "userId", userId);
            JSONObject friend = new JSONObject();
            friend.put("userId", userId);
            friend.put("doctorId", doctor.getJSONObject("hisAccountInfo").getString("doctorId"));
            friend.put("doctorName", doctor.getString("realName"));
            friend.put("hospitalNo", "100001");
            doctors.add(friend);
        }
        group.put("doctors", doctors);
        // The server thread reads the same list, so additions happen under the store's lock.
        synchronized (store) {
            store.list("discussionGroups").add(group);
        }
        return id;
    }

    private void seedMessage(String groupId, String from, String text, long time) {
        JSONObject message = new JSONObject();
        // Both ids derive from the timestamp, so two messages seeded at the same millisecond would
        // share ids.
        message.put("messageHistoryId", "GMT" + time);
        message.put("msgUid", "UT" + time);
        message.put("fromUserId", from);
        message.put("toUserId", groupId);
        message.put("objectName", "RC:TxtMsg");
        message.put("msgTimestamp", String.valueOf(time));
        // Stores the IM's encoded bytes of a text message carrying EXTRA as a string, the same
        // shape routing writes for real messages.
        message.put("content", new String(text(text).encode()));
        synchronized (store) {
            store.list("groupMessages").add(message);
        }
    }

    private static TextMessage text(String text) {
        // Every text built here carries EXTRA, both seeded and delivered ones.
        TextMessage message = TextMessage.obtain(text);
        message.setExtra(EXTRA);
        return message;
    }

    /** The row the provider registered for the card's type draws for it, received in the group. */
    private static View bind(Activity chat, String groupId, MessageContent content) {
        // The IM's template lookup is untyped, so the cast to the card's content type is
        // unchecked.
        @SuppressWarnings("unchecked")
        IContainerItemProvider.MessageProvider<MessageContent> card = RongIM.getInstance().getMessageTemplate(content.getClass());
        // The throwaway LinearLayout only serves as a parent for inflating the row.
        View view = card.newView(chat, new android.widget.LinearLayout(chat));
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
        // Marked as received, so the card is drawn as from another member.
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        card.bindView(view, 0, content, UIMessage.obtain(message));
        return view;
    }

    /** Another doctor's app sends to the group: the IM carries it in. */
    private static void deliver(String groupId, String from, MessageContent content) {
        Message message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content);
        message.setSenderUserId(from);
        // The message enters the IM's receive path as if it came from the network. The
        // conversation list and routing then see it like any incoming message.
        RongIMClient.getInstance().deliverIncomingMessage(message);
    }

    /**
     * Member ids in the order the group record stores them, used for order-sensitive comparisons.
     */
    private static List<String> userIds(JSONObject group) {
        List<String> ids = new ArrayList<>();
        for (Object o : group.getJSONArray("doctors")) ids.add(((JSONObject) o).getString("userId"));
        return ids;
    }

    /**
     * Fails with the record list in the message unless exactly one record matched.
     */
    private static JSONObject only(List<JSONObject> records) {
        assertEquals(records.toString(), 1, records.size());
        return records.get(0);
    }

    // --- the screen ---

    private static void layout(Activity activity) {
        AppRun.layout(activity.getWindow().getDecorView());
    }

    /** The texts on the screen after a layout pass (lists bind their rows when laid out). */
    private static List<String> texts(Activity activity) {
        layout(activity);
        return AppRun.texts(activity);
    }

    /** Clicks the view with the id in the row that shows the text. */
    private static void tapIn(Activity activity, String text, int id) {
        View view = AppRun.find(activity.getWindow().getDecorView(), text);
        // The loop below climbs parents from the text's view until one contains the wanted id, so
        // the click lands on that row's control.
        assertNotNull("no " + text + " in " + texts(activity), view);
        while (view.findViewById(id) == null) view = (View) view.getParent();
        AppRun.click(view.findViewById(id));
    }
}
