/*
 * Renders a report chat message. The colours and bubble follow whether the current user sent it,
 * and three text lines come from the extra JSON read as ReportMessageContent. Tapping the operate
 * row hands the same JSON, read again as VisitMessageContent, to the click handler. layoutViews
 * saves the message and position that addMessageContentView later replays into the base layout, so
 * it must run first. Both add methods set the attached view to VISIBLE after hiding the root's
 * children, so it shows even if that pass hid it.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.graphics.Color;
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

public class MessageReportHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private HistoryMessageClickImpl historyMessageClickImpl;
    private MessageInfo mMessageInfo;
    private int mPosition;
    private LinearLayout llRootView;
    private LinearLayout llOperate;
    private ImageView ivArrow;
    private TextView tvClassName;
    private TextView tvReportName;
    private TextView tvReportType;
    private View dividedLine;

    public MessageReportHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        llRootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
        llOperate = (LinearLayout) rootView.findViewById(R.id.ll_operate);
        dividedLine = rootView.findViewById(R.id.dividedLine);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        tvReportType = (TextView) rootView.findViewById(R.id.tv_reportType);
        tvClassName = (TextView) rootView.findViewById(R.id.tv_className);
        tvReportName = (TextView) rootView.findViewById(R.id.tv_reportName);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_report_message;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.setBackgroundResource(0);
        // Each branch sets every coloured view, so a recycled holder doesn't keep the other
        // sender's colours.
        if (msg.isSelf()) {
            //自己发送的消息， 设置内容背景和字体颜色

            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
            tvReportType.setTextColor(Color.WHITE);
            tvClassName.setTextColor(Color.parseColor("#D1D7E3"));
            tvReportName.setTextColor(Color.parseColor("#D1D7E3"));
            dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        } else {
            //别人发送的消息， 设置内容背景和字体颜色
            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            tvReportType.setTextColor(Color.parseColor("#333333"));
            tvClassName.setTextColor(Color.parseColor("#999999"));
            tvReportName.setTextColor(Color.parseColor("#999999"));
            dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }

        // extra must be non-null; the same string is parsed twice on every bind, once for each
        // content type.
        final ReportMessageContent reportMessageContent = JSON.parseObject(msg.getExtra().toString(), ReportMessageContent.class);
        tvReportType.setText(reportMessageContent.getReportType());
        tvClassName.setText(reportMessageContent.getReportClass());
        tvReportName.setText(reportMessageContent.getReportName());

        // The click passes this VisitMessageContent object, not the report object shown above;
        // both are read from the same JSON.
        final VisitMessageContent visitMessageContent = JSON.parseObject(msg.getExtra().toString(), VisitMessageContent.class);
        // Replaced on each bind; taps do nothing until setHistoryMessageClick supplies a handler.
        llOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null) {
                    historyMessageClickImpl.openReport(visitMessageContent);
                }
            }
        });
    }

    /**
     * 隐藏所有的View 只需要展示自己想要的View即可
     */
    private void hideAll() {
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Saved for addMessageContentView, which has no message parameter of its own.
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
            // The frame's existing children, possibly parentView itself, are hidden first.
            // Remove-then-add avoids a second attachment and puts parentView last, and the final
            // setVisibility undoes the hiding for it.
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(parentView);
            msgContentFrame.addView(parentView);
            parentView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void addMessageItemView(View itemView) {
        // hideAll also hides itemView if it is already a child of the root, so the view is
        // re-added last and then made visible explicitly.
        hideAll();
        if(itemView != null){
            ((RelativeLayout) rootView).removeView(itemView);
            ((RelativeLayout) rootView).addView(itemView);
            itemView.setVisibility(View.VISIBLE);
        }
    }
}
