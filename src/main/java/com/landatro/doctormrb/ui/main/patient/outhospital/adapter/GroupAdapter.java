/*
 * Shows each AllGroup as a row of the fragment_all_group layout with its name and a checkbox, and
 * keeps checkedStates as a list parallel to groups. Each bind attaches a GroupCheckListener for
 * the row's position. That listener writes checkbox changes into checkedStates and records
 * membership changes in operateDtos. Callers read the results through getCheckedGroups,
 * getCheckedStates and getOperateDtos. Row clicks pass the position stored in the row view's id to
 * the registered listener, and replaceGroups resets the groups, their states and the recorded
 * changes before redrawing.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OperateGroupDto;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupHolder> implements View.OnClickListener, View.OnLongClickListener {

    public List<AllGroup> groups = null;
    private OnGroupClickListener itemClickListener;
    private OnGroupLongClickListener itemLongClickListener;
    private Context context;
    /**
     * Package-private, as are groups and operateDtos, because GroupCheckListener writes them
     * directly. Index i holds the checkbox state of groups.get(i).
     */
    List<Boolean> checkedStates = new ArrayList<Boolean>();
    private List<AllGroup> groupBuffer = new ArrayList<AllGroup>();
    // 创建操作组的list集合
    List<OperateGroupDto> operateDtos = new ArrayList<>();

    public GroupAdapter(List<AllGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
        initCheckStates();
    }

    /**
     * Appends one false per group. The clear of operateDtos sits inside the loop, so it runs only
     * when groups is non-empty.
     */
    private void initCheckStates() {
        for (int i = 0; i < groups.size(); i++) {
            checkedStates.add(false);
            operateDtos.clear();
        }
    }

    public List<Boolean> getCheckedStates() {
        return checkedStates;
    }

    public List<AllGroup> getCheckedGroups() {
        List<AllGroup> checkedGroups = new ArrayList<>();
        // Walks the states by index and picks the group at the same index, so both lists must have
        // equal length; states [true, false, true] yield groups 0 and 2.
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                checkedGroups.add(groups.get(i));
            }
        }
        return checkedGroups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, v.getId());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick(v, v.getId());
        }
        return true;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, final int position) {
        AllGroup group = groups.get(position);
        holder.codeText.setText(group.getGroupName());
        // The listener is attached before the setChecked calls, so any state change made below
        // runs GroupCheckListener for this position and updates checkedStates and operateDtos.
        holder.checkBox.setOnCheckedChangeListener(new GroupCheckListener(this, position, group));
        if (checkedStates.size() > 0) {
            holder.checkBox.setChecked(checkedStates.get(position));
        }
        // This memberFlag test runs last and sets the final checkbox state: null, empty or "0"
        // gives unchecked, and anything else gives checked.
        if (group.getMemberFlag() == null || group.getMemberFlag().equals("") || group.getMemberFlag().equals("0")) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }
        //将position保存在itemView的Id中，以便点击时进行获取
        holder.itemView.setId(position);
    }

    public List<OperateGroupDto> getOperateDtos() {
        return operateDtos;
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_all_group, parent, false);
        GroupHolder holder = new GroupHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    public class GroupHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public TextView codeText;
        public CheckBox checkBox;

        public GroupHolder(View itemView) {
            super(itemView);
            codeText = itemView.findViewById(R.id.tv_group_code);
            checkBox = itemView.findViewById(R.id.item_cb);
        }

    }


    public void setItemClickListener(OnGroupClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnGroupClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnGroupLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void replaceGroups(List<AllGroup> allGrous) {
        // States are cleared first so that initCheckStates appends exactly one entry per new
        // group. allGrous must not be the groups list itself, or the clear would empty it.
        checkedStates.clear();
        groups.clear();
        groups.addAll(allGrous);
        initCheckStates();
        notifyDataSetChanged();
    }


}
