/*
 * Feeds a RecyclerView with consult records, one row per record, all from the same layout. Each
 * bind shows the patient's name, sex and age, a status badge chosen from the record's two status
 * codes, the phone and the creation time, and attaches a fresh ConsultClickListener for that
 * record. Clicks reach the callback given to setOnItemClickListener through that listener. The
 * constructor keeps the caller's list, and updateData refills that same list in place, so the
 * caller sees the new contents too.
 */
package com.landatro.doctormrb.chat.activity.consultation.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.chat.bean.InitialConsultList;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class ConsultListAdapter extends RecyclerView.Adapter<ConsultListAdapter.ConsultViewHolder> {
    /**
     * The caller's list is kept, not copied. getItemCount treats null as empty, but
     * onBindViewHolder and updateData need it to be non-null.
     */
    public List<InitialConsultList> consultList = null;
    /**
     * Package-private so ConsultClickListener can read it at click time; null means row clicks are
     * ignored.
     */
    ConsultItemCallback clickListener;
    private Context context;
    private String source;

    public ConsultListAdapter(List<InitialConsultList> consultList, Context context, String source) {
        this.consultList = consultList;
        this.context = context;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return consultList == null ? 0 : consultList.size();
    }

    public void setOnItemClickListener(ConsultItemCallback listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so a single view type 0 is enough.
        return 0;
    }

    @Override
    public ConsultViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_through_consult, parent, false);
        return new ConsultViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ConsultViewHolder holder, int position) {
        InitialConsultList consultListItem = consultList.get(position);
        InitialConsultList consultInfoListPre = null;
        if (position > 0) {
            consultInfoListPre = consultList.get(position - 1);
        }

        // These two codes together pick the badge below; both are primitive ints, so a record
        // without them reads 0/0 and gets the gray badge.
        int status = consultListItem.getStatus();
        int statusOther = consultListItem.getStatusOther();

        //填数据
        // 名字sex1男2女
        holder.baseInfo.setText(consultListItem.getPatientName() + "  " + (consultListItem.getSex().equals("1") ? "男" : "女") + "  " + consultListItem.getAge());

        // && binds tighter than ||, so this is green "已约号" (booked) for 30/2 or 200/12; for
        // example 200/12 turns green, while 200/11 goes on to the gray branch.
        if (status == 30 && statusOther == 2 || (status == 200 && statusOther == 12)) {
            holder.statusView.setText("已约号");
            holder.statusView.setTextColor(context.getResources().getColor(R.color.initial_green_color));
            holder.statusView.setBackgroundResource(R.drawable.bg_initial_item_green);
        } else if ((status == 200 && statusOther == 11) || (status == 200 && statusOther == 13)) {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.initial_gray_color));
            holder.statusView.setBackgroundResource(R.drawable.bg_initial_item_gray);
            holder.statusView.setText("未约号");
        } else {
            holder.statusView.setTextColor(context.getResources().getColor(R.color.initial_gray_color));
            holder.statusView.setBackgroundResource(R.drawable.bg_initial_item_gray);
            holder.statusView.setText("未约号");
        }

        // A new listener on every bind ties the click to the record now at this position, because
        // holders are reused for other rows as the list scrolls.
        holder.mainBody.setOnClickListener(new ConsultClickListener(this, consultListItem));

        holder.phoneView.setText(consultListItem.getPatientPhone());
        holder.timeView.setText(consultListItem.getCreateTime());
    }


    @Override
    public void onBindViewHolder(ConsultViewHolder holder, int position, List<Object> payloads) {
        // Payloads are ignored; the superclass passes the call to the two-argument bind, so every
        // partial update becomes a full rebind.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Clears and refills the held list, then signals a full change. The held list must be
     * non-null, and the argument must not be that same list, since clearing it first would leave
     * nothing to copy back.
     */
    public void updateData(List<InitialConsultList> consultList) {
        this.consultList.clear();
        this.consultList.addAll(consultList);
        notifyDataSetChanged();
    }

    public interface ConsultItemCallback {
        void onConsultSelected(InitialConsultList allInfo);
    }

    /**
     * Looks up the row's child views once, when the holder is created, so that later binds only
     * set their values.
     */
    public class ConsultViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView baseInfo;
        public TextView statusView;
        public TextView phoneView;
        public TextView timeView;
        public LinearLayout netrevisitTimeTitle;
        public RelativeLayout mainBody;
        public TextView periodView;

        public ConsultViewHolder(View itemView) {
            super(itemView);
            baseInfo = itemView.findViewById(R.id.tv_base_info);
            statusView = itemView.findViewById(R.id.consult_statue);
            phoneView = itemView.findViewById(R.id.tv_phone);
            timeView = itemView.findViewById(R.id.consult_time);
            netrevisitTimeTitle = itemView.findViewById(R.id.netrevisit_time_title);
            mainBody = itemView.findViewById(R.id.main_body);
            periodView = itemView.findViewById(R.id.period);
        }
    }
}
