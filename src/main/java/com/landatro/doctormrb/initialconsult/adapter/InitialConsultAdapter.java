/*
 * Turns consultation records into rows showing patient name, sex, age, phone, submit time, a
 * status badge and an unread dot. Each row view gets the adapter as its click listener and its
 * position as a tag, so onClick can turn a tap into listener.onItemClick with that position. The
 * mode field, set by updateList, chooses the badge rules: mode 1 uses status alone, and any other
 * mode uses status and statusOther together. updateList refills the constructor's list object in
 * place and redraws every row.
 */
package com.landatro.doctormrb.initialconsult.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.chat.activity.consultation.ItemClickListener;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.dorredor.baseframe.utils.LogUtils;

import java.util.List;

public class InitialConsultAdapter extends RecyclerView.Adapter<InitialConsultAdapter.ViewHolder> implements View.OnClickListener {
    private ItemClickListener listener;
    private List<InitialConsultList> consultList;
    private Context context;
    /**
     * Starts at 1, so rows use the status-only badge rules until updateList passes another mode.
     */
    private int mode=1;
    public InitialConsultAdapter(List<InitialConsultList> consultList, Context context) {
        // Keeps the caller's list rather than a copy, and updateList later clears and refills this
        // same object.
        this.consultList = consultList;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_initial_consult, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // One adapter instance is the listener for every row, so onClick must recover the row from
        // the view's tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LogUtils.print("初诊咨询消息类型======"+mode);
        // Set on every bind because a recycled view may now show a different position.
        holder.itemView.setTag(position);
        InitialConsultList instance = consultList.get(position);
        // Sex 1 shows 男, and any other value shows 女.
        String sexText="女";
        if(instance.getSex().equals("1")){
            sexText="男";
        }
        holder.patientInfo.setText(instance.getPatientName()+ "    " +sexText+ "    " + instance.getAge());
        holder.phoneText.setText(instance.getPatientPhone());
        holder.timeText.setText("提交时间：" + instance.getCreateTime() + "  " + instance.getWeekDay());
        int status = instance.getStatus();//业务状态
        int statusOther =instance.getStatusOther();
        int blunColor=context.getResources().getColor(R.color.initial_blun_color);
        int green =context.getResources().getColor(R.color.initial_green_color);
        int gray=context.getResources().getColor(R.color.initial_gray_color);
        // Mode 1 examples: status 10 gives a yellow 待审核 badge, 30 gives a 进行中 badge in
        // initial_blun_color on bg_initial_item, and 200 gives a green 已完成 badge. Any other status
        // hides the badge but still resets its text, color and background.
        if(mode==1){
            // 待审核状态:10
            // 进行中状态:30
            // 已完成:200
            int color=green;
            int drawableIndex=R.drawable.bg_initial_item_green;
            if(status==10){
                holder.statusText.setVisibility(View.VISIBLE);
                color=context.getResources().getColor(R.color.initial_yellow_color);
                drawableIndex=R.drawable.bg_initial_item_yellow;
                holder.statusText.setText("待审核");
            }else if(status==30){
                holder.statusText.setVisibility(View.VISIBLE);
                color=blunColor;
                drawableIndex=R.drawable.bg_initial_item;
                holder.statusText.setText("进行中");
            }else if(status==200){
                holder.statusText.setVisibility(View.VISIBLE);
                color=green;
                holder.statusText.setText("已完成");
            } else {
                holder.statusText.setVisibility(View.GONE);
                color=green;
                holder.statusText.setText("");
            }
            holder.statusText.setTextColor(color);
            holder.statusText.setBackgroundResource(drawableIndex);
        }
        else {
            // Other modes read both codes: 30/2 and 200/12 give a green 已约号 badge, while 200/11,
            // 200/13, 30/1 and 30/3 give a gray 未约号 badge. Any other pair, such as 30/5, hides the
            // badge and leaves its old text and colors in place, unseen.
            if ((status == 30 && statusOther == 2)
                    || (status == 200 && statusOther == 12)) {

                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText("已约号");
                holder.statusText.setTextColor(green);
                holder.statusText.setBackgroundResource(R.drawable.bg_initial_item_green);
            }else if ((status == 200 && statusOther == 11)
                    || (status == 200 && statusOther == 13)
                    || (status == 30 && statusOther == 1)
                    || (status == 30 && statusOther == 3)) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(gray);
                holder.statusText.setBackgroundResource(R.drawable.bg_initial_item_gray);
                holder.statusText.setText("未约号");
            }

            else {
                holder.statusText.setVisibility(View.GONE);

            }
        }




        // The dot shows only when unread is non-empty and parses above 0, so "3" shows it and "0"
        // hides it; Integer.parseInt throws NumberFormatException for non-numeric text.
        if (!TextUtils.isEmpty(instance.getUnread())) {
            if (Integer.parseInt(instance.getUnread()) > 0) {
                holder.pointText.setVisibility(View.VISIBLE);
            } else {
                holder.pointText.setVisibility(View.GONE);
            }
        } else {
            holder.pointText.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        if (consultList == null) {
            return 0;
        }
        return consultList.size();
    }

    @Override
    public void onClick(View v) {
        // Taps made before a listener is set are dropped; the tag is the Integer stored in
        // onBindViewHolder.
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the mode before the redraw so every badge is recomputed under the new rules. dataList
     * must be non-null, because addAll throws on null.
     */
    public void updateList(List<InitialConsultList> dataList,int mode) {
        this.mode=mode;
        consultList.clear();
        this.consultList.addAll(dataList);
        notifyDataSetChanged();

    }

    /**
     * Looks up the five row views once per holder, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        TextView patientInfo;
        TextView statusText;
        TextView phoneText;
        TextView timeText;
        TextView pointText;

        public ViewHolder(View itemView) {
            super(itemView);
            patientInfo = (TextView) itemView.findViewById(R.id.tv_patientinfo);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            phoneText = (TextView) itemView.findViewById(R.id.tv_phone);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            pointText = (TextView) itemView.findViewById(R.id.tv_point);
        }
    }
}
