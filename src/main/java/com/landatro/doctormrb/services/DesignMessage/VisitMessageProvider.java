/*
 * Renders visit messages. newView inflates the visit layout and caches its child views in a holder
 * set as the view's tag. bindView picks the bubble background by send direction, parses the JSON
 * content into ReportVisitParams, and copies the time, type, office, diagnosis and operate
 * description into text views. The operate row gets a VisitClickListener holding the raw message.
 * Only the background changes with direction; text colors, the divider and the arrow stay as the
 * layout defines them.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.content.Context;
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
import com.landatro.doctormrb.common.CacheManager;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * The portrait is shown beside each bubble, and the read state is hidden.
 */
@ProviderTag(messageContent = VisitMessage.class, showPortrait = true, showReadState = false)
public class VisitMessageProvider extends IContainerItemProvider.MessageProvider<VisitMessage> {

    @Override
    public void bindView(View v, final int position, final VisitMessage content, final UIMessage message) {
        VisitViewHolder visitViewHolder = (VisitViewHolder) v.getTag();
        CacheManager.getInstance().getUser();

        // The background is set in both branches, because a recycled view may have shown a message
        // from the other direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            visitViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_define_right);
        } else {
            visitViewHolder.rootLayout.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }

        // The parse runs outside the try, so malformed JSON that makes the parser throw is not
        // caught by the handler below.
        ReportVisitParams reportVisitParams = JSON.parseObject(content.getContent(), ReportVisitParams.class);

        // An exception while filling the fields, such as one from a null parse result, is only
        // printed. Fields set before it keep their new values. The other text fields keep what
        // the recycled view last showed, and the click listener is cleared.
        try {
            visitViewHolder.visitTimeText.setText(reportVisitParams.getVisitTime());
            visitViewHolder.visitTypeText.setText(reportVisitParams.getVisitType());
            visitViewHolder.visitOfficeText.setText(reportVisitParams.getVisitOffice());
            visitViewHolder.visitDiagnoseText.setText(reportVisitParams.getVisitDiagnose());
            visitViewHolder.operateDesText.setText(reportVisitParams.getOperateDes());
            // The listener is attached only after every field has been filled, so a bind that
            // fails partway never attaches one for this message.
            visitViewHolder.operateLayout.setOnClickListener(new VisitClickListener(this, content));

        } catch (Exception e) {
            e.printStackTrace();
            visitViewHolder.operateLayout.setOnClickListener(null);
        }
    }

    /**
     * Left empty, so taps only act through the operate row's listener.
     */
    @Override
    public void onItemClick(View view, int position, VisitMessage visitMessage, UIMessage
            uiMessage) {

    }

    /**
     * Passes long presses to the base provider's default handling.
     */
    @Override
    public void onItemLongClick(View view, int position, VisitMessage visitMessage, UIMessage
            uiMessage) {
        super.onItemLongClick(view, position, visitMessage, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the layout params of the XML root are not
        // applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_visit_message, null);

        VisitViewHolder visitViewHolder = new VisitViewHolder();

        visitViewHolder.rootLayout = (LinearLayout) view.findViewById(R.id.ll_rootView);
        visitViewHolder.operateLayout = (LinearLayout) view.findViewById(R.id.ll_operate);
        visitViewHolder.visitTimeText = (TextView) view.findViewById(R.id.tv_visitTime);
        visitViewHolder.visitTypeText = (TextView) view.findViewById(R.id.tv_visitType);
        visitViewHolder.visitOfficeText = (TextView) view.findViewById(R.id.tv_visitOffice);
        visitViewHolder.visitDiagnoseText = (TextView) view.findViewById(R.id.tv_visitDiagnose);
        visitViewHolder.dividerView = view.findViewById(R.id.dividedLine);
        visitViewHolder.operateDesText = (TextView) view.findViewById(R.id.tv_operateDes);
        visitViewHolder.arrowImage = (ImageView) view.findViewById(R.id.iv_arrow);

        // bindView reads this holder back with a cast, so only views created here can be bound.
        view.setTag(visitViewHolder);
        return view;

    }

    /**
     * The summary is the raw JSON content string, not the parsed visit fields.
     */
    @Override
    public Spannable getContentSummary(VisitMessage visitMessage) {
        return new SpannableString(visitMessage.getContent());
    }

    /**
     * Holds the child views that newView looks up once, reused by bindView through the view's tag.
     */
    private static class VisitViewHolder {
        LinearLayout rootLayout;
        LinearLayout operateLayout;
        TextView visitTimeText;
        TextView visitTypeText;
        TextView visitOfficeText;
        TextView visitDiagnoseText;
        TextView operateDesText;
        View dividerView;
        ImageView arrowImage;
    }
}
