/*
 * Builds the order shown in the chat from the chat id plus the cached list row, then wires up
 * three parts. The illness panel is toggled by control_group with height animations. The history
 * loader fetches the first page in onCreate and further pages in loadMore. An EventBus handler
 * turns call events into signed OkGo requests. Call reports share buildBaseParams, so every
 * request carries the order id and the doctor's user id. Replies return on the main thread to
 * observer classes that are given this activity.
 */
package com.landatro.doctormrb.chat.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.chat.activity.consultation.history.HistoryConsultActivity;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.chathistory.MessageHistoryLoader;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.ApiEndpoints;
import com.landatro.doctormrb.common.request.RequestParams;
import com.landatro.doctormrb.im.ImManager;
import com.landatro.doctormrb.rongcloud.utils.Const;
import com.landatro.doctormrb.services.netrevisit.bean.CallVot;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.untils.cache.ObjectCache;
import com.lzy.okgo.OkGo;
import com.lzy.okrx2.adapter.ObservableBody;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import app.model.KeyValue;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Chat screen of a first-visit ("initial") consult order, opened by ImManager.openConversation for
 * the "servemodule_initial" module. It shows the order's illness description in a panel that
 * expands and collapses, loads the chat history page by page, opens the patient's earlier orders
 * (HistoryConsultActivity), and reports the video call of the order to the server.
 */
public class InitialConversationActivity extends BaseConversationActivity implements AbsChatLayout.LoadMoreListener {

    /** The order, keyed by its consult bill id (the chat id). */
    ListFurthConsult furthConsult;
    /**
     * Package-visible so InitialCollapseAnimationListener can reset the label and arrow after a
     * collapse.
     */
    TextView controlTxt;
    ImageView controlArrow;
    private LinearLayout consultExtensionTop;
    private MessageHistoryLoader historyLoader;
    private LoginDto loginDto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cached login user supplies the doctor id for every request and for the history
        // screen. It must not be null, since its id is read without a check.
        loginDto = CacheManager.getInstance().getUser();
        // Only the order id and the patient id are always set. Status, hospital number and
        // description come from the cache when it matches.
        furthConsult = new ListFurthConsult();
        furthConsult.setFurthConsultOrderId(chatInfo.getId());
        furthConsult.setpUserId(chatInfo.getpUserId());
        // The list screen caches the tapped order under "initialInfo" before opening this chat.
        InitialConsultList order = ObjectCache.get().getObject("initialInfo", InitialConsultList.class);
        // The cached row is used only if it belongs to this chat. A row cached for another order
        // leaves those fields null, and the description then shows no text.
        if (order != null && chatInfo.getId() != null && chatInfo.getId().equals(order.getConsultBillId())) {
            furthConsult.setStatus(String.valueOf(order.getStatus()));
            furthConsult.setHospitalNo(order.getHospitalNo());
            furthConsult.setIllnessDesc(order.getIllnessDesc());
        }

        controlTxt = findViewById(R.id.control_txt);
        controlArrow = findViewById(R.id.control_arrow);
        consultExtensionTop = findViewById(R.id.consult_extension_top);
        ((TextView) findViewById(R.id.consult_illness_title)).setText("病情描述");
        ((TextView) findViewById(R.id.consult_illness_des)).setText(furthConsult.getIllnessDesc());
        findViewById(R.id.consult_converse_group).setVisibility(View.VISIBLE);
        // The panel starts collapsed. The click handler below checks for GONE to decide which way
        // to animate.
        consultExtensionTop.setVisibility(View.GONE);
        // The other order panel in this layout stays hidden on this screen.
        findViewById(R.id.netrevisit_extension_top).setVisibility(View.GONE);
        findViewById(R.id.control_group).setOnClickListener(view -> {
            if (consultExtensionTop.getVisibility() == View.GONE) {
                expandView(consultExtensionTop);
            } else {
                collapseView(consultExtensionTop);
            }
        });

