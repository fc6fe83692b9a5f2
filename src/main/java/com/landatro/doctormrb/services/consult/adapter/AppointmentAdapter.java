/*
 * Shows a doctor's schedule entries in a RecyclerView, one item_schedule row per
 * DoctorAppointment. onBindViewHolder fills each row with coloured order counts, a date and time
 * range, a status label and an optional operation button. It also builds a fresh
 * AppointmentClickListener and AppointmentOperationClickListener per bind. Those objects read
 * itemListener and operationListener only when a tap happens, so listeners set after binding still
 * work. replaceAppointments and appendAppointments change the adapter's one list in place and then
 * redraw every row.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.services.consult.bean.DoctorAppointment;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
    /**
     * Kept by reference from the constructor, so replace and append also change the caller's list.
     * It must be non-null before the RecyclerView first asks for getItemCount.
     */
    public List<DoctorAppointment> appointments = null;

    private Context context;

    public AppointmentAdapter(List<DoctorAppointment> appointments, Context context) {
        this.appointments = appointments;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return appointments.size();
    }

    /**
     * Package-private so the click listener classes can read it at tap time; while it is null, row
     * taps do nothing.
     */
    AppointmentItemListener itemListener;
    AppointmentOperationListener operationListener;

    public void setOperationListener(AppointmentOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * Clears and refills the existing list instead of swapping the reference, then redraws all
     * rows because no finer change notification is sent.
     */
    public void replaceAppointments(List<DoctorAppointment> newData) {
        this.appointments.clear();
        this.appointments.addAll(newData);
        notifyDataSetChanged();
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        return new AppointmentViewHolder(view);
    }

    public void setItemListener(AppointmentItemListener listener) {
        this.itemListener = listener;
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        // Uses the adapter position as the row view's id.
        holder.itemView.setId(position);
        DoctorAppointment doca = appointments.get(position);
        AppointmentClickListener clickListener = new AppointmentClickListener(this, doca);
        holder.itemView.setOnClickListener(clickListener);
        // Fills four counts in a fixed order: pending reply, in progress, completed, cancelled.
        // Each count sits in its own font colour, and Html.fromHtml turns those tags into coloured
        // spans.
        String tip = "(待回复<font color=\"#F97A05\" >%s</font>，进行中<font color=\"#14BE4A\" >%s</font>，已完成<font color=\"#40A3F0\" >%s</font>，已取消<font color=\"#7F7F7F\" >%s</font>)";
        tip = String.format(tip, doca.getPendingReply(), doca.getHaveInHand(), doca.getCompleted(), doca.getCancelled());
        holder.countLabel.setText(Html.fromHtml(tip));
        // scheduleStatus "1" labels the button delete, "2" labels it suspend, and any other value,
        // including null, hides it. The hide branch is needed because a recycled row keeps its
        // previous visibility.
        if ("1".equals(doca.getScheduleStatus())) {
            holder.operation.setText("删除");
            holder.operation.setVisibility(View.VISIBLE);
        } else if ("2".equals(doca.getScheduleStatus())) {
            holder.operation.setText("停诊");
            holder.operation.setVisibility(View.VISIBLE);
        } else {
            holder.operation.setVisibility(View.GONE);
        }
        AppointmentOperationClickListener operationClickListener = new AppointmentOperationClickListener(this, doca);
        holder.operation.setOnClickListener(operationClickListener);

        // Expects timestamps shaped like yyyy-MM-dd HH:mm:ss. Characters 0 to 10 give the date and
        // 11 to 16 the hour and minute, so a start ending in 08:30:00 shows as 08:30. Shorter
        // strings throw StringIndexOutOfBoundsException.
        String date = doca.getScheduleTime().substring(0, 10);
        String start = doca.getStartTime().substring(11, 16);
        String end = doca.getEndTime().substring(11, 16);
        holder.time.setText(date + "  " + start + "-" + end);
        // When status is "1", type picks the label: "1" is in progress in the schedule_bg colour,
        // "2" is not started, "3" is ended. When status is "2", the row reads suspended and the
        // operation button is hidden. That hide runs after the scheduleStatus branch above, so it
        // overrides it.
        if (doca.getStatus().equals("1")) {

            if (doca.getType().equals("1")) {
                holder.statusText.setTextColor(context.getResources().getColor(R.color.schedule_bg));
                holder.statusText.setText("进行中");
            } else if (doca.getType().equals("2")) {
                holder.statusText.setTextColor(context.getResources().getColor(io.rong.callkit.R.color.txt_home_dark));
                holder.statusText.setText("未开始");
            } else if (doca.getType().equals("3")) {
                holder.statusText.setTextColor(context.getResources().getColor(io.rong.callkit.R.color.txt_home_dark));
                holder.statusText.setText("已结束");
            }
        } else if (doca.getStatus().equals("2")) {
            holder.statusText.setTextColor(context.getResources().getColor(io.rong.callkit.R.color.txt_home_dark));
            holder.statusText.setText("停诊");
            holder.operation.setVisibility(View.GONE);
        }

        // Both counts are shown with the Chinese measure-word suffix.
        holder.sourceCount.setText(doca.getSourceCount() + "个");
        holder.reserveCount.setText(doca.getReserveCount() + "个");
    }


    /**
     * RecyclerView's default handling of payloads falls back to the two-argument bind, so a
     * partial update redraws the whole row.
     */
    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Adds to the end of the shared list but redraws every row, not only the new range.
     */
    public void appendAppointments(List<DoctorAppointment> moreAppointments) {
        this.appointments.addAll(moreAppointments);
        notifyDataSetChanged();
    }

    /**
     * Single view type, so every row is inflated from item_schedule.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Looks up the row's child views once when the holder is created, so binding only sets values
     * on them.
     */
    public class AppointmentViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView time;
        public TextView statusText;
        public TextView sourceCount;
        public TextView reserveCount;
        public LinearLayout scheduleLayout;
        public TextView countLabel;
        public TextView operation;

        public AppointmentViewHolder(View itemView) {
            super(itemView);
            time = (TextView) itemView.findViewById(R.id.sch_time);
            statusText = (TextView) itemView.findViewById(R.id.sch_status);
            sourceCount = (TextView) itemView.findViewById(R.id.sch_source);
            reserveCount = (TextView) itemView.findViewById(R.id.sch_reserve);
            scheduleLayout = itemView.findViewById(R.id.ll_schedule);
            countLabel = itemView.findViewById(R.id.statue_count);
            operation = itemView.findViewById(R.id.statue_operation);
        }
    }

    /**
     * Receives the appointment whose operation button was tapped. Only the appointment is passed,
     * so the receiver must read its fields to tell whether delete or suspend was shown.
     */
    public interface AppointmentOperationListener {

        void onOperationClick(DoctorAppointment appointment);
    }

    /**
     * Receives the appointment captured when the tapped row was bound.
     */
    public interface AppointmentItemListener {

        void onItemClick(DoctorAppointment cid);
    }
}
