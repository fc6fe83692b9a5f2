/*
 * Shows a RecyclerView list of online follow-up consultations, one row per ListFurthConsult, and
 * fills each row's views from that bean's fields. onCreateViewHolder inflates the row and caches
 * its child views in NetRevisitViewHolder; onBindViewHolder then sets the status label, layout
 * branch, arrival buttons, patient info, last message and time, and attaches click handlers built
 * from this adapter and the row's bean. The listType passed at construction picks one of two row
 * layouts, while filterType, set only by updateData, limits when the arrival buttons may appear.
 * updateData swaps the rows by refilling the shared list in place and asking for a full redraw.
 */
package com.landatro.doctormrb.services.netrevisit.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;
import com.landatro.doctormrb.services.netrevisit.bean.NetRevisitVot;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.dorredor.baseframe.utils.StringUtils;
import com.dorredor.baseframe.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 网络复诊－列表
 *
 * */

public class NetRevisitAdapter extends RecyclerView.Adapter<NetRevisitAdapter.NetRevisitViewHolder> {

    /**
     * Holds the caller's list by reference, with no copy, so updateData's clear and addAll also
     * change the list the caller passed in.
     */
    public List<ListFurthConsult> consults = null;
    private Context context;
    /**
     * Picks the row layout in onBindViewHolder: only "1" and "2" are handled, and it must be
     * non-null because a switch on a null String throws NullPointerException.
     */
    private String listType;
    /**
     * Stays 0 until updateData is called, and only the value 3 is checked, in the arrival-button
     * rule.
     */
    private int filterType ;
    /**
     * Stays null until setListener is called; onBindViewHolder never reads it but passes this
     * adapter to each click handler object it creates.
     */
    ItemActionListener listener;

    /**
     * The list may be null, which getItemCount reports as zero rows, but updateData would then
     * fail on clear.
     */
    public NetRevisitAdapter(List<ListFurthConsult> consults, Context context,String listType) {
        this.consults = consults;
        this.context = context;
        this.listType = listType;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception, so the adapter can be attached
        // before data arrives.
        return consults == null ? 0 : consults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type serves all positions and any holder can
        // be recycled for any row.
        return 0;
    }

    //将事件监听器设置给adapter
    public void setListener(ItemActionListener listener){
        this.listener = listener;
    }

    @Override
    public NetRevisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's root size parameters take effect.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_netrevisit, parent, false);
        // 创建一个ViewHolder
        NetRevisitViewHolder holder = new NetRevisitViewHolder(v);