        // The record button in the title opens the patient's earlier first-visit orders.
        View historyButton = findViewById(R.id.sing_iv_record);
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, HistoryConsultActivity.class);
            intent.putExtra("hospitalNo", furthConsult.getHospitalNo());
            intent.putExtra("dUserId", loginDto.getUserId());
            intent.putExtra("pUserId", chatInfo.getpUserId());
            startActivity(intent);
        });

        // Set before any scroll up, so loadMore calls reach this activity.
        conversationFragment.setLoadMoreListener(this);
        historyLoader = new MessageHistoryLoader();
        // The first load passes an empty time, the same value loadMore sends for a message without
        // a time.
        historyLoader.loadGroupHistory(this, chatInfo, "", new InitialHistoryListener(this));
    }

    private void expandView(View view) {
        view.setVisibility(View.VISIBLE);
        // Measures at the parent's exact width with unlimited height, so the result is the full
        // wrapped content height. The parent must already be laid out, or its width is 0.
        int width = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Resets the height that an earlier collapse left at 0.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
        view.measure(width, height);
        int target = view.getMeasuredHeight();
        // Runs from 0 to the measured size, e.g. 0 to 240 px for a 240 px panel.
        // ExpandAnimationListener receives each value.
        ValueAnimator animator = ValueAnimator.ofInt(0, target);
        animator.addUpdateListener(new ExpandAnimationListener(this, view, target));
        animator.start();
    }

    private void collapseView(View view) {
        // Starts from the current laid-out height, so a collapse during an expand shrinks from
        // wherever the panel is.
        ValueAnimator animator = ValueAnimator.ofInt(view.getHeight(), 0);
        animator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });
        // The listener hides the view and flips the toggle once the height reaches 0.
        animator.addListener(new InitialCollapseAnimationListener(this, view));
        animator.start();
    }

    @Override
    public void loadMore(MessageInfo info) {
        // A message time of 0 is sent as an empty string, the same as the first load. Otherwise
        // the time is sent in decimal digits.
        String time = info.getMsgTime() == 0L ? "" : String.valueOf(info.getMsgTime());
        historyLoader.loadGroupHistory(this, chatInfo, time, new InitialMessageListener(this));
    }

    /** Tells the patient to be ready for the doctor's video call. */
    final void sendVideoWaitNotice() {
        // The chat id is passed both into the message body and as the message's target.
        String id = chatInfo.getId();
        ImManager.sendCustomMessage(Const.getJsONMessage("为避免过号，请及时接听医生视频", "901", id).toJSONString(), id, "为避免过号，请及时接听医生视频");
    }

    /**
     * A new map on each call, so postConnectState can add isConnect without affecting other
     * requests.
     */
    private HashMap<String, Object> buildBaseParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("furthConsultOrderId", furthConsult.getFurthConsultOrderId());
        params.put("dUserId", loginDto.getUserId());
        return params;
    }

    /**
     * Reports that the doctor started the video call. Each endpoint array gives the path at index
     * 0 and the api-version header value at index 1.
     */
    private void notifyCallOut() {
        OkGo.<BaseModel<Boolean>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthFirstVideoCall[0]))
                .headers("api-version", ApiEndpoints.furthFirstVideoCall[1])
                .upJson(RequestParams.buildSignedParams(buildBaseParams()))
                .converter(new InitialDataCallback(this))
                .adapt(new ObservableBody<BaseModel<Boolean>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoStartObserver(this, this));
    }

    /**
     * connected is both sent as isConnect and handed to CallStatusObserver, so the reply handler
     * knows which state was reported.
     */
    private void postConnectState(boolean connected) {
        HashMap<String, Object> params = buildBaseParams();
        params.put("isConnect", connected);
        OkGo.<BaseModel<CallVot>>post(ApiEndpoints.buildUrl(ApiEndpoints.furthVideoConnect[0]))
                .headers("api-version", ApiEndpoints.furthVideoConnect[1])
                .upJson(RequestParams.buildSignedParams(params))
                .converter(new InitialCallVotCallback(this))
                .adapt(new ObservableBody<BaseModel<CallVot>>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CallStatusObserver(this, this, connected));
    }

    /**
     * Runs on the main thread. Events with a null key are ignored, and unknown keys fall through
     * without doing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessageEvent(KeyValue event) {
        if (event.key == null) {
            return;
        }
        switch (event.key) {
            case "CALLING_OUT":
                notifyCallOut();
                break;
            case "CALLING_CONNECTED":
                postConnectState(true);
                break;
            // A rejected call is reported as not connected.
            case "CALLING_REJECT":
                postConnectState(false);
                break;
            case "sendcommonlanguage":
                // String.valueOf turns a null value into the text "null".
                conversationFragment.sendText(String.valueOf(event.value));
                break;
        }
    }
}
