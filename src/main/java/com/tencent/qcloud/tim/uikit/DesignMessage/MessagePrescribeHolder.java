/*
 * Renders a prescription chat message from the JSON held in the message's extra. The bubble and
 * text colours follow whether the current user sent it, the diagnosis, drug names and usage lines
 * are shortened for display, and two buttons forward the parsed content to the click handler.
 * Which usage lines, which button text and whether the withdraw button appears all depend on
 * whether AppPaths.userId equals one fixed id. layoutViews stores the message and position so
 * addMessageContentView can re-run the base layout, and both add methods hide every child of the
 * RelativeLayout root before attaching the supplied view.
 */
package com.tencent.qcloud.tim.uikit.DesignMessage;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.storage.AppPaths;

import com.alibaba.fastjson.JSON;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.iminterface.HistoryMessageClickImpl;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.dorredor.baseframe.utils.CaCallback;

public class MessagePrescribeHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private HistoryMessageClickImpl historyMessageClickImpl;
    private MessageInfo mMessageInfo;
    private int mPosition;
    private LinearLayout llRootView;
    private LinearLayout llOperate;
    private TextView tvPresDiagnosis;
    private TextView previewMedicine;
    private TextView withdrawMedicine;
    private TextView tvDrugDes;
    private TextView tvDrugname1;
    private TextView tvDruguse1;
    private TextView tvDrugname2;
    private TextView tvDruguse2;
    private View dividedLine;
    private ImageView ivArrow;

    public MessagePrescribeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        llRootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
        llOperate = rootView.findViewById(R.id.ll_operate);
        tvPresDiagnosis = (TextView) rootView.findViewById(R.id.tv_pres_diagnosis);
        previewMedicine = rootView.findViewById(R.id.preview_medicine);
        withdrawMedicine = rootView.findViewById(R.id.withdraw_medicine);
        tvDrugname1 = rootView.findViewById(R.id.tv_drugname1);
        tvDruguse1 = rootView.findViewById(R.id.tv_druguse1);
        tvDrugname2 = rootView.findViewById(R.id.tv_drugname2);
        tvDruguse2 = rootView.findViewById(R.id.tv_druguse2);
        tvDrugDes = rootView.findViewById(R.id.tv_drug_des);
        dividedLine = rootView.findViewById(R.id.dividedLine);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_prescribe_message;
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, int position) {
        msgContentFrame.setBackgroundResource(0);
        // Each branch sets every coloured view, so a recycled holder never keeps the other
        // sender's background or colours.
        if (msg.isSelf()) {
            //自己发送的消息， 设置内容背景和字体颜色

            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_define_right);

            tvPresDiagnosis.setTextColor(Color.parseColor("#EBECEF"));
            tvDrugname1.setTextColor(Color.parseColor("#EBECEF"));
            tvDruguse1.setTextColor(Color.parseColor("#EBECEF"));
            tvDrugname2.setTextColor(Color.parseColor("#EBECEF"));
            tvDruguse2.setTextColor(Color.parseColor("#EBECEF"));
            previewMedicine.setTextColor(Color.parseColor("#CCD2DE"));
            withdrawMedicine.setTextColor(Color.parseColor("#CCD2DE"));
            dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        } else {
            //别人发送的消息， 设置内容背景和字体颜色
            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_left);

            tvPresDiagnosis.setTextColor(Color.parseColor("#333333"));
            tvDrugname1.setTextColor(Color.parseColor("#333333"));
            tvDruguse1.setTextColor(Color.parseColor("#333333"));
            tvDrugname2.setTextColor(Color.parseColor("#333333"));
            tvDruguse2.setTextColor(Color.parseColor("#333333"));
            previewMedicine.setTextColor(Color.parseColor("#999999"));
            withdrawMedicine.setTextColor(Color.parseColor("#999999"));
            dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }

        // Parsed again on every bind; extra must be non-null, and its JSON must map onto
        // PrescribeMessageContent.
        final PrescribeMessageContent reportMessageContent = JSON.parseObject(msg.getExtra().toString(), PrescribeMessageContent.class);
        String metList = new StringBuilder("临床诊断：" ).append(reportMessageContent.getPresDiagnosis()).toString();
        // The label prefix is 5 characters, so any diagnosis longer than 5 characters is cut: an
        // 8-character diagnosis gives 13 characters, which are trimmed to the first 11 (label plus
        // 6 diagnosis characters) and followed by "...".
        if (metList.length() > 10)
        {
            metList = metList.substring(0, 11) + "...";
        }

        tvPresDiagnosis.setText(metList);
        tvDrugDes.setText(reportMessageContent.getDrugType());

        String drugName;
        // An empty or null name hides its line instead of leaving a blank row, and each visible
        // name goes through ifLengthTooLong.
        if (!TextUtils.isEmpty(reportMessageContent.getDrugName1())) {
            drugName = reportMessageContent.getDrugName1();
            drugName = ifLengthTooLong(drugName);
            tvDrugname1.setText(drugName);
            tvDrugname1.setVisibility(View.VISIBLE);
        } else {
            tvDrugname1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(reportMessageContent.getDrugName2())) {
            drugName = reportMessageContent.getDrugName2();
            drugName = ifLengthTooLong(drugName);
            tvDrugname2.setText(drugName);
            tvDrugname2.setVisibility(View.VISIBLE);
        } else {
            tvDrugname2.setVisibility(View.GONE);
        }

        String drugUsage;
        // For the fixed id, the first usage line is built from the first medicine's frequency,
        // dose, unit, usage, days and remark, and tvDruguse2 is not touched, so it keeps its
        // earlier state; every other id reads the two prepared usage strings.
        if (AppPaths.userId.equals("jiangxizl")) {
            if (reportMessageContent.getMedicines().size() > 0) {
                // The element is cast to Drugs, so the medicines list must hold Drugs objects, or
                // a ClassCastException follows.
                Drugs drugs = (Drugs) reportMessageContent.getMedicines().get(0);
                String data = drugs.getDrugFrequency() + "每次" + drugs.getDrugDose() + drugs.getDrugDoseUnit()
                        + drugs.getDrugUsage() + drugs.getDrugDays() + drugs.getRemark();
                drugUsage = "用法用量：" + data;
                drugUsage = ifLengthTooLong(drugUsage);
                tvDruguse1.setText(drugUsage);
                tvDruguse1.setVisibility(View.VISIBLE);
            } else {
                tvDruguse1.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(reportMessageContent.getDrugUsage1())) {
                drugUsage = reportMessageContent.getDrugUsage1();
                drugUsage = ifLengthTooLong(drugUsage);
                tvDruguse1.setText(drugUsage);
                tvDruguse1.setVisibility(View.VISIBLE);
            } else {
                tvDruguse1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(reportMessageContent.getDrugUsage2())) {
                drugUsage = reportMessageContent.getDrugUsage2();
                drugUsage = ifLengthTooLong(drugUsage);
                tvDruguse2.setText(drugUsage);
                tvDruguse2.setVisibility(View.VISIBLE);
            } else {
                tvDruguse2.setVisibility(View.GONE);
            }
        }
        // For the fixed id, the server text is kept unless the status is "0", in which case a
        // fixed label replaces it; for other ids, a fixed default label is used only when the text
        // is empty or null.
        String buttonInfo = reportMessageContent.getButtonInfo();
        if (AppPaths.userId.equals("jiangxizl")) {
            if (reportMessageContent.getMedicineStatue().equals("0")) {
                buttonInfo = "继续编辑";
            }
        } else {
            if (TextUtils.isEmpty(buttonInfo)) {
                buttonInfo = "查看处方";
            }
        }
        previewMedicine.setText(buttonInfo);
        // getMedicineStatue() is dereferenced here for every user, so each prescription payload
        // needs a non-null status; the withdraw button shows only for status "1" together with the
        // fixed id.
        if (reportMessageContent.getMedicineStatue().equals("1") && AppPaths.userId.equals("jiangxizl")) {
            withdrawMedicine.setVisibility(View.VISIBLE);
        } else {
            withdrawMedicine.setVisibility(View.GONE);
        }
        CaCallback.fragment("查看处方-----" + AppPaths.userId);
        // Both listeners capture the content parsed in this bind, so the handler receives the same
        // object that was displayed, with no reparsing; with no handler set, a tap does nothing.
        previewMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null) {
                    String id = msg.getId();
                    historyMessageClickImpl.openPrescribe(id, reportMessageContent);
                }
            }
        });
        withdrawMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null) {
                    String id = msg.getId();
                    historyMessageClickImpl.withdrawMedicine(id, reportMessageContent);
                }

            }
        });
    }

    // 超过10个字符时截断并加省略号
    private String ifLengthTooLong(String drugName) {
        // Keeps 11 characters, not 10: a 12-character value becomes its first 11 plus "...", and
        // an 11-character value is kept whole but still gains "..."; values of 10 or fewer
        // characters pass through unchanged.
        if (drugName.length() > 10)
        {
            drugName = drugName.substring(0, 11) + "...";
        }
        return drugName;
    }

    /**
     * 隐藏所有的View 只需要展示自己想要的View即可
     */
    private void hideAll() {
        // Casting rootView requires the item root to be a RelativeLayout; otherwise a
        // ClassCastException is thrown.
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Stored because addMessageContentView receives only a view and needs this message and
        // position to re-run the base layout.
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
        // Re-runs the base layout after the root's children are hidden, using the message saved by
        // the last layoutViews call; calling this before any layoutViews passes a null message.
        super.layoutViews(mMessageInfo, mPosition);
        if(parentView != null){
            // Hides each child of the content frame, parentView included if it is already one of
            // them; remove-then-add keeps it from being attached twice and puts it last.
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(parentView);
            msgContentFrame.addView(parentView);
        }
    }


    @Override
    public void addMessageItemView(View itemView) {
        // Clears the root by hiding its children, then moves itemView to be the root's last child.
        hideAll();
        if(itemView != null){
            ((RelativeLayout) rootView).removeView(itemView);
            ((RelativeLayout) rootView).addView(itemView);
        }
    }
}
