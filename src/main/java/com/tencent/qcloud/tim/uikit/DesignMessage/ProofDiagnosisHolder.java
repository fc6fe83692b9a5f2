/*
 * Binds a chat message whose extra JSON is a ProofDiagnosisContent into a bubble with a tips line,
 * a labelled diagnosis line and a link whose text depends on submitType. Link taps go to
 * HistoryMessageClickImpl.openDiagnosisSlip. Sent and received messages differ in bubble drawable
 * and colors. layoutViews stores the message and position that addMessageContentView reuses to
 * rerun the base layout, and both add methods hide rootView's children before re-adding the given
 * view.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.graphics.Color;
import android.text.TextUtils;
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

public class ProofDiagnosisHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    private MessageInfo mMessageInfo;
    private int mPosition;

    private HistoryMessageClickImpl historyMessageClickImpl;



    private View dividedLine;
    private ImageView ivArrow;
    private LinearLayout llRootView;
    private LinearLayout llOperate;
    private TextView tvReportType;

    /**
     * The row that receives taps; its label is set in tvPayslipDetail.
     */
    private LinearLayout llPayslipDetail;
    private TextView tvPayslipDetail;
    private TextView tvReportName;

    public ProofDiagnosisHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_payslip_message;
    }

    /**
     * Hides every direct child of rootView, which must be a RelativeLayout.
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
        dividedLine = rootView.findViewById(R.id.dividedLine);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
        tvReportType = rootView.findViewById(R.id.tv_reportType);
        tvReportName = rootView.findViewById(R.id.tv_reportName);
        llPayslipDetail = rootView.findViewById(R.id.ll_payslip_detail);
        tvPayslipDetail = rootView.findViewById(R.id.tv_payslip_detail);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clears the frame's background so that the llRootView bubble is the only one drawn.
        msgContentFrame.setBackgroundResource(0);

        // Sent messages get the right bubble with white and light text, and received ones the left
        // bubble with dark text. Each branch sets every color so that recycled holders do not keep
        // the other palette.
        if (msg.isSelf()){
            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
            tvReportType.setTextColor(Color.WHITE);
            tvReportName.setTextColor(Color.parseColor("#D1D7E3"));
            dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }else {
            llRootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            tvReportType.setTextColor(Color.parseColor("#333333"));
            tvReportName.setTextColor(Color.parseColor("#999999"));
            dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }

        // The arrow is always hidden for this card, whichever branch ran.
        ivArrow.setVisibility(View.GONE);

        // Parsing is unguarded: a missing extra or malformed JSON throws here.
        final ProofDiagnosisContent proofDiaContent = JSON.parseObject( msg.getExtra().toString(), ProofDiagnosisContent.class);

        tvReportType.setText(proofDiaContent.getTips());
        // String concatenation turns a null diagnosis into the text "null" after the fixed label.
        tvReportName.setText("诊断："+proofDiaContent.getDiagnosis());

        // Checking isEmpty first keeps equals from ever being called on null. Only exactly "1"
        // gets the first label, and null, empty or any other value such as "2" gets the second.
        if (!TextUtils.isEmpty(proofDiaContent.getSubmitType()) && proofDiaContent.getSubmitType().equals("1")){
            tvPayslipDetail.setText("查看详情");
        }else {
            tvPayslipDetail.setText("继续编辑");
        }


        // The listener is set again on each bind, so a recycled holder sends this message's
        // content. Taps are ignored while no callback is set.
        llPayslipDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null){
                    historyMessageClickImpl.openDiagnosisSlip(proofDiaContent);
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
        // Hides the root's children and rebuilds the base layout from the saved message. It then
        // hides every frame child and appends the given view, removing it first so that addView
        // does not fail if the view is already in the frame.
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
        // Hides all root children and appends a non-null view to rootView. A null view leaves
        // everything hidden.
        hideAll();
        if (view != null){
            ((RelativeLayout)rootView).removeView(view);
            ((RelativeLayout)rootView).addView(view);
        }
    }

    /**
     * Clicks read this field at tap time, so setting it after binding still works.
     */
    public void setHistoryMessageClick(HistoryMessageClickImpl click){
        this.historyMessageClickImpl = click;
    }
}
