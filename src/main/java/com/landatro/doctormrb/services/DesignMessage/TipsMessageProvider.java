/*
 * Renders system tip messages as centered rows without a portrait, whose text depends on a "type"
 * code in the message's JSON content. bindView hides the row first and shows it again only when
 * the type matches a handled code. A matching row shows either the message's own "tips" text or a
 * fixed text, and any other type leaves the row hidden. newView inflates the layout once and
 * caches the text views in a tagged holder. Item clicks, long presses and this class's own onClick
 * do nothing.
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
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.common.CacheManager;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Tips are drawn centered across the list, with no portrait and no read state.
 */
@ProviderTag(messageContent = TipsMessage.class, showPortrait = false, showReadState = false, centerInHorizontal = true)
public class TipsMessageProvider extends IContainerItemProvider.MessageProvider<TipsMessage> implements View.OnClickListener {

    @Override
    public void bindView(View v, final int position, final TipsMessage content, final UIMessage message) {
        TipsViewHolder tipsViewHolder = (TipsViewHolder) v.getTag();
        String content_tip = content.getContent();
        // Hidden by default, so unknown types and recycled rows that showed an earlier tip stay
        // invisible unless a branch below matches.
        v.setVisibility(View.GONE);
        // The content is parsed as a generic JSONObject. Each check calls equals on the literal
        // code, so a missing type, which reads as null, matches nothing instead of throwing.
        JSONObject object = JSON.parseObject(content_tip);
        // Codes 12, 23, 32 and 31 show fixed texts. Codes 13, 24, 18, 25 and those in the last
        // branch show the message's tips field.
        if ("13".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            String tips = object.getString("tips");
            // One specific incoming tip text is swapped for a different fixed text, and other tips
            // pass through unchanged. A missing tips field throws here, because equals is called
            // on it.
            if (tips.equals("医生给您拨打了电话")) {
                tips="我发起了电话";
            }
            tipsViewHolder.tipsText.setText(tips);
            // Every shown branch hides extrasText, so it never appears for any handled type.
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("12".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            tipsViewHolder.tipsText.setText("本次咨询您已取消");
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("24".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            String tips = object.getString("tips");
            tipsViewHolder.tipsText.setText(tips);
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("18".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            String tips = object.getString("tips");
            tipsViewHolder.tipsText.setText(tips);
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("25".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            String tips = object.getString("tips");
            tipsViewHolder.tipsText.setText(tips);
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("23".equals(object.getString("type")) || "32".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            tipsViewHolder.tipsText.setText("本次咨询已完成");
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("31".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            tipsViewHolder.tipsText.setText("本次咨询已取消");
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        } else if ("702".equals(object.getString("type")) || "705".equals(object.getString("type")) || "717".equals(object.getString("type")) || "903".equals(object.getString("type")) || "902".equals(object.getString("type"))
                || "712".equals(object.getString("type")) || "720".equals(object.getString("type")) || "704".equals(object.getString("type")) || "718".equals(object.getString("type")) || "707".equals(object.getString("type")) || "904".equals(object.getString("type")) || "736".equals(object.getString("type")) || "737".equals(object.getString("type"))) {
            v.setVisibility(View.VISIBLE);
            String tips = object.getString("tips");
            tipsViewHolder.tipsText.setText(tips);
            tipsViewHolder.extrasText.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so tapping a tip row does nothing.
     */
    @Override
    public void onItemClick(View view, int position, TipsMessage addBlack, UIMessage
            uiMessage) {

    }

    /**
     * Left empty, so unlike the report and visit providers, a long press does not reach the base
     * provider's handling.
     */
    @Override
    public void onItemLongClick(View view, int position, TipsMessage addBlack, UIMessage
            uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the layout params of the XML root are not
        // applied at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.item_imkit_tips_message, null);

        TipsViewHolder tipsViewHolder = new TipsViewHolder();
        tipsViewHolder.tipsText = (TextView) view.findViewById(R.id.tv_tips);
        tipsViewHolder.extrasText = (TextView) view.findViewById(R.id.tv_extras);
        tipsViewHolder.tipsLayout=(LinearLayout)view.findViewById(R.id.linear_tips);
        CacheManager.getInstance().getUser();
        // bindView casts this tag back to TipsViewHolder, so the two have to stay in step.
        view.setTag(tipsViewHolder);
        return view;

    }

    @Override
    public Spannable getContentSummary(TipsMessage addBlack) {
        return new SpannableString(addBlack.getContent());
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Holds the views that newView looks up once, for bindView to reuse on each recycle.
     */
    private static class TipsViewHolder {
        TextView tipsText;
        TextView extrasText;
        LinearLayout tipsLayout;
    }
}
