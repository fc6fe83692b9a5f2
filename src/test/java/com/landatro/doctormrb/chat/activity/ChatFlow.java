package com.landatro.doctormrb.chat.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.AppRun;
import com.landatro.doctormrb.services.netrevisit.popup.OrderCancelPopup;
import com.landatro.doctormrb.ui.flash.FlashActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Steps of the chat tests, done the way the doctor (and the patient on the IM) does them. */
public final class ChatFlow {

    private ChatFlow() {
    }

    /** From the launcher, through the login screen, to the home screen of the seed doctor. */
    public static Activity home(AppRun run) {
        Activity login = run.follow(run.launch(FlashActivity.class, new Intent()));
        AppRun.type(login, R.id.edit_phone, "13800000001");
        AppRun.type(login, R.id.edit_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        return next(run);
    }

    /** The screen the app starts next (waits for background requests until it does). */
    public static Activity next(AppRun run) {
        Activity[] started = new Activity[1];
        run.waitFor(() -> (started[0] = run.next()) != null);
        return started[0];
    }

    /**
     * Taps the (clickable parent of the) view showing text, once the screen shows it (scrolling
     * its lists down), and returns the screen the tap opens.
     */
    public static Activity open(AppRun run, Activity from, String text) {
        View[] found = new View[1];
        View screen = from.getWindow().getDecorView();
        run.waitFor(() -> {
            for (boolean toEnd : new boolean[]{false, true}) {
                scrollLists(screen, toEnd);
                settle();
                if ((found[0] = find(screen, text)) != null) return true;
            }
            return false;
        });
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        return next(run);
    }

    /** The online-revisit chat of the patient named, opened from Home's service launcher. */
    static NetRevistConversationActivity revisitChat(AppRun run, String patientRow) {
        return revisitChat(run, open(run, home(run), "网络复诊"), patientRow);
    }

    /** The online-revisit chat of the patient named, opened from the net-revisit list. */
    static NetRevistConversationActivity revisitChat(AppRun run, Activity list, String patientRow) {
        Activity chat = open(run, list, patientRow);
        run.waitFor(() -> AppRun.texts(chat).contains("更多"));
        settle();
        return (NetRevistConversationActivity) chat;
    }

    private static void scrollLists(View v, boolean toEnd) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(toEnd ? list.getAdapter().getItemCount() - 1 : 0);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scrollLists(((ViewGroup) v).getChildAt(i), toEnd);
        }
    }

    /**
     * The paid-consult chat of the patient named: Home's text consult, the schedule of 2025-06-05,
     * then the patient's order. The seed doctor's text-consult account is switched on first.
     */
    static ConsultConversationActivity consultChat(AppRun run, String patientRow) {
        run.server.store().find("doctors", "userId", "u1001").getJSONObject("consultAccounts")
                .getJSONObject("10011").put("type", "2");
        Activity schedules = open(run, home(run), "图文咨询");
        run.waitFor(() -> AppRun.texts(schedules).contains("删除"));
        Activity orders = open(run, schedules, "2025-06-05  08:00-12:00");
        run.waitFor(() -> find(orders.getWindow().getDecorView(), patientRow) != null);
        return chat(run, orders, patientRow);
    }

    /** The fragment-consult chat of the patient named, from Home's fragment consult centre. */
    static ConsultConversationActivity fragmentChat(AppRun run, String patientRow) {
        Activity orders = open(run, home(run), "碎片化咨询");
        run.waitFor(() -> find(orders.getWindow().getDecorView(), patientRow) != null);
        return chat(run, orders, patientRow);
    }

    private static ConsultConversationActivity chat(AppRun run, Activity list, String patientRow) {
        Activity chat = open(run, list, patientRow);
        run.waitFor(() -> AppRun.texts(chat).contains("更多"));
        settle();
        return (ConsultConversationActivity) chat;
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lets animations and posted frames run. */
    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The patient (sender) writes text into the chat group. */
    public static void patientSays(String sender, String groupId, String text) {
        V2TIMMessage m = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().injectReceivedMessage(sender, "患者", groupId, m);
        settle();
    }

    /** Opens the order menu (top right) and picks the entry with the label; returns all entries. */
    static java.util.List<String> menu(Activity chat, int button, String label) {
        // The menu is one popup for the whole process: close what an earlier screen left open.
        OrderCancelPopup.getInstance(chat).dismiss();
        chat.findViewById(button).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView().findViewById(R.id.lv_order_cancle);
        java.util.List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) labels.add(String.valueOf(list.getItemAtPosition(i)));
        if (label != null) {
            int at = labels.indexOf(label);
            if (at < 0) throw new AssertionError("no menu entry " + label + " in " + labels);
            list.performItemClick(null, at, at);
            settle();
        } else {
            OrderCancelPopup.getInstance(chat).dismiss();
        }
        return labels;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        settle();
    }
}
