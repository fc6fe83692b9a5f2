/*
 * Renders report messages in the Rong IM conversation list. newView inflates the bubble layout
 * once and caches its child views in a holder set as the view's tag. bindView reads that holder
 * back, styles the bubble by send direction, and fills it from the message's JSON content, which
 * fastjson parses into ReportData on every bind. A tap on the operate row goes to a
 * ReportClickListener built with this provider and the message. Taps on the rest of the item do
 * nothing, and the list summary is the raw JSON text.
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

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * The portrait is shown beside each bubble, and the read state is hidden.
 */
@ProviderTag(messageContent = ReportMessage.class, showPortrait = true, showReadState = false)
public class ReportMessageProvider extends IContainerItemProvider.MessageProvider<ReportMessage> {

    @Override
    public void bindView(View v, final int position, final ReportMessage content, final UIMessage message) {
        // The tag is the holder that newView set, so a view not created by newView would fail this
        // cast.
        ReportViewHolder reportViewHolder = (ReportViewHolder) v.getTag();
        // Every background, color and drawable is set in both branches. A recycled view may last
        // have been styled for the other direction, so skipping one would leave stale styling.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            reportViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
            reportViewHolder.reportTypeText.setTextColor(Color.WHITE);
            reportViewHolder.classNameText.setTextColor(Color.parseColor("#D1D7E3"));
            reportViewHolder.reportNameText.setTextColor(Color.parseColor("#D1D7E3"));
            reportViewHolder.dividerView.setBackgroundColor(Color.parseColor("#7D89A0"));
            reportViewHolder.arrowImage.setImageResource(R.drawable.arrow_right);
        } else {
            reportViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
            reportViewHolder.reportTypeText.setTextColor(Color.parseColor("#333333"));
            reportViewHolder.classNameText.setTextColor(Color.parseColor("#999999"));
            reportViewHolder.reportNameText.setTextColor(Color.parseColor("#999999"));
            reportViewHolder.dividerView.setBackgroundColor(Color.parseColor("#f0f0f0"));
            reportViewHolder.arrowImage.setImageResource(R.drawable.arrow_right2);
        }

        // The content is parsed anew on each bind. If the parse yields null, the getter calls
        // below throw out of bindView.
        ReportData reportData = JSON.parseObject(content.getContent(), ReportData.class);

        reportViewHolder.reportTypeText.setText(reportData.getReportType());
        reportViewHolder.classNameText.setText(reportData.getClassName());
        reportViewHolder.reportNameText.setText(reportData.getReportName());
        // A new listener is attached on each bind, so a recycled view acts on the message it now
        // shows rather than an earlier one.
        reportViewHolder.operateLayout.setOnClickListener(new ReportClickListener(this,content));
    }

    /**
     * Left empty, so tapping the bubble outside the operate row does nothing.
     */
    @Override
    public void onItemClick(View view, int position, ReportMessage reportMessage, UIMessage
            uiMessage) {

    }

    /**
     * Passes long presses to the base provider's default handling.
     */
    @Override
    public void onItemLongClick(View view, int position, ReportMessage reportMessage, UIMessage
            uiMessage) {
        super.onItemLongClick(view, position, reportMessage, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the layout params of the XML root are not
        // applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_report_message, null);

        ReportViewHolder reportViewHolder = new ReportViewHolder();
        reportViewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_rootView);
        reportViewHolder.operateLayout = (LinearLayout) view.findViewById(R.id.ll_operate);
        reportViewHolder.reportTypeText = (TextView) view.findViewById(R.id.tv_reportType);
        reportViewHolder.classNameText = (TextView) view.findViewById(R.id.tv_className);
        reportViewHolder.reportNameText = (TextView) view.findViewById(R.id.tv_reportName);
        reportViewHolder.dividerView = view.findViewById(R.id.dividedLine);
        reportViewHolder.arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);
        // bindView relies on this tag to find the child views without searching again.
        view.setTag(reportViewHolder);
        return view;

    }

    /**
     * The summary is the raw content string, not the parsed report fields.
     */
    @Override
    public Spannable getContentSummary(ReportMessage addBlack) {
        return new SpannableString(addBlack.getContent());
    }

    /**
     * Holds the child views that newView looks up once, so each bind avoids repeated findViewById
     * calls.
     */
    private static class ReportViewHolder {
        LinearLayout rootLayout;
        LinearLayout operateLayout;
        TextView reportTypeText;
        TextView classNameText;
        TextView reportNameText;
        View dividerView;
        ImageView arrowImage;
    }
}
