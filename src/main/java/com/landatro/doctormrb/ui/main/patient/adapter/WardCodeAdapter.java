/*
 * Lists WardCode entries in a RecyclerView, showing each range name followed by its patient count
 * in brackets, and reports taps to an OnItemClickListener with the row position. It reuses the
 * dept_code row layout and its tv_dept_code text view. Each bind writes the position into the
 * row's view id, and the adapter, registered as every row's click listener, reads it back in
 * onClick.
 */
package com.landatro.doctormrb.ui.main.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class WardCodeAdapter extends RecyclerView.Adapter<WardCodeAdapter.WardViewHolder> implements View.OnClickListener, View.OnLongClickListener {
    private Context context;
    private WardCodeAdapter.OnItemClickListener onItemClickListener;
    /**
     * Held by reference; setData clears and refills this same list object.
     */
    public List<WardCode> wardCodes = null;


    private OnItemLongClickListener onItemLongClickListener;

    public WardCodeAdapter(List<WardCode> deptCodes, Context context) {
        this.wardCodes = deptCodes;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (onItemClickListener != null) {
            // view.getId() here is the position stored by onBindViewHolder, not a layout id.
            onItemClickListener.onItemClick(view, view.getId());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(view, view.getId());
        }
        // Returns true even with no long-click listener, consuming the long press so no click
        // follows.
        return true;
    }

    @Override
    public WardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dept_code, parent, false);
        WardViewHolder tv = new WardViewHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return tv;
    }

    @Override
    public void onBindViewHolder(WardViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(WardViewHolder holder, int position) {
        String patientCount=wardCodes.get(position).getPatientCount();
        // A count of "12" with range name "Ward 3" gives "Ward 3(12)"; an empty-string count adds
        // nothing, leaving the name alone.
        String countText=!TextUtils.isEmpty(patientCount)?"("+patientCount+")":patientCount;
        holder.wardNameView.setText(wardCodes.get(position).getRangeName()+countText);
        // Rewritten on every bind, so a recycled row always carries its current position.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return wardCodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setOnItemClickListener(WardCodeAdapter.OnItemClickListener listener) {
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
    public class WardViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        public TextView wardNameView;

        public WardViewHolder(View itemView) {
            super(itemView);
            wardNameView = itemView.findViewById(R.id.tv_dept_code);

        }
    }

    public void setData(List<WardCode> list) {
        // list must be a different object from wardCodes; clearing first would otherwise empty
        // both before the copy.
        wardCodes.clear();
        wardCodes.addAll(list);
        notifyDataSetChanged();
    }
}
