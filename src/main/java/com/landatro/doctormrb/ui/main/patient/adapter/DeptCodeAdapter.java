/*
 * Shows DeptCode entries as department-name rows in a RecyclerView and reports taps to an
 * OnItemClickListener. Each bind writes the row's adapter position into its view id. The adapter
 * is the click and long-click listener for every row, so onClick reads that id back as the
 * position. setData swaps the list contents in place and redraws everything.
 */
package com.landatro.doctormrb.ui.main.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class DeptCodeAdapter extends RecyclerView.Adapter<DeptCodeAdapter.DeptViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    private DeptCodeAdapter.OnItemClickListener onItemClickListener;
    /**
     * The list object is held by reference, not copied, so setData changes the caller's list too.
     */
    public List<DeptCode> deptCodes = null;


    private OnItemLongClickListener onItemLongClickListener;

    public DeptCodeAdapter(List<DeptCode> deptCodes, Context context) {
        this.deptCodes = deptCodes;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, view.getId());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(view, view.getId());
        }
        // Returning true consumes the long press even when no long-click listener is set, so no
        // ordinary click follows it.
        return true;
    }

    @Override
    public DeptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_code, parent, false);
        DeptViewHolder tv = new DeptViewHolder(view);
        // One listener instance serves all rows; rows are told apart by the id set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return tv;
    }

    @Override
    public void onBindViewHolder(DeptViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(DeptViewHolder holder, int position) {
        holder.deptNameView.setText(deptCodes.get(position).getDeptName());
        // Storing the position as the view id is how onClick learns the row: tapping the third row
        // passes id 2 to onItemClick. A recycled view gets its id rewritten on every bind.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return deptCodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(DeptCodeAdapter.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * 点击事件
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param view     点击的view
         * @param position 点击的位置
         */
        void onItemClick(View view, int position);
    }

    /**
     * 长按事件
     */
    public interface OnItemLongClickListener {
        /**
         * 长按事件
         *
         * @param view     点击的view
         * @param position 点击的位置
         */
        void onItemLongClick(View view, int position);
    }

    /**
     * 创建ViewHolder
     */
    public class DeptViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView deptNameView;

        public DeptViewHolder(View itemView) {
            super(itemView);
            deptNameView = itemView.findViewById(R.id.tv_dept_code);

        }
    }

    public void setData(List<DeptCode> list) {
        // Clearing before adding means list must not be the same object as deptCodes, or both
        // would end up empty.
        deptCodes.clear();
        deptCodes.addAll(list);
        notifyDataSetChanged();
    }
}
