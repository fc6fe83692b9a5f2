/*
 * Binds a list of HospitalInfoVo to rows that show an icon and a name, styles each row by its
 * place in the list, and reports taps through an ItemClickListener. The adapter itself is the
 * click listener of every row view. onBindViewHolder stores the row's position as the view id, and
 * onClick reads it back, so the listener receives the position of the bound row.
 */
package com.landatro.doctormrb.ui.selecthospital.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.selecthospital.bean.HospitalInfoVo;
import com.landatro.doctormrb.view.b.EmptyContract;
import com.bumptech.glide.Glide;

import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter<HospitalAdapter.HospitalViewHolder> implements View.OnClickListener {
    private Context context;

    private List<HospitalInfoVo> hospitals;

    private HospitalAdapter.ItemClickListener itemClickListener;

    public HospitalAdapter(List<HospitalInfoVo> hospitals, Context context) {
        this.context = context;
        this.hospitals = hospitals;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is only reached with a non-null list.
        return this.hospitals == null ? 0 : this.hospitals.size();
    }

    @Override
    public void onBindViewHolder(HospitalAdapter.HospitalViewHolder holder, int position) {
        // A single row gets the all-round background and no divider. Otherwise the first row gets
        // the top background, the last row gets the bottom background with no divider, and all
        // others get the normal one. With 3 rows, row 0 is top, row 1 is normal and row 2 is
        // bottom.
        if (position == 0) {
            if (this.hospitals.size() == 1) {

                holder.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.select_hos_bg_all_selector));
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.selet_hos_top_selector));
                holder.divider.setVisibility(View.VISIBLE);
            }
        } else if (position == this.hospitals.size() - 1) {
            holder.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.select_hos_bg_down_selector));
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.select_hos_bg_normal_selector));
            holder.divider.setVisibility(View.VISIBLE);
        }

        Glide.with(this.context).load(this.hospitals.get(position).getHospitalIcon()).into(holder.icon);
        holder.name.setText(this.hospitals.get(position).getHospitalName());
        // the position is kept as the view id so onClick can report it
        holder.itemView.setId(position);
    }

    @Override
    public void onClick(View view) {
        // Taps that arrive before a listener is set are ignored.
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(view, view.getId());
        }

    }

    @Override
    public HospitalAdapter.HospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_hospital_item, parent, false);
        HospitalAdapter.HospitalViewHolder holder = new HospitalAdapter.HospitalViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    /**
     * onClick reads this field on each tap, so a replaced listener takes effect on the next tap.
     */
    public void setItemClickListener(HospitalAdapter.ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class HospitalViewHolder extends RecyclerView.ViewHolder implements EmptyContract {
        ImageView icon;

        TextView name;

        View divider;

        /**
         * Same view passed to the superclass constructor, kept in a field that hides the inherited
         * itemView.
         */
        View itemView;

        public HospitalViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.select_hos_ico);
            this.name = itemView.findViewById(R.id.select_hos_name);
            this.divider = itemView.findViewById(R.id.iv_div);
            this.itemView = itemView;
        }
    }
}
