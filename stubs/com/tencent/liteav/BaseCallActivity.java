// Stand-in for the Tencent TRTC call UI (com.tencent.liteav / com.tencent.rtmp): no audio or video engine;
// what the two call screens share. A call invites the chat's group (extra "groupId") over the IM
// stand-in's signalling and tells the app its course on EventBus (KeyValue CALLING_OUT,
// CALLING_CONNECTED, CALLING_REJECT, CALLING_HANGUP). "最小化" binds the floating call window and
// moves the screen back; coming back from the window unbinds it; "挂断" ends the call.
package com.tencent.liteav;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.qcloud.tim.uikit.Contants;

import org.greenrobot.eventbus.EventBus;

import app.model.KeyValue;

public abstract class BaseCallActivity extends Activity {
    private final String title;
    private final Class<? extends Service> floatService;
    private LinearLayout root;
    private TextView status;
    private String inviteID;
    private ServiceConnection floatWindow;

    private final V2TIMSignalingListener answer = new V2TIMSignalingListener() {
        @Override
        public void onInviteeAccepted(String id, String invitee, String data) {
            if (id.equals(inviteID)) {
                status.setText("通话中");
                EventBus.getDefault().post(new KeyValue("CALLING_CONNECTED", invitee));
            }
        }

        @Override
        public void onInviteeRejected(String id, String invitee, String data) {
            if (id.equals(inviteID)) {
                EventBus.getDefault().post(new KeyValue("CALLING_REJECT", invitee));
                end();
            }
        }
    };

    protected BaseCallActivity(String title, Class<? extends Service> floatService) {
        this.title = title;
        this.floatService = floatService;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView label = new TextView(this);
        label.setText(title);
        root.addView(label);
        status = new TextView(this);
        status.setText("等待对方接听");
        root.addView(status);
        addButton("最小化", v -> minimise());
        addButton("挂断", v -> {
            EventBus.getDefault().post(new KeyValue("CALLING_HANGUP", ""));
            end();
        });
        setContentView(root);
        Contants.currentUserID = V2TIMManager.getInstance().getLoginUser();
        Contants.isOnCall = true;
        V2TIMManager.getSignalingManager().addSignalingListener(answer);
        inviteID = V2TIMManager.getSignalingManager().inviteInGroup(getIntent().getStringExtra("groupId"), null, title, false, 30, null);
        EventBus.getDefault().post(new KeyValue("CALLING_OUT", ""));
    }

    private void addButton(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button);
    }

    /** Shows the participants' views (the layout manager the floating window reads from Contants). */
    protected void addParticipants(View layoutManager) {
        root.addView(layoutManager);
    }

    private void minimise() {
        floatWindow = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        bindService(new Intent(this, floatService).putExtra("userId", Contants.currentUserID), floatWindow, BIND_AUTO_CREATE);
        moveTaskToBack(true);
    }

    private void closeFloatWindow() {
        if (floatWindow != null) {
            unbindService(floatWindow);
            floatWindow = null;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        closeFloatWindow();
    }

    private void end() {
        Contants.isOnCall = false;
        V2TIMManager.getSignalingManager().removeSignalingListener(answer);
        closeFloatWindow();
        finish();
    }
}
