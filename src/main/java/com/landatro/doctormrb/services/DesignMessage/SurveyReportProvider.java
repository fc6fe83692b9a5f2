/*
 * Renders survey report messages. newView inflates the survey layout and caches four child views
 * in a holder set as the view's tag. bindView parses the JSON content into ResponseData and fills
 * in the exam title, a shortened parameter text and the status name. The same parsed data and the
 * message id go to a SurveyClickListener on the survey row. The list summary shows the parsed exam
 * title, so the JSON is parsed again whenever a summary is requested.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.alibaba.fastjson.JSON;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = SurveyReportMessage.class, showPortrait = true, showReadState = false)
public class SurveyReportProvider extends IContainerItemProvider.MessageProvider<SurveyReportMessage> {

    @Override
    public void bindView(View v, final int position, final SurveyReportMessage content, final UIMessage message) {
        SurveyViewHolder surveyViewHolder = (SurveyViewHolder) v.getTag();
        // The message id is converted to its decimal text before it is handed to the click
        // listener.
        final String messageId = message.getMessageId() + "";

        // If the parse yields null, the calls on responseData below throw out of bindView.
        final ResponseData responseData = JSON.parseObject(content.getContent(), ResponseData.class);

        String survery_Content = responseData.getExamParm();
        surveyViewHolder.surveyRequestText.setText(responseData.getExamTitle());

        // Texts longer than 18 chars are cut to their first 18 plus "...". For example, a 25-char
        // value shows 18 chars and the ellipsis, 21 in all. Values of 18 chars or fewer are shown
        // whole, and a null parameter throws here.
        if (survery_Content.length() > 18) {
            survery_Content = survery_Content.substring(0, 18) + "...";
        }
        surveyViewHolder.surveyItemText.setText(survery_Content);

        surveyViewHolder.surveyDetailText.setText(responseData.getStatusName());
        // The listener is rebuilt on each bind, so a recycled row acts on the survey it now shows.
        surveyViewHolder.surveyLayout.setOnClickListener(new SurveyClickListener(this, messageId, responseData));
    }

    /**
     * Left empty, so only the survey row's own listener reacts to taps.
     */
    @Override
    public void onItemClick(View view, int position, SurveyReportMessage reportMessage, UIMessage
            uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_surveyreport_message, null);

        SurveyViewHolder surveyViewHolder = new SurveyViewHolder();
        surveyViewHolder.surveyRequestText = (TextView) view.findViewById(R.id.tv_survey_request);
        surveyViewHolder.surveyItemText = (TextView) view.findViewById(R.id.tv_survey_item);
        surveyViewHolder.surveyDetailText = (TextView) view.findViewById(R.id.tv_survey_detail);
        surveyViewHolder.surveyLayout = (LinearLayout) view.findViewById(R.id.ll_suvery);
        view.setTag(surveyViewHolder);
        return view;

    }

    /**
     * The content is parsed again here instead of reusing a cached result, so each summary request
     * costs a full JSON parse.
     */
    @Override
    public Spannable getContentSummary(SurveyReportMessage surveyMessage) {
        ResponseData responseData = JSON.parseObject(surveyMessage.getContent(), ResponseData.class);
        return new SpannableString(responseData.getExamTitle());
    }


    /**
     * Holds the views that newView finds once; bindView reads it back through the view's tag.
     */
    private static class SurveyViewHolder {
        TextView surveyRequestText;
        TextView surveyItemText;
        TextView surveyDetailText;
        LinearLayout surveyLayout;
    }
}
