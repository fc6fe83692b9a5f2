/*
 * Binds a list of in-hospital patient records to list rows and forwards row taps and long presses
 * to optional listeners. Each row view gets the adapter itself as its click and long-click
 * listener. onBindViewHolder stores the bound position as the row view's id, so onClick and
 * onLongClick recover the position from v.getId(). Binding reads the logged-in EMR user id from
 * CacheManager on every call to decide whether a confidential patient's name, sex and age are
 * shown or masked. updateData refills the list in place and redraws every row.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PatientInfoAdapter extends RecyclerView.Adapter<PatientInfoAdapter.ViewHolder> implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Held by reference, so updateData clears and refills the very list given to the constructor,
     * and the caller sees the same changes.
     */
    public List<PatientInfo> patients = null;
    private Context context;
    /**
     * Both listeners are optional; when one is null, taps are ignored and long presses are still
     * consumed.
     */
    private OnItemClickListener clickListener;
    private OnItemLongClickListener longClickListener;


    public PatientInfoAdapter(List<PatientInfo> patients, Context context) {
        this.patients = patients;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the view itself. Listeners
        // are set once here rather than per bind, since the position is read from the view id
        // later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_item_patient, parent, false);
        ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // getSex, getIsConfidential, getPatientCondition, getIsTransfer and getIsFavorite are
        // dereferenced with equals directly, so each must be non-null for every item.
        PatientInfo item = patients.get(position);
        // 获取登录信息
        String emrUserId=CacheManager.getInstance().getUser().getEmrAccountInfo().getEmrUserId();
        String operateText = "";
        String admissionDateTime = "";



        // Both dates are parsed as yyyy-MM-dd HH:mm:ss and shown as yyyy.MM.dd. If parsing throws,
        // the text stays empty, so the arrival label shows only its suffix and the operation label
        // is blank.
        if (item.getAdmissionDateTime() != null && !TextUtils.isEmpty(item.getAdmissionDateTime())) {
            try {
                admissionDateTime = DateFormatUtils.convertDateFormat(item.getAdmissionDateTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy.MM.dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (item.getOperatingDate() != null && !TextUtils.isEmpty(item.getOperatingDate())) {
            try {
                operateText = DateFormatUtils.convertDateFormat(item.getOperatingDate(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), new SimpleDateFormat("yyyy.MM.dd")) + "手术";
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        holder.operateTimeText.setText(operateText);
        // Only the two listed sex values set an icon; any other value leaves whatever background
        // the recycled row had.
        if (item.getSex().equals("男")) {
            holder.patientIcon.setBackgroundResource(R.drawable.patient_m);
        } else if (item.getSex().equals("女")) {
            holder.patientIcon.setBackgroundResource(R.drawable.patient_w);
        }


        // Only the flags "1" and "0" change the secrecy icon; other values leave the recycled
        // row's visibility as it was.
        if (item.getIsConfidential().equals("1")) {
            holder.secrecyIcon.setVisibility(View.VISIBLE);
        } else if (item.getIsConfidential().equals("0")) {
            holder.secrecyIcon.setVisibility(View.INVISIBLE);
        }

        // A confidential record is shown in full only when the logged-in EMR user id equals the
        // requesting, parent or super doctor id; otherwise a fixed mask replaces name, sex and
        // age.
        if (item.getIsConfidential().equals("1")) {
            if(emrUserId.equals(item.getRequestDoctorId())||emrUserId.equals(item.getParentDoctorId())||emrUserId.equals(item.getSuperDoctorId())){
                holder.baseInfoText.setText(item.getName() + "  " + item.getSex() + "  " + item.getAge());
            }else{
                holder.baseInfoText.setText("************");
            }
        } else if (item.getIsConfidential().equals("0")) {
            holder.baseInfoText.setText(item.getName() + "  " + item.getSex() + "  " + item.getAge());
        }

        holder.bedText.setText(item.getBedLabel());
        holder.illnessText.setText(item.getDiagnosisDesc());
        holder.arrivalTimeText.setText(admissionDateTime + "入院");


        // Each known condition sets its own label text and colours. The third one is given text
        // and colours but hidden with GONE, the same as any unknown condition.
        if (item.getPatientCondition().equals("病重")) {
            holder.intensiveCareText.setText("病重");
            holder.intensiveCareText.setVisibility(View.VISIBLE);
            holder.intensiveCareText.setTextColor(Color.parseColor("#FFE5554D"));
            holder.intensiveCareText.setBackgroundColor(Color.parseColor("#FFFCE8E6"));
        } else if (item.getPatientCondition().equals("病危")) {
            holder.intensiveCareText.setVisibility(View.VISIBLE);
            holder.intensiveCareText.setText("病危");
            holder.intensiveCareText.setTextColor(Color.parseColor("#FFEC7604"));
            holder.intensiveCareText.setBackgroundColor(Color.parseColor("#FFFAEBDD"));
        } else if (item.getPatientCondition().equals("一般")) {
            holder.intensiveCareText.setVisibility(View.GONE);
            holder.intensiveCareText.setText("一般");
            holder.intensiveCareText.setTextColor(Color.parseColor("#FF1EC135"));
            holder.intensiveCareText.setBackgroundColor(Color.parseColor("#FFDAFADC"));
        } else {
            holder.intensiveCareText.setVisibility(View.GONE);
        }

        // As with the other flags, only "1" and "0" are handled.
        if (item.getIsTransfer().equals("1")) {
            holder.transferredText.setVisibility(View.VISIBLE);
        } else if (item.getIsTransfer().equals("0")) {
            holder.transferredText.setVisibility(View.GONE);
        }

        // The getYwgm text is shown as-is when non-empty; otherwise the label is removed from
        // layout.
        if (!TextUtils.isEmpty(item.getYwgm())) {
            holder.penicillinText.setVisibility(View.VISIBLE);
            holder.penicillinText.setText(item.getYwgm());
        } else {
            holder.penicillinText.setVisibility(View.GONE);
        }

        if (item.getIsFavorite().equals("0")) {
            holder.collectIcon.setVisibility(View.GONE);
        } else if (item.getIsFavorite().equals("1")) {
            holder.collectIcon.setVisibility(View.VISIBLE);
        }


        // The id carries the position to onClick and onLongClick. It holds the position at bind
        // time, so a row moved without rebinding reports its old index.
        holder.itemView.setId(position);

    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick(v, v.getId());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (longClickListener != null) {
            longClickListener.onItemLongClick(v, v.getId());
        }
        // Returning true consumes the long press even with no listener, so a normal click does not
        // also fire after it.
        return true;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;

    }


    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }


    /**
     * Looks up each row widget once by id so onBindViewHolder can set them without repeated
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView bedText;
        public TextView baseInfoText;
        public TextView illnessText;
        public TextView arrivalTimeText;
        public TextView operateTimeText;
        private ImageView patientIcon;
        private ImageView secrecyIcon;
        public TextView intensiveCareText;
        public TextView transferredText;
        public TextView penicillinText;
        private ImageView collectIcon;

        public ViewHolder(View rootView) {
            super(rootView);
            bedText = itemView.findViewById(R.id.patient_bed);
            baseInfoText = itemView.findViewById(R.id.patient_base_info);
            illnessText = itemView.findViewById(R.id.illness_des);
            arrivalTimeText = itemView.findViewById(R.id.come_hospital_time);
            operateTimeText = itemView.findViewById(R.id.operate_time);
            patientIcon = itemView.findViewById(R.id.patient_icon);
            secrecyIcon = itemView.findViewById(R.id.iv_secrecy);
            intensiveCareText = itemView.findViewById(R.id.intensive_care);
            transferredText = itemView.findViewById(R.id.transferred_out);
            penicillinText = itemView.findViewById(R.id.penici_anaphy);
            collectIcon = itemView.findViewById(R.id.iv_collect);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation ignores payloads and calls the two-argument onBindViewHolder, so
        // a partial update redraws the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    public void updateData(List<PatientInfo> data) {
        // Copied first: the caller may pass the adapter's own list, which clear() would empty.
        List<PatientInfo> rows = new ArrayList<>(data);
        patients.clear();
        patients.addAll(rows);
        // notifyDataSetChanged rebinds every visible row, which also resets each row's id to its
        // new position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, so every row uses the same layout.
        return 0;
    }
}
