/*
 * Renders PrescribeMessage items in a RongCloud IMKit conversation as prescription cards. newView
 * inflates the card layout and keeps its child views in a ViewHolder stored as the view's tag.
 * bindView reads that tag back, so it depends on the view having come from newView. Each bind
 * restyles the card for the sent or received direction and parses the JSON content into
 * PrescribeData. It then fills or hides the text rows and attaches a PrescribeClickListener to the
 * operate area. Item taps and long presses do nothing here.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;
import com.dorredor.baseframe.utils.StringUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for PrescribeMessage content, with the sender portrait shown and read
 * state hidden.
 */
@ProviderTag(messageContent = PrescribeMessage.class, showPortrait = true, showReadState = false)
public class PrescribeMessageProvider extends IContainerItemProvider.MessageProvider<PrescribeMessage> {

    @Override
    public void bindView(View v, int position, PrescribeMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // Concatenating with "" turns the numeric id into the string that the click listener
        // stores.
        String messageId = message.getMessageId() + "";

        // Both branches set every color and drawable, so a view bound again for another message
        // never keeps the earlier direction's styling.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
            holder.diagnosis.setTextColor(Color.parseColor("#EBECEF"));
            holder.drugName1.setTextColor(Color.parseColor("#EBECEF"));
            holder.drugUse1.setTextColor(Color.parseColor("#EBECEF"));
            holder.drugName2.setTextColor(Color.parseColor("#EBECEF"));
            holder.drugUse2.setTextColor(Color.parseColor("#EBECEF"));
            holder.previewMedicine.setTextColor(Color.parseColor("#CCD2DE"));
            holder.dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            holder.arrowImage.setImageResource(R.drawable.arrow_right);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            holder.diagnosis.setTextColor(Color.parseColor("#333333"));
            holder.drugName1.setTextColor(Color.parseColor("#333333"));
            holder.drugUse1.setTextColor(Color.parseColor("#333333"));
            holder.drugName2.setTextColor(Color.parseColor("#333333"));
            holder.drugUse2.setTextColor(Color.parseColor("#333333"));
            holder.previewMedicine.setTextColor(Color.parseColor("#999999"));
            holder.dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            holder.arrowImage.setImageResource(R.drawable.arrow_right2);
        }
        // The content string is JSON; fastjson maps its keys onto PrescribeData on the next line.
        String jsonMessage = content.getContent();

        //  内容
        PrescribeData data = JSON.parseObject(jsonMessage, PrescribeData.class);

        // The prefix 临床诊断： is five characters long. A five-character diagnosis totals 10 and is
        // kept whole. Six or more characters exceed 10, so the text is cut to its first 11
        // characters followed by "...".
        String diagnosisText = "临床诊断：" + data.getDiagnosis();
        if(diagnosisText.length() > 10){
            diagnosisText = diagnosisText.substring(0,11) + "...";
        }
        holder.diagnosis.setText(diagnosisText);
        holder.drugDescription.setText(data.getDescription());

        // Each drug row is set to visible or gone on every bind, because a view from newView may
        // be bound again and still carry an earlier message's visibility.
        if(!StringUtils.isEmpty(data.getDrugName1())){
            String numName = abbreviate(data.getDrugName1());
            holder.drugName1.setText(numName);
            holder.drugName1.setVisibility(View.VISIBLE);
        }else {
            holder.drugName1.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(data.getDrugUse1())){
            String numUse = abbreviate(data.getDrugUse1());
            holder.drugUse1.setText(numUse);
            holder.drugUse1.setVisibility(View.VISIBLE);
        }else {
            holder.drugUse1.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(data.getDrugName2())){
            String numName = abbreviate(data.getDrugName2());
            holder.drugName2.setText(numName);
            holder.drugName2.setVisibility(View.VISIBLE);
        }else {
            holder.drugName2.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(data.getDrugUse2())){
            String numUse = abbreviate(data.getDrugUse2());
            holder.drugUse2.setText(numUse);
            holder.drugUse2.setVisibility(View.VISIBLE);
        }else {
            holder.drugUse2.setVisibility(View.GONE);
        }
        // checkState
        String checkState = data.getButtonText();
        // Falls back to 查看处方 when buttonText is missing or empty.
        if(StringUtils.isEmpty(checkState)){
            checkState = "查看处方";
        }
        holder.previewMedicine.setText(checkState);

        //  jump
        holder.operateLayout.setOnClickListener(new PrescribeClickListener(this,data,messageId));
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent; the lookups below must match the ids in this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_prescribe_message, null);

        ViewHolder holder = new ViewHolder();
        holder.rootView = (LinearLayout) view.findViewById(R.id.ll_rootView);
        holder.operateLayout = (LinearLayout) view.findViewById(R.id.ll_operate);
        holder.diagnosis= (TextView) view.findViewById(R.id.tv_pres_diagnosis);
        holder.previewMedicine= (TextView) view.findViewById(R.id.preview_medicine);
        holder.drugName1 = (TextView) view.findViewById(R.id.tv_drugname1);
        holder.drugUse1 = (TextView) view.findViewById(R.id.tv_druguse1);
        holder.drugName2 = (TextView) view.findViewById(R.id.tv_drugname2);
        holder.drugUse2 = (TextView) view.findViewById(R.id.tv_druguse2);
        holder.drugDescription = (TextView) view.findViewById(R.id.tv_drug_des);
        holder.dividedLine = view.findViewById(R.id.dividedLine);
        holder.arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);

        // The holder stored as the tag is the one bindView reads back.
        view.setTag(holder);
        return view;
    }

    /**
     * Empty; taps are handled only through the listener that bindView sets on operateLayout.
     */
    @Override
    public void onItemClick(View view, int i, PrescribeMessage prescribeMessage, UIMessage message) {

    }

    @Override
    public Spannable getContentSummary(PrescribeMessage prescribeMessage) {
        // The conversation summary is the raw JSON content string, not formatted text.
        return new SpannableString(prescribeMessage.getContent());
    }


    @Override
    public void onItemLongClick(View view, int i, PrescribeMessage prescribeMessage, UIMessage message) {
    }

    /**
     * Strings of 10 characters or fewer come back unchanged. Longer ones keep their first 11
     * characters plus "...", so a 12-character name becomes 11 characters and the ellipsis.
     */
    private String abbreviate(String content){
        if(content.length() > 10){
            content = content.substring(0,11) + "...";
        }
        return content;
    }

    /**
     * Caches the card's child views so that bindView does not repeat findViewById lookups.
     */
    private static class ViewHolder {


        LinearLayout rootView;

        LinearLayout operateLayout;//跳转模版

        TextView diagnosis;//临床诊断
        TextView previewMedicine;//预览处方
        TextView drugName1;
        TextView drugUse1;
        TextView drugName2;
        TextView drugUse2;
        TextView drugDescription;//药品描述
        View    dividedLine;//虚线
        ImageView arrowImage;//右箭头
    }
}
