/*
 * Builds the multi-step paths the chat tests take, on top of AppRun: tapping into screens by their
 * visible text, scrolling lists until a row appears, opening revisit, consult and fragment chats,
 * and acting for the patient through the IM message manager. Every helper waits with run.waitFor
 * or settles the looper after acting, so the next step sees an updated screen. The IM helpers
 * inject and read messages by group id, and menu works on the single process-wide order popup.
 */
package com.landatro.doctormrb.chat.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.robolectric.RuntimeEnvironment;

/** Steps of the chat tests, done the way the doctor (and the patient on the IM) does them. */
public final class ChatFlow {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private ChatFlow() {
    }

    /**
     * Taps the (clickable parent of the) view showing text, once the screen shows it (scrolling
     * its lists down), and returns the screen the tap opens.
     */
    public static Activity open(AppRun run, Activity from, String text) {
        View screen = from.getWindow().getDecorView();
        run.waitFor(() -> {
            // Each check tries the top of the lists and then their end, settling after each scroll
            // so that new rows bind, because the row may sit at either end of a long list.
            for (boolean toEnd : new boolean[]{false, true}) {
                scrollLists(screen, toEnd);
                AppRun.settle();
                if (AppRun.find(screen, text) != null) return true;
            }
            return false;
        });
        AppRun.tap(screen, text);
        // awaitNext starts the activity the tap fired, and fails after ten seconds if there is
        // none.
        return run.awaitNext();
    }

    /** The online-revisit chat of the patient named, opened from Home's service launcher. */
    static NetRevistConversationActivity revisitChat(AppRun run, String patientRow) {
        return revisitChat(run, open(run, run.login("13800000001"), "网络复诊"), patientRow);
    }

    /** The online-revisit chat of the patient named, opened from the net-revisit list (the 进行中 tab for a visit in progress). */
    public static NetRevistConversationActivity revisitChat(AppRun run, Activity list, String patientRow) {
        // A stored order with status "40" for this patient's name means the row is on the 进行中 tab,
        // so that tab is opened first. In the row text, the name must be followed by a space.
        if (!run.server.store().where("furthOrders", o -> "40".equals(o.getString("status"))
                && patientRow.startsWith(o.getString("patientName") + " ")).isEmpty()) {
            run.waitFor(() -> AppRun.dialog() == null); // the waiting tab's loading dialog
            AppRun.tap(list, "进行中");
        }
        Activity chat = open(run, list, patientRow);
        // The chat is ready once its 更多 button shows. The cast fails if the row opened a different
        // kind of screen.
        run.waitFor(() -> AppRun.texts(chat).contains("更多"));
        AppRun.settle();
        return (NetRevistConversationActivity) chat;
    }

    private static void scrollLists(View v, boolean toEnd) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            // A list with no adapter or no items is left alone, because neither position 0 nor
            // count-1 would exist.
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(toEnd ? list.getAdapter().getItemCount() - 1 : 0);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i), toEnd);
        }
    }

    /**
     * The paid-consult chat of the patient named: Home's text consult, the schedule of 2025-06-05,
     * then the patient's order.
     */
    static ConsultConversationActivity consultChat(AppRun run, String patientRow) {
        Activity schedules = open(run, run.login("13800000001"), "图文咨询");
        run.waitFor(() -> AppRun.texts(schedules).contains("删除"));
        // The schedule row is matched by its full shown text, spacing included.
        Activity orders = open(run, schedules, "2025-06-05  08:00-12:00");
        run.waitFor(() -> AppRun.find(orders.getWindow().getDecorView(), patientRow) != null);
        return chat(run, orders, patientRow);
    }

    /** The fragment-consult chat of the patient named, from Home's fragment consult centre. */
    static ConsultConversationActivity fragmentChat(AppRun run, String patientRow) {
        Activity orders = open(run, run.login("13800000001"), "碎片化咨询");
        run.waitFor(() -> AppRun.find(orders.getWindow().getDecorView(), patientRow) != null);
        return chat(run, orders, patientRow);
    }

    private static ConsultConversationActivity chat(AppRun run, Activity list, String patientRow) {
        Activity chat = open(run, list, patientRow);
        run.waitFor(() -> AppRun.texts(chat).contains("更多"));
        AppRun.settle();
        return (ConsultConversationActivity) chat;
    }

    /** The patient (sender) writes text into the chat group. */
    public static void patientSays(String sender, String groupId, String text) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().injectReceivedMessage(sender, "患者", groupId, m);
        AppRun.settle();
    }

    /** Opens the order menu (top right) and picks the entry with the label; returns all entries. */
    public static java.util.List<String> menu(Activity chat, int button, String label) {
        // The menu is one popup for the whole process: close what an earlier screen left open.
        OrderCancelPopup.getInstance(chat).dismiss();
        // button is the id of the menu's opener on this chat's layout.
        chat.findViewById(button).performClick();
        AppRun.settle();
        // The most recent popup is taken to be the menu that the click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_order_cancle);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) labels.add(String.valueOf(list.getItemAtPosition(i)));
        if (label != null) {
            // Entries are compared by their String.valueOf text. A label that is missing fails,
            // listing every label.
            int at = labels.indexOf(label);
            if (at < 0) throw new AssertionError("no menu entry " + label + " in " + labels);
            // With a null view, the position is passed both as the position and as the id.
            list.performItemClick(null, at, at);
            AppRun.settle();
        } else {
            // With no label given, the menu is closed again so it does not stay open into the next
            // step.
            OrderCancelPopup.getInstance(chat).dismiss();
        }
        return labels;
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        AppRun.settle();
    }

    /** The last message of the IM group when it is a custom one, as the patient's side receives it (else empty). */
    public static JSONObject lastMessage(String groupId) {
        final V2TIMConversation[] found = new V2TIMConversation[1];
        // found is read as soon as getConversationList returns, so this relies on the callback
        // having run by then; otherwise the result is empty.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                for (V2TIMConversation c : result.getConversationList()) {
                    // Only the first 100 conversations are scanned. If several share the group id,
                    // the last one in the list wins.
                    if (groupId.equals(c.getGroupID())) found[0] = c;
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // A missing conversation, or a last message without a custom element, gives an empty
        // object, not null.
        if (found[0] == null || found[0].getLastMessage().getCustomElem() == null) return new JSONObject();
        // The bytes are decoded with the platform default charset, the same one prescriptionCard
        // uses when it encodes them.
        return JSON.parseObject(new String(found[0].getLastMessage().getCustomElem().getData()));
    }
}
