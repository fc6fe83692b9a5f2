/*
 * Turns a list of PatientInfo into patient rows showing bed, diagnosis, admission date, a sex icon
 * and status badges. onBindViewHolder sets each row's view id to its adapter position. The adapter
 * is also the click and long-click listener of every row, so it reads that id back and passes it
 * as the position to whichever OnItemClickListener or OnItemLongClickListener has been set.
 * updateItems replaces the list contents in place and rebinds all rows.
 */
package com.landatro.doctormrb.ui.main.patient.collecthospital;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CollectHospitalAdapter extends RecyclerView.Adapter<CollectHospitalAdapter.CollectHospitalViewHolder>
        implements View.OnClickListener, View.OnLongClickListener {

    private Context context;
    private List<PatientInfo> items;
    /**
     * Both listeners stay null until their setters are called; while a listener is null its kind
     * of click is ignored.
     */
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;

    /**
     * The list is kept by reference, so updateItems also clears and refills the caller's list, and
     * getItemCount needs it to be non-null.
     */
    public CollectHospitalAdapter(Context context, List<PatientInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public CollectHospitalViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attachToRoot false lets the parent's layout params
        // apply while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_patient_collect, viewGroup, false);
        CollectHospitalViewHolder holder = new CollectHospitalViewHolder(view);
        // One adapter instance serves every row; the row is told apart only by the view id that
        // onBindViewHolder assigns.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }


    @Override
    public void onBindViewHolder(CollectHospitalViewHolder holder, int position) {
        PatientInfo patient = items.get(position);
        String admitDateTime = patient.getAdmissionDateTime();
        String admitTime = "";
        // If the timestamp is null, empty or does not parse as "yyyy-MM-dd HH:mm:ss", admitTime
        // stays empty; otherwise only the "yyyy-MM-dd" date part is kept.
        if (admitDateTime != null && !TextUtils.isEmpty(admitDateTime)) {
            try {
                SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sf2 = new SimpleDateFormat("yyyy-MM-dd");
                admitTime = DateFormatUtils.convertDateFormat(admitDateTime, sf1, sf2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Sex, confidentiality and transfer are matched against fixed strings, and their getters
        // must return non-null here; any other value leaves the view as a recycled holder last set
        // it.
        if (patient.getSex().equals("男")) {
            holder.iconView.setBackgroundResource(R.drawable.patient_m);
        } else if (patient.getSex().equals("女")) {
            holder.iconView.setBackgroundResource(R.drawable.patient_w);
        }
        /**
         * 是否保密
         */
        if (patient.getIsConfidential().equals("1"))
            holder.secrecyIconView.setVisibility(View.VISIBLE);
        else if (patient.getIsConfidential().equals("0"))
            holder.secrecyIconView.setVisibility(View.INVISIBLE);
        holder.bedView.setText(patient.getBedLabel());
        holder.illnessView.setText(patient.getDiagnosisDesc());
        // With no parsed date the row shows only the fixed suffix.
        holder.admitTimeView.setText(admitTime + "入院");
        // Name, sex and age are joined with two spaces each.
        holder.baseInfoView.setText(patient.getName() + "  " + patient.getSex() + "  " + patient.getAge());

        /**
         * 是否重症
         */
        if (patient.getPatientCondition().equals("病重")) {
            // Only the two serious conditions end up visible; the ordinary condition is styled but
            // set to GONE, as is any unmatched condition.
            holder.intensiveCareView.setText("病重");
            holder.intensiveCareView.setVisibility(View.VISIBLE);
            holder.intensiveCareView.setTextColor(Color.parseColor("#FFE5554D"));
            holder.intensiveCareView.setBackgroundColor(Color.parseColor("#FFFCE8E6"));
        } else if (patient.getPatientCondition().equals("病危")) {
            holder.intensiveCareView.setVisibility(View.VISIBLE);
            holder.intensiveCareView.setText("病危");
            holder.intensiveCareView.setTextColor(Color.parseColor("#FFEC7604"));
            holder.intensiveCareView.setBackgroundColor(Color.parseColor("#FFFAEBDD"));
        } else if (patient.getPatientCondition().equals("一般")) {
            holder.intensiveCareView.setVisibility(View.GONE);
            holder.intensiveCareView.setText("一般");
            holder.intensiveCareView.setTextColor(Color.parseColor("#FF1EC135"));
            holder.intensiveCareView.setBackgroundColor(Color.parseColor("#FFDAFADC"));
        } else {
            holder.intensiveCareView.setVisibility(View.GONE);

        }

        /**
         * 是否转出
         */
        if (patient.getIsTransfer().equals("1"))
            holder.transferredView.setVisibility(View.VISIBLE);
        else if (patient.getIsTransfer().equals("0"))
            holder.transferredView.setVisibility(View.GONE);
        /**
         * 过敏源
         */
        if (!TextUtils.isEmpty(patient.getYwgm())) {
            // TextUtils.isEmpty treats null as empty, so a missing allergy value hides the label.
            holder.allergyView.setVisibility(View.VISIBLE);
            holder.allergyView.setText(patient.getYwgm());
        } else holder.allergyView.setVisibility(View.GONE);


        // The position stored as the view id is what onClick and onLongClick report; for example
        // the third row gets id 2 and a tap on it calls onItemClick(v, 2). The id is current only
        // as of the last bind.
        holder.itemView.setId(position);


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        clickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        longClickListener = onItemLongClickListener;
    }

    @Override
    public void onClick(View v) {
        // v.getId() holds the position written in onBindViewHolder.
        if (clickListener != null)
            clickListener.onItemClick(v, v.getId());
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, v.getId());
        }
        // Returning true consumes the long press even without a listener, so no ordinary click is
        // delivered after it.
        return true;
    }

    public void updateItems(List<PatientInfo> arrayList) {
        // notifyDataSetChanged rebinds every visible row, which also refreshes the position ids
        // used by the click callbacks.
        items.clear();
        items.addAll(arrayList);
        notifyDataSetChanged();

    }

    /**
     * Looks up the row's child views once when the holder is created so binding does not have to
     * search for them again.
     */
    public class CollectHospitalViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView baseInfoView;
        public TextView operateTimeView;
        public TextView bedView;
        public TextView illnessView;
        public TextView admitTimeView;
        private ImageView iconView;
        private ImageView secrecyIconView;
        public TextView intensiveCareView;
        public TextView transferredView;
        public TextView allergyView;

        public CollectHospitalViewHolder(View itemView) {
            super(itemView);
            bedView = (TextView) itemView.findViewById(R.id.patient_bed);
            baseInfoView = (TextView) itemView.findViewById(R.id.patient_base_info);
            illnessView = (TextView) itemView.findViewById(R.id.illness_des);
            admitTimeView = (TextView) itemView.findViewById(R.id.come_hospital_time);
            operateTimeView = (TextView) itemView.findViewById(R.id.operate_time);
            iconView = (ImageView) itemView.findViewById(R.id.patient_icon);
            secrecyIconView = (ImageView) itemView.findViewById(R.id.iv_secrecy);
            intensiveCareView = (TextView) itemView.findViewById(R.id.intensive_care);
            transferredView = (TextView) itemView.findViewById(R.id.transferred_out);
            allergyView = (TextView) itemView.findViewById(R.id.penici_anaphy);

        }
    }

    /**
     * position is the row's view id, set from the adapter position at bind time.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        public void onItemLongClick(View view, int position);
    }
}
