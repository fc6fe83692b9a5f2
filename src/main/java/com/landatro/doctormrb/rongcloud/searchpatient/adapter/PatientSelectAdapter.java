/*
 * Shows a list of PatVisitVo records in a RecyclerView, one row each with a check box for choosing
 * a patient. The selection lives in selectedPosition and selectedBoxes, which each row's
 * CheckClickListener updates and onBindViewHolder reads back so a reused row shows the right tick.
 * getSelectedPatient turns the stored index into a record. updateList swaps in new data and moves
 * the selection to the same record's new index, and a RightButtonView set through
 * setSelectListener is told of each change.
 */
package com.landatro.doctormrb.rongcloud.searchpatient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.searchpatient.bean.PatVisitVo;
import com.landatro.doctormrb.rongcloud.searchpatient.RightButtonView;
import com.landatro.doctormrb.untils.ToastUtils;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields left without private are shared with CheckClickListener in the same package, which writes
 * them directly.
 */
public class PatientSelectAdapter extends
        RecyclerView.Adapter<PatientSelectAdapter.PatientViewHolder> implements View
        .OnClickListener {

    private Context context;
    /**
     * -1 means no row is selected. CheckClickListener and updateList write this value, and
     * onBindViewHolder reads it to restore the tick.
     */
    int selectedPosition = -1;
    /**
     * Boxes ticked so far; when another row is ticked, CheckClickListener unchecks these and keeps
     * only the new one.
     */
    ArrayList<CheckBox> selectedBoxes = new ArrayList<CheckBox>();

    private List<PatVisitVo> patients;
    /**
     * Null until setSelectListener is called; CheckClickListener checks for null before calling
     * it.
     */
    RightButtonView selectListener;

    public PatientSelectAdapter(List<PatVisitVo> patients, Context context) {
        this.patients = patients;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return patients == null ? 0 : patients.size();
    }

    /**
     * Returns null when nothing is selected or when the stored index is past the end of the list.
     */
    public PatVisitVo getSelectedPatient() {
        // Example: with three patients, selectedPosition 2 gives the third; if the list later
        // holds two, the same index gives null.
        if (selectedPosition != -1 && patients.size() > selectedPosition) {
            return patients.get(selectedPosition);
        }
        return null;
    }

    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_patient_select, parent, false);
        PatientViewHolder holder = new PatientViewHolder(view);
        //设置点击事件
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PatientViewHolder holder, final
    int position) {

        PatVisitVo vo = patients.get(position);

        holder.idNoText.setText(vo.getInpNo());
        holder.nameText.setText(vo.getName());
        // An empty or missing age clears the age view.
        if (!ToastUtils.isEmptyString(vo.getAge())) {
            holder.ageText.setText("" + vo.getAge());
        } else {
            holder.ageText.setText("");
        }

        holder.diagnosisText.setText(vo.getDiagnosisDesc());

        // Cleared first because the holder may be reused from another row; without this, a blank
        // or unparseable admission date would leave the previous patient's date showing.
        holder.diagnoseTimeText.setText("");
        try {
            String admissionDateTime = vo.getAdmissionDateTime();
            if (!ToastUtils.isEmptyString(admissionDateTime)) {
                // Keeps only the date part by dropping the time from the "yyyy-MM-dd HH:mm:ss"
                // pattern. A value that does not match throws ParseException, which is logged and
                // leaves the view empty.
                String diagTime = DateFormatUtils.convertDateFormat
                        (admissionDateTime, new SimpleDateFormat("yyyy-MM-dd " +
                                "HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd"));
                holder.diagnoseTimeText.setText(diagTime);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same date-only conversion for the operating date; a ParseException ends the block and is
        // logged.
        try {
            String operatingDate = vo.getOperatingDate();
            if (!ToastUtils.isEmptyString(operatingDate)) {
                String dateStr = DateFormatUtils.convertDateFormat
                        (operatingDate, new SimpleDateFormat("yyyy-MM-dd " +
                                "HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd"));
                holder.operatingDateText.setText(dateStr);
            }

            String operatingDate1 = vo.getOperatingDate();
            if (!ToastUtils.isEmptyString(operatingDate1)) {
                String dateStr = DateFormatUtils.convertDateFormat
                        (operatingDate1, new SimpleDateFormat("yyyy-MM-dd " +
                                "HH:mm:ss"), new SimpleDateFormat("yyyy-MM-dd"));
                holder.operatingDateText.setText(dateStr);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Any value other than exactly 男, null included, gets the woman icon; padding is zeroed in
        // both branches.
        if ("男".equals(vo.getSex())) {
            holder.sexIcon.setPadding(0, 0, 0, 0);
            holder.sexIcon.setBackgroundResource(R.drawable.headportrait_man);
        } else {
            holder.sexIcon.setPadding(0, 0, 0, 0);
            holder.sexIcon.setBackgroundResource(R.drawable.headportrait_woman);
        }

        // A fresh listener on each bind ties the box to its current position, so a reused holder
        // reports the row it now shows.
        holder.selectBox.setOnClickListener(new CheckClickListener(this, position));

        // Set from selectedPosition rather than left to the view, since a reused box still carries
        // the checked state of its previous row.
        if (selectedPosition == position) {
            holder.selectBox.setChecked(true);
        } else {
            holder.selectBox.setChecked(false);
        }

    }

    /**
     * Row taps wired in onCreateViewHolder land here and do nothing; only the check box changes
     * the selection.
     */
    @Override
    public void onClick(View view) {
    }


    /**
     * Replaces any earlier listener; passing null turns the notifications off.
     */
    public void setSelectListener(RightButtonView selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Copies into the existing list, so patients must be non-null and modifiable. The tick follows
     * the selected patient: a list without that patient leaves no row selected.
     */
    public void updateList(List<PatVisitVo> list) {
        // Read before clearing, since getSelectedPatient looks up the old contents.
        PatVisitVo selected = getSelectedPatient();
        patients.clear();
        patients.addAll(list);
        // indexOf relies on equals, which PatVisitVo does not override, so only the same instance
        // matches. Example: if the chosen record moves from index 2 to 0 this gives 0; if the new
        // list holds a different object with the same data, it gives -1.
        selectedPosition = patients.indexOf(selected);
        // Rebinds every row so each tick follows the new selectedPosition.
        this.notifyDataSetChanged();
    }

    /**
     * Holds one row's views, looked up once at inflation and reused on later binds.
     */
    public class PatientViewHolder extends RecyclerView.ViewHolder
            implements EmptyContract {
        TextView idNoText;
        CheckBox selectBox;
        TextView nameText;
        TextView ageText;
        TextView diagnosisText;
        TextView diagnoseTimeText;//诊断时间
        TextView operatingDateText;//手术日期
        ImageView sexIcon;
        TextView operationDetailText;

        public PatientViewHolder(View view) {
            super(view);
            idNoText = (TextView) view.findViewById(R.id.id_no);//住院号
            selectBox = (CheckBox) view.findViewById(R.id.select_state);
            nameText = (TextView) view.findViewById(R.id.dname);//姓名
            ageText = (TextView) view.findViewById(R.id.age);//年龄
            diagnosisText = (TextView) view.findViewById(R.id.diagnosis_desc);//诊断描述
            diagnoseTimeText = (TextView) view.findViewById(R.id.diagnose_time);
            operatingDateText = (TextView) view.findViewById(R.id.operating_date);
            operationDetailText = (TextView) view.findViewById(R.id.operatedetail);//手术内容
            sexIcon = (ImageView) view.findViewById(R.id.gridCard_sexIco);
        }

    }
}
