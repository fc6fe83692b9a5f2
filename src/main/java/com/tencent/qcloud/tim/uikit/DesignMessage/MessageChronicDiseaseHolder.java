/*
 * Renders a chronic-disease chat message: the message's extra payload is shown as plain text in
 * one item view, and tapping the surrounding row forwards the message id and record id to a click
 * handler supplied through setHistoryMessageClick. layoutViews records the message and position
 * before delegating to the base holder. addMessageContentView takes no message, so it re-runs the
 * base layout with those saved values, which means layoutViews must have run first. Both add
 * methods hide every child of the root, which must be a RelativeLayout, before attaching the
 * supplied view.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageChronicDiseaseHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private HistoryMessageClickImpl historyMessageClickImpl;
    /**
     * Kept from the last layoutViews call so that addMessageContentView can lay out the same
     * message again.
     */
    private MessageInfo mMessageInfo;
    private int mPosition;
    private TextView tvSurveyDetail;
    private TextView tvSurveyRequest;
    private LinearLayout ll_disease;
    private TextView tv_disease_item;

    public MessageChronicDiseaseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        tvSurveyRequest = (TextView) rootView.findViewById(R.id.tv_survey_request);
        tv_disease_item = (TextView) rootView.findViewById(R.id.tv_disease_item);
        tvSurveyDetail = (TextView) rootView.findViewById(R.id.tv_survey_detail);
        ll_disease = rootView.findViewById(R.id.ll_disease);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_disease_message;
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        msgContentFrame.setBackgroundResource(0);

        // The extra is shown as it is, without JSON parsing; it must be non-null, or toString
        // throws a NullPointerException.
        String chronicDisease = msg.getExtra().toString();

        tv_disease_item.setText(chronicDisease);


        // The listener is replaced on every bind, so a recycled holder reports the message it
        // currently shows; with no handler set, the tap is ignored.
        ll_disease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null) {
                    historyMessageClickImpl.openChronicDisease(msg.getId(), msg.getRecordId());
                }

            }
        });
    }

    private void hideAll() {
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    public void setHistoryMessageClick(HistoryMessageClickImpl historyMessageClickImpl) {
        this.historyMessageClickImpl = historyMessageClickImpl;
    }
    @Override
    public void addMessageContentView(View parentView) {
        hideAll();
        super.layoutViews(mMessageInfo, mPosition);
        if(parentView != null){
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            // Removing first keeps parentView from being added to this frame twice and places it
            // last, after the siblings just hidden.
            msgContentFrame.removeView(parentView);
            msgContentFrame.addView(parentView);
        }
    }


    @Override
    public void addMessageItemView(View itemView) {
        hideAll();
        if(itemView != null){
            ((RelativeLayout) rootView).removeView(itemView);
            ((RelativeLayout) rootView).addView(itemView);
        }
    }
}
