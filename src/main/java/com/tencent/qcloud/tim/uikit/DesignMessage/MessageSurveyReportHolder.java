/*
 * Binds a chat message whose extra JSON describes a survey report into a card with a title, a
 * shortened parameter line and a status line, and passes taps on the card to a
 * HistoryMessageClickImpl. The base MessageContentHolder supplies rootView and msgContentFrame.
 * This class gives its layout through getVariableLayout, finds its views in initVariableViews and
 * fills them in layoutVariableViews. layoutViews saves the message and position so that
 * addMessageContentView can rerun the base layout later, which means layoutViews must run before
 * that method.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageSurveyReportHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    private TextView tvSurveyRequest;
    private TextView tvSurveyItem;
    private TextView tvSurveyDetail;
    private LinearLayout llSuvery;
    private MessageInfo mMessageInfo;
    private int mPosition;
    private HistoryMessageClickImpl historyMessageClickImpl;

    public MessageSurveyReportHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_surveyreport_message;
    }

    /**
     * Hides every direct child of rootView. rootView must be a RelativeLayout, or the cast throws.
     */
    private void hideAll() {
        for (int i = 0; i<((RelativeLayout)rootView).getChildCount(); i++){
            ((RelativeLayout)rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void initVariableViews() {
        tvSurveyRequest = rootView.findViewById(R.id.tv_survey_request);
        tvSurveyItem = rootView.findViewById(R.id.tv_survey_item);
        tvSurveyDetail = rootView.findViewById(R.id.tv_survey_detail);
        llSuvery = rootView.findViewById(R.id.ll_suvery);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clears the frame's own background so that only the inflated card is drawn.
        msgContentFrame.setBackgroundResource(0);

        // The extra must parse to an object; a missing examParm shows as empty text.
        final SurveyReportMessageContent responseData = JSON.parseObject( msg.getExtra().toString(), SurveyReportMessageContent.class);
        // A parameter longer than 18 characters is cut to its first 18 plus "...", so a
        // 25-character value shows as 21 characters. A null or shorter value goes to the view
        // unchanged.
        String recipeType = responseData.getExamParm();
        tvSurveyRequest.setText(responseData.getExamTitle());
        if (recipeType != null && recipeType.length() > 18){
            recipeType = recipeType.substring(0,18)+"...";
            tvSurveyItem.setText(recipeType);
        }else {
            tvSurveyItem.setText(recipeType);
        }
        tvSurveyDetail.setText(responseData.getStatusName());
        // The listener is set again on every bind, so a recycled holder opens the current message.
        // The callback field is read at tap time, and taps do nothing while it is null.
        llSuvery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null){
                    historyMessageClickImpl.openSurveyReport(msg.getId(),responseData);
                }
            }
        });
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void addMessageContentView(View view) {
        // Hides the root's children, rebuilds the base layout from the saved message, then hides
        // every frame child and moves the given view to the end of the frame. Removing the view
        // first keeps addView from failing when the view is already in this frame.
        hideAll();
        super.layoutViews(mMessageInfo,mPosition);
        if(view != null) {
            for (int i = 0; i < msgContentFrame.getChildCount(); i++){
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(view);
            msgContentFrame.addView(view);
        }
    }

    @Override
    public void addMessageItemView(View view) {
        // Works like addMessageContentView but on rootView itself. A null view leaves every child
        // hidden.
        hideAll();
        if (view != null){
            ((RelativeLayout)rootView).removeView(view);
            ((RelativeLayout)rootView).addView(view);
        }
    }

    /**
     * Can be called before or after binding, because clicks look up the field only when they
     * happen.
     */
    public void setHistoryMessageClick(HistoryMessageClickImpl click){
        this.historyMessageClickImpl = click;
    }
}
