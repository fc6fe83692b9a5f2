/*
 * Renders a self-recipe chat message from the extra JSON read as SelfRecipeMsgContent. The colours
 * and bubble follow the sender, and one line combines the bill time, formatted as year-month-day,
 * with the application type. Another line shows the department name, and a tips line falls back to
 * a fixed label. Tapping the operate row passes the parsed content to the handler set through
 * setHistoryMessageClick. layoutViews saves the message and position that addMessageContentView
 * replays into the base layout, and both add methods hide every child of the RelativeLayout root
 * before attaching the given view.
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
import com.dorredor.baseframe.utils.DateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class MessageSelfRecipeHolder extends MessageContentHolder implements ICustomMessageViewGroup {
    private HistoryMessageClickImpl historyMessageClickImpl;
    private MessageInfo mMessageInfo;
    private int mPosition;
    private LinearLayout llRootView;
    private LinearLayout llOperate;
    private TextView tvPresDiagnosis;
    private TextView previewMedicineReport;
    private TextView tvMrSuggess;
    private View dividedLine;
    private ImageView ivArrow;
    /**
     * One formatter is shared by all instances; it is created with the default locale when the
     * class loads.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public MessageSelfRecipeHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        llRootView = (LinearLayout) rootView.findViewById(R.id.ll_rootView);
        llOperate = (LinearLayout) rootView.findViewById(R.id.ll_operate);
        previewMedicineReport = rootView.findViewById(R.id.preview_medicinereport);
        tvMrSuggess = rootView.findViewById(R.id.tv_mr_suggess);
        tvPresDiagnosis = (TextView) rootView.findViewById(R.id.tv_pres_diagnosis);
        dividedLine = rootView.findViewById(R.id.dividedLine);
        ivArrow = rootView.findViewById(R.id.iv_arrow);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_imkit_selfrecipe_message;
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgContentFrame.setBackgroundResource(0);
        // Each branch sets every coloured view, so a recycled holder doesn't keep the other
        // sender's colours.
        if (msg.isSelf()) {
            //自己发送的消息， 设置内容背景和字体颜色

            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_define_right);

            tvPresDiagnosis.setTextColor(Color.parseColor("#EBECEF"));
            tvMrSuggess.setTextColor(Color.parseColor("#EBECEF"));
            previewMedicineReport.setTextColor(Color.parseColor("#CCD2DE"));
            dividedLine.setBackgroundColor(Color.parseColor("#7D89A0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        } else {
            //别人发送的消息， 设置内容背景和字体颜色
            llRootView.setBackgroundResource(R.drawable.chat_ic_bubble_left);

            tvPresDiagnosis.setTextColor(Color.parseColor("#333333"));
            tvMrSuggess.setTextColor(Color.parseColor("#333333"));
            previewMedicineReport.setTextColor(Color.parseColor("#999999"));
            dividedLine.setBackgroundColor(Color.parseColor("#f0f0f0"));
            ivArrow.setImageResource(R.drawable.arrow_right);
        }

        // extra must be non-null; the parsed object is also captured by the click listener below.
        final SelfRecipeMsgContent reportMessageContent = JSON.parseObject(msg.getExtra().toString(), SelfRecipeMsgContent.class);
        try{
            // The bill time is read as a number in string form and formatted through
            // DateUtils.formatDate with DEFAULT_FORMAT, followed by four spaces and the
            // application type. An empty or null value is shown unchanged. If parseLong fails, the
            // exception is swallowed before setText runs, so the line keeps its text from an
            // earlier bind.
            String recipeBillTime = reportMessageContent.getRecipeBillTime();
            if(!TextUtils.isEmpty(recipeBillTime)){
                recipeBillTime = DateUtils.formatDate(Long.parseLong(recipeBillTime),DEFAULT_FORMAT)
                        +"    " + reportMessageContent.getApplicationType();
            }
            tvPresDiagnosis.setText(recipeBillTime);
        }catch(Exception ex){

        }

        // Shown unchanged and with no length limit.
        String metList = reportMessageContent.getDeptName();


        tvMrSuggess.setText(metList);

        String tips = reportMessageContent.getTips();
        // An empty or null tips value falls back to a fixed label, so this line is never blank.
        if(TextUtils.isEmpty(tips)){
            tips = "在线续方申请";
        }
        previewMedicineReport.setText(tips);

        // Replaced on each bind so a tap reports the content of the message now shown; the tap is
        // ignored until a handler is set.
        llOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyMessageClickImpl != null) {
                    historyMessageClickImpl.openSelfRecipe(reportMessageContent);
                }

            }
        });
    }

    /**
     * 隐藏所有的View 只需要展示自己想要的View即可
     */
    private void hideAll() {
        for (int i = 0; i < ((RelativeLayout) rootView).getChildCount(); i++) {
            ((RelativeLayout) rootView).getChildAt(i).setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        // Saved for addMessageContentView, which has no message parameter and replays these values
        // into the base layout.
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
        super.layoutViews(mMessageInfo, mPosition);
        if(parentView != null){
            // Hides each child of the content frame, parentView included if it is already there;
            // remove-then-add keeps it from gaining a second parent and puts it last.
            for (int i = 0; i < msgContentFrame.getChildCount(); i++) {
                msgContentFrame.getChildAt(i).setVisibility(View.GONE);
            }
            msgContentFrame.removeView(parentView);
            msgContentFrame.addView(parentView);
        }
    }


    @Override
    public void addMessageItemView(View itemView) {
        // The root's children are hidden first, and itemView is then moved to be the root's last
        // child.
        hideAll();
        if(itemView != null){
            ((RelativeLayout) rootView).removeView(itemView);
            ((RelativeLayout) rootView).addView(itemView);
        }
    }
}