        return holder;

    }

    /**
     * Status code and sub-status choose the label and colors, listType chooses the layout branch,
     * and the remaining fields are filled the same way for both branches.
     */
    @Override
    public void onBindViewHolder(NetRevisitViewHolder holder, int position) {
        ListFurthConsult currentBean = consults.get(position);
        // Only read in the listType "1" branch for rows after the first, where it decides whether
        // the time-slot header repeats.
        ListFurthConsult preBean = null;
        if(position>0){
            preBean = consults.get(position-1);
        }
        // Status must be non-null, since the switch below and the arrival check both dereference
        // it.
        String consultStatue = currentBean.getStatus();
        // Becomes true only for status "20" or "30" with sub-status "0", and later decides whether
        // the remind button shows in listType "1".
        boolean remind = false;
        switch (consultStatue){

            case "20":
                // When the sub-status is empty, the status view is left exactly as an earlier bind
                // of this recycled holder set it.
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "0":
                            holder.statusView.setText("待就诊");
                            remind = true;
                            break;

                        default:
                            break;

                    }

                    // Background and text color are applied whenever the sub-status is non-empty,
                    // even when no case above matched and the text was not changed.
                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_watting_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_waitting));
                }
                break;

            case "30":
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "0":
                            holder.statusView.setText("已报到");
                            remind = true;
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_haverepord_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_havereport));
                }
                break;

            //就诊中
            case "40":
                // Sub-statuses "1" to "3" set the label; any other non-empty value keeps the old
                // text but still gets the visiting colors.
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                        case "3":
                            holder.statusView.setText("就诊中");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_visiting_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_visiting));
                }
                break;

            //已完成
            case "200":
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                        case "3":
                            holder.statusView.setText("已完成");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_complete_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_complete));
                }
                break;

            //已取消
            case "-520":
                // Shares the cancelled style with "-540", but this code accepts sub-statuses 1, 2,
                // 3, 4, 7 and 8, while "-540" accepts only 1 to 4.
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "7":
                        case "8":
                            holder.statusView.setText("已取消");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_cancle_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_cancle));
                }
                break;

            //已过号
            case "-530":
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                            holder.statusView.setText("已过号");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_havepassed_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_havepassed));
                }
                break;

            //已取消
            case "-540":
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                        case "3":
                        case "4":
                            holder.statusView.setText("已取消");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_cancle_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_cancle));
                }
                break;

            //爽约
            case "-550":
                if(!StringUtils.isEmpty(currentBean.getStatusOther())){

                    switch (currentBean.getStatusOther()){

                        case "1":
                        case "2":
                            holder.statusView.setText("爽约");
                            break;

                        default:
                            break;

                    }

                    holder.statusView.setBackground(context.getResources().getDrawable(R.drawable.shape_netrevisit_break_bg));
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.netrevisit_statue_break));
                }
                break;

            // An unknown status code leaves the label, background and color untouched.
            default:
                break;

        }

        // A listType other than "1" or "2" skips both branches, so header, period, remind and
        // history views keep whatever a previous bind gave them.
        String category = listType;
        switch (category){

            case "1":

                //隐藏预约就诊时段
                holder.periodView.setVisibility(View.GONE);

                //同一预约时段只显示一次时段标题
                if(position == 0){
                    holder.timeTitleLayout.setVisibility(View.VISIBLE);
                }else{
                    // Calls equals on the previous row's period, so that value must be non-null
                    // for every row except the last.
                    if(preBean.getReservationPeriod().equals(currentBean.getReservationPeriod())){
                        holder.timeTitleLayout.setVisibility(View.GONE);
                    }else{
                        holder.timeTitleLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The header text is set even when the layout is hidden, so a later rebind only
                // needs to toggle visibility.
                holder.timeTitleView.setText("预约时段  "+currentBean.getReservationPeriod());

                //设置未读消息标记
                if(StringUtils.isEmpty(currentBean.getUnread())||currentBean.getUnread().equals("0")){
                    holder.unreadCountView.setVisibility(View.GONE);
                }else{
                    holder.unreadCountView.setVisibility(View.VISIBLE);
                }

                //设置提醒按钮可见
                if(remind){
                    holder.remindButton.setVisibility(View.VISIBLE);
                    //是否已提醒患者就诊
                    if(!StringUtils.isEmpty(currentBean.getRemindFlag()) && currentBean.getRemindFlag().equals(NetRevisitVot.REMINED)){
                        holder.remindButton.setText("再次提醒");
                    }else{
                        holder.remindButton.setText("提醒就诊");
                    }
                }else{
                    holder.remindButton.setVisibility(View.GONE);
                }

                // The handler gets this adapter and the current bean, so a click acts on the bean
                // bound at that moment, not on a position.
                holder.remindButton.setOnClickListener(new ConsultDeleteClickListener(this,currentBean));

                holder.historyVisitButton.setVisibility(View.VISIBLE);
                // History button appears only in listType "1"; the "2" branch hides it.
                holder.historyVisitButton.setOnClickListener(new ConsultOpenClickListener(this,currentBean));

                //设置复诊类型图标展示
                if(!StringUtils.isEmpty(currentBean.getSourceType())){
                    if(currentBean.getSourceType().equals("2")){
                        holder.visitTypeIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.visitTypeIcon.setVisibility(View.GONE);
                    }
                }else{
                    holder.visitTypeIcon.setVisibility(View.GONE);
                }
                break;

            case "2":
                holder.periodView.setVisibility(View.VISIBLE);
                holder.historyVisitButton.setVisibility(View.GONE);
                // Start time goes from yyyy-MM-dd HH:mm:ss to yyyy.MM.dd HH:mm, and the end time
                // below keeps only HH:mm, so a slot reads as one date with two clock times.
                String reserveStartTime = currentBean.getReserveStartTime();
                if(!StringUtils.isEmpty(reserveStartTime)){
                    try{
                        // If parsing fails, the exception is only printed and the raw string is
                        // shown unchanged.
                        reserveStartTime = DateFormatUtils.convertDateFormat(reserveStartTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),new SimpleDateFormat("yyyy.MM.dd HH:mm"));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                }
                String reserveEndTime = currentBean.getReserveEndTime();
                if(!StringUtils.isEmpty(reserveEndTime)){
                    try{
                        reserveEndTime = DateFormatUtils.convertDateFormat(reserveEndTime,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),new SimpleDateFormat("HH:mm"));
                    }catch (ParseException e){
                        e.printStackTrace();
                    }
                }
                // A null start or end time is concatenated as the text "null", because Java string
                // concatenation turns null into that word.
                holder.periodView.setText("预约就诊时段："+reserveStartTime+"~"+reserveEndTime);
                holder.timeTitleLayout.setVisibility(View.GONE);
                holder.remindButton.setVisibility(View.GONE);
                //设置复诊类型图标展示
                if(!StringUtils.isEmpty(currentBean.getSourceType())){
                    if(currentBean.getSourceType().equals("2")){
                        // Uses historyTypeIcon rather than visitTypeIcon, so each list type
                        // toggles its own icon and leaves the other as it was.
                        holder.historyTypeIcon.setVisibility(View.VISIBLE);
                    }else{
                        holder.historyTypeIcon.setVisibility(View.GONE);
                    }
                }else{
                    holder.historyTypeIcon.setVisibility(View.GONE);
                }
                break;

        }

        // Arrival buttons appear for status "30" with any filterType, or for status "20" only when
        // filterType is 3 and the flag is non-empty; for example status "20", filterType 0 hides
        // both.
        String arrivalVisitFlg = currentBean.getArrivalVisitFlg();
        if((!TextUtils.isEmpty(arrivalVisitFlg) && filterType == 3 &&  currentBean.getStatus().equals("20"))
                || currentBean.getStatus().equals("30")){

            // Flag "1" shows only the visit button and "2" only the send-back button; any other
            // value, including an empty one under status "30", leaves both as a recycled holder
            // had them.
            if("1".equals(arrivalVisitFlg)){
                holder.arrivalVisitButton.setVisibility(View.VISIBLE);
                holder.arrivalSendbackButton.setVisibility(View.GONE);
            }else if("2".equals(arrivalVisitFlg)){
                holder.arrivalSendbackButton.setVisibility(View.VISIBLE);
                holder.arrivalVisitButton.setVisibility(View.GONE);
            }

        }else{
            holder.arrivalSendbackButton.setVisibility(View.GONE);
            holder.arrivalVisitButton.setVisibility(View.GONE);
        }


        // Sex must be non-null; "1" gets the patient_m avatar and every other value the patient_w
        // one, both cropped to a circle by Glide.
        if(currentBean.getSex().equals("1")){
            Glide.with(context).load(R.drawable.patient_m).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.patientAvatarView);
        }else{
            Glide.with(context).load(R.drawable.patient_w).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.patientAvatarView);
        }

        // With the insurance flag "1", the text is built as HTML so the tag can be red, and
        // Html.fromHtml turns the font tag into styled text.
        if("1".equals(currentBean.getMedicalInsuranceFlag())){
            StringBuilder stringBuilder = new StringBuilder();
            // The age is appended as returned, so a null age is shown as the text "null".
            stringBuilder.append(currentBean.getPatientName()).append("  ").append(currentBean.getSex().equals("1")?"男":"女").append("  ").append(currentBean.getAge()).append(" | <font color=\"#ff0000\" >医保</font>");
            holder.baseInfoView.setText(Html.fromHtml(stringBuilder.toString()));
        }else {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(currentBean.getPatientName()).append("  ").append(currentBean.getSex().equals("1")?"男":"女").append("  ").append(currentBean.getAge());
            // Without the flag the plain string is set directly, with no HTML parsing.
            holder.baseInfoView.setText(stringBuilder.toString());
        }

        if(!StringUtils.isEmpty(currentBean.getPatientPhone())){
            holder.phoneView.setText(currentBean.getPatientPhone());
            holder.phoneView.setVisibility(View.VISIBLE);
        }else{
            holder.phoneView.setVisibility(View.GONE);
        }


        // The literal string "null" from the parser is shown as "[视频通话]", while a truly empty
        // result hides the message line.
        String msgContent = MessageInfoUtil.parseLastMessage(currentBean.getLastMessage());
        if(!StringUtils.isEmpty(msgContent)){
            if(msgContent.equals("null")){
                holder.msgContentView.setText("[视频通话]");
            }else{
                holder.msgContentView.setText(msgContent);
            }
            holder.msgContentView.setVisibility(View.VISIBLE);
        }else{
            holder.msgContentView.setVisibility(View.GONE);
        }

        if(!StringUtils.isEmpty(currentBean.getReason())){
            holder.msgReasonView.setText(currentBean.getReason());
            holder.msgReasonView.setVisibility(View.VISIBLE);
        }else{
            holder.msgReasonView.setVisibility(View.GONE);
        }


        // A last-message time from today is cut to HH:mm; older times, or ones that fail to parse,
        // are shown as the raw string.
        String time = currentBean.getLastMessageTime();
        if(!StringUtils.isEmpty(time)){
            if(TimeUtils.isToday(currentBean.getLastMessageTime())){
                try{
                    time = DateFormatUtils.convertDateFormat(time,new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),new SimpleDateFormat("HH:mm"));
                }catch (ParseException e){
                    e.printStackTrace();
                }
            }
        }
        // An empty time still reaches setText, clearing text left by an earlier bind.
        holder.timeView.setText(time);

        //set listener
        holder.mainBodyView.setOnClickListener(new ConsultCancelClickListener(this,currentBean));

        holder.arrivalVisitButton.setOnClickListener(new ConsultEditClickListener(this,currentBean));

        holder.arrivalSendbackButton.setOnClickListener(new ConsultSendClickListener(this,currentBean));


    }

    @Override
    public void onBindViewHolder(NetRevisitViewHolder holder, int position, List<Object> payloads) {

        // Delegating to super makes every payload update run the full two-argument bind, so
        // partial updates redraw the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }



    /**
     * Looks up each child view once per inflated row, so onBindViewHolder can set values on
     * recycled rows without searching the view tree again.
     */
    public class NetRevisitViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public TextView unreadCountView;
        public TextView baseInfoView;
        public TextView statusView;
        public TextView msgContentView;
        public TextView msgReasonView;
        public TextView timeView;
        public TextView remindButton;
        public TextView historyVisitButton;
        public TextView timeTitleView;
        public LinearLayout timeTitleLayout;
        public ImageView patientAvatarView;
        public ImageView visitTypeIcon;
        public ImageView historyTypeIcon;
        public TextView phoneView;
        public TextView periodView;
        public RelativeLayout mainBodyView;
        public TextView arrivalVisitButton;
        public TextView arrivalSendbackButton;

        /**
         * Views absent from item_netrevisit come back null from findViewById, and the first bind
         * that touches them would throw.
         */
        public NetRevisitViewHolder(View itemView) {
            super(itemView);

            unreadCountView = (TextView) itemView.findViewById(R.id.unread_meg_count);
            baseInfoView = (TextView) itemView.findViewById(R.id.tv_base_info);
            statusView = (TextView) itemView.findViewById(R.id.netrevisit_statue);
            remindButton = (TextView) itemView.findViewById(R.id.remine_visit);
            msgContentView = (TextView) itemView.findViewById(R.id.tv_msg_content);
            msgReasonView = (TextView) itemView.findViewById(R.id.tv_msg_reason);
            timeView = (TextView) itemView.findViewById(R.id.netrevisit_time);
            timeTitleView = (TextView) itemView.findViewById(R.id.tv_time_title);
            patientAvatarView = (ImageView) itemView.findViewById(R.id.ongoing_order_ico);
            visitTypeIcon = (ImageView) itemView.findViewById(R.id.netrevisit_type);
            historyTypeIcon = (ImageView) itemView.findViewById(R.id.netrevisithistory_type);
            phoneView = (TextView) itemView.findViewById(R.id.tv_phone);

            timeTitleLayout = (LinearLayout) itemView.findViewById(R.id.netrevisit_time_title);
            mainBodyView = (RelativeLayout) itemView.findViewById(R.id.main_body);

            periodView = (TextView) itemView.findViewById(R.id.period);
            historyVisitButton = (TextView) itemView.findViewById(R.id.history_visit);
            arrivalVisitButton = (TextView) itemView.findViewById(R.id.arrival_visit);
            arrivalSendbackButton = (TextView) itemView.findViewById(R.id.arrival_sendback);
        }
    }

    /**
     * 定义事件回调接口，NetRevisitAdapter持有其实例，并在合适的时机调用其方法，实现回调
     */
    public interface ItemActionListener {
        void onRemindClick(ListFurthConsult consult);
        void onHistoryClick(ListFurthConsult consult);
        void onMainBodyClick(ListFurthConsult consult);
        void onArrivalVisitClick(ListFurthConsult consult);
        void onArrivalSendbackClick(ListFurthConsult consult);
    }



    /**
     * The list argument must not be the adapter's own list, because clear runs first and would
     * leave addAll nothing to copy, emptying the rows.
     */
    public void updateData(List<ListFurthConsult> consults,int type){
        // The new filter is stored before the redraw, so every rebind triggered below already sees
        // it.
        this.filterType = type;
        this.consults.clear();
        this.consults.addAll(consults);
        // notifyDataSetChanged rebinds every visible row, because the old and new contents are not
        // compared.
        notifyDataSetChanged();

    }

}
