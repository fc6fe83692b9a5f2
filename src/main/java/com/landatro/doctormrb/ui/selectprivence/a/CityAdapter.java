/*
 * Shows a list of AreaOpenServiceVo entries as RecyclerView text rows, with at most one row
 * highlighted. Each bind attaches a CityClickListener. On a tap it records the position in
 * selectedPosition, redraws every row and reports the position to the OnAreaSelectListener, so
 * setSelectListener must be called before rows are tapped. setData swaps the contents in place and
 * clears the highlight.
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
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenServiceVo;

import java.util.List;

/**
 * 城市适配器
 */
public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
    OnAreaSelectListener selectListener;
    /**
     * Starts at 0 because it is not initialised, so the first row is highlighted until setData
     * sets it to -1; CityClickListener writes it on each tap.
     */
    int selectedPosition;

    public class CityViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        /**
         * Same view as the inherited itemView; the bind code attaches the row's click listener
         * through it.
         */
        View itemView;
        public CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_city);
            this.itemView = itemView;
        }
    }

    private List<AreaOpenServiceVo> cities;
    private Context context;

    /**
     * Keeps the caller's list itself, not a copy, so setData's clear and addAll also change that
     * list.
     */
    public CityAdapter(Context context, List<AreaOpenServiceVo> cities) {
        this.context = context;
        this.cities = cities;
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_privence_city, parent, false);
        CityViewHolder cityViewHolder = new CityViewHolder(view);
        return cityViewHolder;
    }

    public void setSelectListener(OnAreaSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Does nothing while cities is null; data must be a different list object from cities, because
     * clear() would empty it before addAll copies from it.
     */
    public void setData(List<AreaOpenServiceVo> data) {
        if(cities != null) {
            // -1 matches no position, so no row is highlighted after the swap.
            selectedPosition = -1;
            cities.clear();
            cities.addAll(data);
            notifyDataSetChanged();
        }
    }
    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        // A fresh listener per bind captures this position; every change calls
        // notifyDataSetChanged, so all rows are rebound and the captured position stays current.
        holder.itemView.setOnClickListener(new CityClickListener(this, position));
        if(position == selectedPosition) {
            holder.nameView.setBackground(context.getResources().getDrawable(R.drawable.privence_selected_bg));
        }else {
            // getDrawable on a colour resource gives a plain white fill, which replaces a
            // highlight left on a recycled holder.
            holder.nameView.setBackground(context.getResources().getDrawable(io.rong.callkit.R.color.white));
        }
        holder.nameView.setText(cities.get(position).getAreaNameCn());
    }
}
