/*
 * Binds a chat message whose extra JSON holds a medical record into a bubble with a diagnosis, a
 * type line, a suggestion line and a button label. Taps on the action row go to
 * HistoryMessageClickImpl.openWMedical together with the message id. Sent and received messages
 * get different bubble drawables and text colors. layoutViews keeps the message and position that
 * addMessageContentView reuses when it reruns the base layout, and both add methods hide
 * rootView's children before re-adding the supplied view.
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

public class MessageWMedicalHolder extends MessageContentHolder implements ICustomMessageViewGroup {

    private TextView previewMedicineReport;
    private TextView tvMrSuggess;
    private TextView tvPresDiagnosis;
    private TextView tvMrDes;
    private View dividedLine;
    private ImageView ivArrow;
    private LinearLayout llRootView;
    private LinearLayout llOperate;
    private MessageInfo mMessageInfo;
    private int mPosition;

    private HistoryMessageClickImpl historyMessageClickImpl;



    public MessageWMedicalHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_creatmedicialre_message;
    }

    /**
     * Hides every direct child of rootView, which must be a RelativeLayout or the cast throws.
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
        previewMedicineReport = rootView.findViewById(R.id.preview_medicinereport);
        tvMrSuggess = rootView.findViewById(R.id.tv_mr_suggess);
        tvPresDiagnosis = rootView.findViewById(R.id.tv_pres_diagnosis);
        tvMrDes = rootView.findViewById(R.id.tv_mr_des);
        dividedLine = rootView.findViewById(R.id.dividedLine);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Clears the frame's background so that only the llRootView bubble is drawn.
        msgContentFrame.setBackgroundResource(0);

        // Sent messages use the right bubble with lighter text and divider colors, and received
        // ones use the left bubble with darker colors. Both branches set the same arrow image, and
        // every color is set in each branch so a recycled holder never keeps the other side's
        // palette.
        if (msg.isSelf()){
            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_define_right);
            tvPresDiagnosis.setTextColor(Color.parseColor("#EBECEF"));
            tvMrDes.setTextColor(Color.parseColor("#EBECEF"));
            tvMrSuggess.setTextColor(Color.parseColor("#EBECEF"));
            previewMedicineReport.setTextColor(Color.parseColor("#CCD2DE"));
            dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }else {
            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_left);
            tvPresDiagnosis.setTextColor(Color.parseColor("#333333"));
            tvMrDes.setTextColor(Color.parseColor("#333333"));
            tvMrSuggess.setTextColor(Color.parseColor("#333333"));
            previewMedicineReport.setTextColor(Color.parseColor("#999999"));
            dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }

        // Parsing has no guard: a missing extra or malformed JSON throws from here.
        final WMedicalReMsgContent reportMessageContent = JSON.parseObject( msg.getExtra().toString(), WMedicalReMsgContent.class);

        String diagnosis = reportMessageContent.getDiagnosis();
        String btnTitle = reportMessageContent.getBtnTitle();
        // A null or empty btnTitle falls back to a fixed default label.
        if (TextUtils.isEmpty(btnTitle)){
            btnTitle = "查看详情";
        }
        previewMedicineReport.setText(btnTitle);

        // A diagnosis longer than 10 characters keeps its first 11 plus "...", so 14 characters
        // become 11 plus the ellipsis, and an 11-character diagnosis is shown whole with "..."
        // appended. The diagnosis must be non-null, because length() is called on it directly.
        if(diagnosis.length() > 10){
            diagnosis = diagnosis.substring(0,11)+"...";
            tvPresDiagnosis.setText(diagnosis);
        } else {
            tvPresDiagnosis.setText(diagnosis);
        }

        // The type and suggestion go to their views as they are, nulls included.
        String mrdes = reportMessageContent.getType();
        tvMrDes.setText(mrdes);

        String suggess = reportMessageContent.getSuggest();
        tvMrSuggess.setText(suggess);

        // The listener is set again on each bind so that a recycled holder reports this message's
        // id and content. A tap does nothing until setHistoryMessageClick has supplied a callback.
        llOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null){
                    historyMessageClickImpl.openWMedical(msg.getId(),reportMessageContent);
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
        // hides every frame child and appends the given view; it is removed first so that addView
        // does not fail when the view is already a child.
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
     * Clicks look up this field when they happen, so the callback can be set after binding.
     */
    public void setHistoryMessageClick(HistoryMessageClickImpl click){
        this.historyMessageClickImpl = click;
    }
}
