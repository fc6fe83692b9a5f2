/*
 * Binds a chat message whose extra JSON describes a visit into a bubble showing time, type,
 * office, diagnosis and an action line, and forwards taps on the action row to
 * HistoryMessageClickImpl.openVisit. Sent messages get the right-hand bubble and received ones the
 * left. Views are found once in initVariableViews and filled in layoutVariableViews. layoutViews
 * stores the message and position that addMessageContentView reuses when it reruns the base
 * layout, so it must run first.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageVisitHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private TextView tvVisitTime;
    private TextView tvVisitType;
    private TextView tvVisitOffice;
    private TextView tvVisitDiagnose;
    private View dividedLine;
    private TextView tvOperateDes;
    private ImageView ivArrow;
    /**
     * Carries the bubble background chosen per sender.
     */
    private LinearLayout llRootView;
    /**
     * The tappable action row that opens the visit.
     */
    private LinearLayout llOperate;
    private MessageInfo mMessageInfo;
    private int mPosition;

    private HistoryMessageClickImpl historyMessageClickImpl;


    public MessageVisitHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_visit_message;
    }

    /**
     * Hides every direct child of rootView, which must be a RelativeLayout for the cast to
     * succeed.
     */
    private void hideAll() {
        for (int i = 0; i<((RelativeLayout)rootView).getChildCount(); i++){
            ((RelativeLayout)rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void initVariableViews() {
        llRootView = rootView.findViewById(R.id.ll_rootView);
        llOperate = rootView.findViewById(R.id.ll_operate);
        tvVisitTime = rootView.findViewById(R.id.tv_visitTime);
        tvVisitType = rootView.findViewById(R.id.tv_visitType);
        tvVisitOffice = rootView.findViewById(R.id.tv_visitOffice);
        tvVisitDiagnose = rootView.findViewById(R.id.tv_visitDiagnose);
        dividedLine = rootView.findViewById(R.id.dividedLine);
        tvOperateDes = rootView.findViewById(R.id.tv_operateDes);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Removes the frame's default background so that the bubble on llRootView is the only one
        // drawn.
        msgContentFrame.setBackgroundResource(0);

        // msg.isSelf() picks the right-hand drawable for sent messages; every other message gets
        // the left one.
        if (msg.isSelf()){
            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
        }else {
            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        // Parsing sits outside the try block, so a missing extra or malformed JSON throws to the
        // caller from here.
        final VisitMessageContent visitMessageContent = JSON.parseObject( msg.getExtra().toString(), VisitMessageContent.class);
        // Any exception from the getters or setters below is printed, and the remaining steps are
        // skipped, including setting the listener.
        try {
            tvVisitTime.setText(visitMessageContent.getVisitTime());
            tvVisitType.setText(visitMessageContent.getVisitType());
            tvVisitOffice.setText(visitMessageContent.getVisitOffice());
            tvVisitDiagnose.setText(visitMessageContent.getDiagnose());
            tvOperateDes.setText(visitMessageContent.getOperateDes());
            // The listener is set again on each bind, so a recycled holder sends this message's
            // content. Taps are ignored while no callback is set.
            llOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (historyMessageClickImpl != null){
                        historyMessageClickImpl.openVisit(visitMessageContent);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        mMessageInfo = msg;
        mPosition = position;
        super.layoutViews(msg, position);
    }

    @Override
    public void addMessageContentView(View view) {
        // Hides the root's children and reruns the base layout with the message saved by
        // layoutViews. It then hides every frame child and re-adds the given view as the frame's
        // last child; removing it first stops addView from failing if it is already there.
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
        // Hides all root children, then moves a non-null view to the end of rootView. A null view
        // leaves everything hidden.
        hideAll();
        if (view != null){
            ((RelativeLayout)rootView).removeView(view);
            ((RelativeLayout)rootView).addView(view);
        }
    }

    /**
     * Clicks read this field when they happen, so setting it after binding still takes effect.
     */
    public void setHistoryMessageClick(HistoryMessageClickImpl click){
        this.historyMessageClickImpl = click;
    }
}
