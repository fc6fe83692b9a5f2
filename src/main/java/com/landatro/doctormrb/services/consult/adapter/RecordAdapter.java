/*
 * Lists a consult order's visit records in a RecyclerView, one item_recordemr row per
 * RecordListBean. onBindViewHolder shows the visit type, time and diagnosis. It also joins the
 * non-empty doctor, department and hospital names with slashes. replaceRecords refills the
 * adapter's one list in place and redraws all rows, and taps are routed through
 * RecordClickListener to the listener set with setItemListener.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.dorredor.baseframe.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
    /**
     * The same list object given to the constructor; replaceRecords clears and refills it, so the
     * caller sees the change.
     */
    public List<ConsultOrderVo.RecordListBean> records = null;

    private Context context;


    public RecordAdapter(List<ConsultOrderVo.RecordListBean> records, Context context) {
        this.records = records;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return records.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    RecordItemListener listener;

    public void setItemListener(RecordItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recordemr, parent, false);
        return new RecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // Uses the adapter position as the row view's id.
        holder.itemView.setId(position);
        ConsultOrderVo.RecordListBean record = records.get(position);

        holder.visitType.setText(record.getVisitTypeName());
        holder.time.setText(record.getVisitTime());
        holder.content.setText(record.getDiagnosis());

        // Doctor / department / hospital, skipping empty parts
        List<String> dlist = new ArrayList<>();
        if (!StringUtils.isEmpty(record.getDoctorName())) dlist.add(record.getDoctorName());
        if (!StringUtils.isEmpty(record.getDeptName())) dlist.add(record.getDeptName());
        if (!StringUtils.isEmpty(record.getHospitalName())) dlist.add(record.getHospitalName());

        // For doctor A, an empty department and hospital H, the list holds A and H. The loop
        // builds "A/H/" and the substring drops the final slash to give "A/H".
        String docinfo = "";
        int size = dlist.size();
        // With no non-empty part the text stays "", which also clears any text left from a
        // recycled row.
        if (size > 0) {
            for (String d : dlist) {
                docinfo += d + "/";
            }
            docinfo = docinfo.substring(0, docinfo.length() - 1);
        }

        holder.docInfo.setText(docinfo);

        RecordClickListener clickListener = new RecordClickListener(this, record);
        holder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Clears and refills the existing list, then redraws every row.
     */
    public void replaceRecords(List<ConsultOrderVo.RecordListBean> records_newdata){
        this.records.clear();
        this.records.addAll(records_newdata);
        notifyDataSetChanged();
    }



    /**
     * Caches the row's four text views. Its own itemView field refers to the same view that the
     * superclass stores.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public View itemView;

        public TextView visitType;
        public TextView content;
        public TextView time;
        public TextView docInfo;

        public RecordViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            visitType = (TextView) itemView.findViewById(R.id.record_emr_class);
            content = (TextView) itemView.findViewById(R.id.record_emr_content);
            time = (TextView) itemView.findViewById(R.id.record_emr_time);
            docInfo = (TextView) itemView.findViewById(R.id.record_emr_docinfo);
        }
    }

    public interface RecordItemListener {

        void onRecordClick(ConsultOrderVo.RecordListBean record);
    }
}
