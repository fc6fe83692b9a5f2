/*
 * Renders medical record messages. newView inflates the record layout and caches its views in a
 * tagged holder. bindView styles the bubble, text colors, divider and arrow by send direction,
 * then parses the JSON content into MedicalReData. It shows a shortened diagnosis, the
 * description, the suggestion, and a preview label that falls back to a default. The parsed data
 * and the UIMessage go to a MedicalRecordClickListener on the operate row. Whole-item clicks and
 * long presses do nothing, and the summary is the raw JSON.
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
 * The portrait is shown beside each bubble, and the read state is hidden.
 */
@ProviderTag(messageContent = WMedicalReMsg.class, showPortrait = true, showReadState = false)
public class WMedicalReMsgProvider extends IContainerItemProvider.MessageProvider<WMedicalReMsg> {

    @Override
    public void bindView(View v, final int position, final WMedicalReMsg content, final UIMessage message) {
        MedicalReViewHolder medicalReViewHolder = (MedicalReViewHolder) v.getTag();

        // Every style is set in both branches, because recycled views may carry the other
        // direction's colors and drawables.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            medicalReViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
            medicalReViewHolder.diagnosisText.setTextColor(Color.parseColor("#EBECEF"));
            medicalReViewHolder.descriptionText.setTextColor(Color.parseColor("#EBECEF"));
            medicalReViewHolder.suggestionText.setTextColor(Color.parseColor("#EBECEF"));
            medicalReViewHolder.previewText.setTextColor(Color.parseColor("#CCD2DE"));
            medicalReViewHolder.dividerView.setBackgroundColor(Color.parseColor("#7D89A0"));
            medicalReViewHolder.arrowImage.setImageResource(R.drawable.arrow_right);
        } else {
            medicalReViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            medicalReViewHolder.diagnosisText.setTextColor(Color.parseColor("#333333"));
            medicalReViewHolder.descriptionText.setTextColor(Color.parseColor("#333333"));
            medicalReViewHolder.suggestionText.setTextColor(Color.parseColor("#333333"));
            medicalReViewHolder.previewText.setTextColor(Color.parseColor("#999999"));
            medicalReViewHolder.dividerView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            medicalReViewHolder.arrowImage.setImageResource(R.drawable.arrow_right2);
        }

        // If the parse yields null, the getter calls below throw out of bindView.
        MedicalReData medicalData = JSON.parseObject(content.getContent(), MedicalReData.class);

        String diagnosisString = medicalData.getDiagnosis();
        String previewDescription = medicalData.getPreviewDescription();
        // When StringUtils.isEmpty reports the preview description as empty, a fixed default label
        // is shown instead.
        if (StringUtils.isEmpty(previewDescription)) {
            previewDescription = "查看详情";
        }
        medicalReViewHolder.previewText.setText(previewDescription);

        // Diagnoses longer than 10 chars keep their first 11 plus "...". A 15-char diagnosis shows
        // 11 chars and the ellipsis, 14 in all. An 11-char one shows all 11 followed by "...", and
        // 10 or fewer are shown whole. A null diagnosis throws here.
        if (diagnosisString.length() > 10) {
            diagnosisString = diagnosisString.substring(0, 11) + "...";
        }
        medicalReViewHolder.diagnosisText.setText(diagnosisString);

        String descriptionText = medicalData.getDescription();

        medicalReViewHolder.descriptionText.setText(descriptionText);

        String suggestionText = medicalData.getSuggestion();

        medicalReViewHolder.suggestionText.setText(suggestionText);

        // The listener receives the already parsed data and the UIMessage, so a tap reads the
        // message id, status and record id without parsing again.
        medicalReViewHolder.operateLayout.setOnClickListener(new MedicalRecordClickListener(this, message, medicalData));

    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the layout params of the XML root are not
        // applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_creatmedicialre_message, null);

        MedicalReViewHolder medicalReViewHolder = new MedicalReViewHolder();

        medicalReViewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_rootView);
        medicalReViewHolder.operateLayout = (LinearLayout) view.findViewById(R.id.ll_operate);
        medicalReViewHolder.previewText = (TextView) view.findViewById(R.id.preview_medicinereport);
        medicalReViewHolder.diagnosisText = (TextView) view.findViewById(R.id.tv_pres_diagnosis);
        medicalReViewHolder.suggestionText = (TextView) view.findViewById(R.id.tv_mr_suggess);
        medicalReViewHolder.descriptionText = (TextView) view.findViewById(R.id.tv_mr_des);
        medicalReViewHolder.dividerView = view.findViewById(R.id.dividedLine);
        medicalReViewHolder.arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);

        // bindView depends on this tag to reach the child views without searching again.
        view.setTag(medicalReViewHolder);
        return view;

    }

    /**
     * Left empty, so only the operate row reacts to taps.
     */
    @Override
    public void onItemClick(View view, int position, WMedicalReMsg wMedicalReMsg, UIMessage message) {

    }

    /**
     * Left empty, so a long press does not reach the base provider's handling, unlike in the
     * report and visit providers.
     */
    @Override
    public void onItemLongClick(View view, int position, WMedicalReMsg wMedicalReMsg, UIMessage message) {

    }

    /**
     * The summary is the raw JSON content string, not the parsed record fields.
     */
    @Override
    public Spannable getContentSummary(WMedicalReMsg wMedicalReMsg) {
        return new SpannableString(wMedicalReMsg.getContent());
    }

    /**
     * Holds the views that newView finds once, read back by bindView through the view's tag.
     */
    private static class MedicalReViewHolder {
        LinearLayout rootLayout;
        LinearLayout operateLayout;
        TextView previewText;
        TextView diagnosisText;
        TextView suggestionText;
        TextView descriptionText;
        View dividerView;
        ImageView arrowImage;
    }
}
