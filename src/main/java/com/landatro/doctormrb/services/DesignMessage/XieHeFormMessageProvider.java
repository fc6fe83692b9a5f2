/*
 * Renders a XieHeFormMessage chat item as a bubble with a title and a tappable row, and turns a
 * tap on that row into a request for another screen. newView inflates the layout once and caches
 * its child views in a FormViewHolder stored as the view's tag. bindView reads that tag back, so
 * it relies on newView having built the view it receives. bindView also parses the message content
 * as JSON for the title and stores the message on the operate row. onClick later takes the message
 * from that row, writes formUrl, formType and the stored token into shared preferences, and posts
 * an EventBus NamedValue.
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
import com.alibaba.fastjson.JSONObject;
import com.landatro.doctormrb.untils.NamedValue;
import com.dorredor.baseframe.utils.AppContextHolder;
import com.dorredor.baseframe.utils.SpUtils;

import io.rong.callkit.util.SPUtils;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Ties this provider to XieHeFormMessage content and asks the chat list to show the sender
 * portrait but no read state.
 */
@ProviderTag(messageContent = XieHeFormMessage.class, showPortrait = true, showReadState = false)
public class XieHeFormMessageProvider extends IContainerItemProvider.MessageProvider<XieHeFormMessage> implements View.OnClickListener {

    /**
     * Caches the child views found once in newView, so bindView avoids repeated findViewById
     * calls.
     */
    private static class FormViewHolder {

        LinearLayout rootView;

        LinearLayout operateView;

        TextView reportTypeView;

        TextView classNameView;

        View dividedLineView;

        ImageView arrowView;
    }

    @Override
    public void bindView(View view, int i, XieHeFormMessage content, UIMessage uiMessage) {
        // The tag is the FormViewHolder set in newView; a view built elsewhere fails this cast or
        // yields a null holder.
        FormViewHolder holder = (FormViewHolder) view.getTag();
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.rc_ic_bubble_left);
        }
        // The content must be a JSON object string; parseObject throws here for other text, and
        // this call is outside any try block.
        JSONObject jsonObject = JSON.parseObject(content.getContent());
        holder.reportTypeView.setText(jsonObject.getString("title"));
        holder.classNameView.setText("查看详情");
        // The message is stored on the row so the single shared onClick handler can tell which
        // message was tapped.
        holder.operateView.setTag(content);
        holder.operateView.setOnClickListener(this);
    }

    @Override
    public void onItemLongClick(View view, int i, XieHeFormMessage content, UIMessage uiMessage) {
        super.onItemLongClick(view, i, content, uiMessage);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View result = LayoutInflater.from(context).inflate(R.layout.item_imkit_xiehe_form_message, null);
        FormViewHolder holder = new FormViewHolder();
        holder.rootView = result.findViewById(R.id.ll_rootView);
        holder.operateView = result.findViewById(R.id.ll_operate);
        holder.reportTypeView = result.findViewById(R.id.tv_reportType);
        holder.classNameView = result.findViewById(R.id.tv_className);
        holder.dividedLineView = result.findViewById(R.id.dividedLine);
        holder.arrowView = result.findViewById(R.id.iv_arrow);

        result.setTag(holder);
        return result;
    }

    @Override
    public Spannable getContentSummary(XieHeFormMessage consultationMessage) {
        // Conversation summaries show the whole raw content string, which is the JSON text rather
        // than its title.
        return new SpannableString(consultationMessage.getContent());
    }

    /**
     * Taps on the bubble itself are ignored; only the operate row wired in bindView reacts,
     * through onClick.
     */
    @Override
    public void onItemClick(View view, int i, XieHeFormMessage content, UIMessage uiMessage) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_operate) {
            String tokenStr = (String) SPUtils.get(AppContextHolder.get(), "TOKEN", "");
            // A failed cast, JSON parse or preference write is caught and only printed, which ends
            // the handling before the event is posted.
            try {
                XieHeFormMessage formMessage = (XieHeFormMessage) view.getTag();
                JSONObject jsonObject = JSON.parseObject(formMessage.getContent());
                jsonObject.getString("extraParam");

                String formUrl = jsonObject.getString("formUrl");
                String formType = jsonObject.getString("formType");

                JSONObject rxJo = new JSONObject();

                // The preferences are written first and the event is posted last, so whatever
                // handles the event can already read moduleName and from_message_to_rn.
                SpUtils.getDefault().putString2("moduleName", "CheckForm");
                rxJo.put("tokenStr", tokenStr);
                rxJo.put("formUrl", formUrl);
                rxJo.put("formType", formType);
                // Example: token "k", formUrl "u" and formType "t" are stored as one JSON text
                // holding tokenStr "k", formUrl "u" and formType "t"; key order may vary.
                SpUtils.getDefault().putString2("from_message_to_rn", rxJo.toJSONString());

                // The event's value is empty; the data reaches the receiver only through the
                // preferences written above.
                EventBus.getDefault().post(new NamedValue("rxmsg_xieheshuhou", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
