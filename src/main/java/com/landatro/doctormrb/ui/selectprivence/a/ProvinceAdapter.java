/*
 * Shows a list of AreaOpenVo entries as RecyclerView text rows, highlighting the row at
 * selectedPosition. Each bind attaches a ProvinceClickListener. Only when a listener has been set,
 * it stores the tapped position, redraws all rows and reports the position through
 * OnAreaSelectListener. setData replaces the rows in place but keeps the current selection index.
 */
package com.landatro.doctormrb.ui.selectprivence.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.selectprivence.b.OnAreaSelectListener;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;

import java.util.List;

/**
 * 省份适配器
 */
public class ProvinceAdapter extends RecyclerView.Adapter<ProvinceAdapter.ProvinceViewHolder> {
    /**
     * -1 matches no position, so nothing is highlighted until the first tap.
     */
    int selectedPosition = -1;

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View itemView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_privence);
            this.itemView = itemView;
        }
    }

    private Context context;
    OnAreaSelectListener selectListener;
    private List<AreaOpenVo> provinces;

    /**
     * Holds the caller's list itself; setData clears and refills that same object.
     */
    public ProvinceAdapter(Context context, List<AreaOpenVo> data) {
        this.context = context;
        this.provinces = data;
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public ProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_privence_item, parent, false);
        ProvinceViewHolder provinceViewHolder = new ProvinceViewHolder(view);
        return provinceViewHolder;
    }

    public void setSelectListener(OnAreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onBindViewHolder(ProvinceViewHolder holder, int position) {
        // Every bind sets a background in both branches, because recycled holders would otherwise
        // keep a stale highlight.
        if (position == selectedPosition) {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.privence_selected_bg));
        } else {
            holder.nameView.setBackground(context.getResources().getDrawable(io.rong.callkit.R.color.white));
        }
        holder.nameView.setText(provinces.get(position).getAreaNameCn());
        // The listener captures this bind's position; each tap and data change calls
        // notifyDataSetChanged, which rebinds every row and refreshes the captured value.
        holder.itemView.setOnClickListener(new ProvinceClickListener(this, position));
    }

    /**
     * Null or empty input is ignored and the old rows stay. selectedPosition is not reset: with
     * row 2 selected, a new list of 3 rows shows its own row 2 highlighted, and a list shorter
     * than 3 highlights nothing.
     */
    public void setData(List<AreaOpenVo> data) {
        if (data != null && data.size() > 0) {
            provinces.clear();
            provinces.addAll(data);
            notifyDataSetChanged();
        }

    }
}
