/*
 * Binds a list of Content patient records to rows of the frag_out_item layout, with one view type.
 * onCreateViewHolder inflates a row, finds its views through ContentHolder and registers the
 * adapter itself as the row's click and long-click listener. onBindViewHolder fills the row and
 * writes the row's position into the row view's id. onClick and onLongClick read that id back and
 * pass it as the position to whichever listener was set through the two setters. replaceContents
 * swaps the data inside the same list object and redraws every row.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital.adapter;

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
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.landatro.doctormrb.untils.DateFormatUtils;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentHolder> implements View.OnClickListener,View.OnLongClickListener {

    /**
     * Backing list shared with the caller: the constructor keeps the passed reference and
     * replaceContents changes it in place, so it must be non-null before getItemCount runs.
     */
    public List<Content> contents = null;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;
    public ContentAdapter(List<Content> contents, Context context) {
        this.contents = contents;
        this.context = context;
    }
    @Override
    public void onBindViewHolder(ContentHolder holder, final int position) {
        // Values outside the codes tested below leave the matching view as its previous bind left
        // it, since holders are reused.
        Content content = contents.get(position);
        String gender = "";
        // Only "1" and "2" change the icon and set a gender word; for any other code gender stays
        // empty and no background is set here. getSex() must be non-null because equals is called
        // on it.
        if (content.getSex().equals("1")) {
            holder.iconView.setBackgroundResource(R.drawable.patient_m);
            gender = "男";
        } else if (content.getSex().equals("2")) {
            holder.iconView.setBackgroundResource(R.drawable.patient_w);
            gender = "女";
        }
        String date="";
        if(content.getLastVisit().getStartDateTime()!=null&&!TextUtils.isEmpty(content.getLastVisit().getStartDateTime())){

            try {
                // The pattern pair turns yyyy-MM-dd text into yyyy.MM.dd. A ParseException is
                // caught and printed, leaving date empty, so the row shows a blank date instead of
                // the bind failing.
                date = DateFormatUtils.convertDateFormat(content.getLastVisit().getStartDateTime(), new SimpleDateFormat("yyyy-MM-dd"), new SimpleDateFormat("yyyy.MM.dd"));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // Parts are joined with two spaces: name A, gender 男 and age 30 give "A  男  30". An
        // unmatched sex code leaves four spaces between name and age.
        holder.bedText.setText(content.getName() + "  " + gender + "  " + content.getAge());
        holder.allergyText.setText(date);
        holder.baseInfoText.setText(content.getLastVisit().getDiagnosis());
        // Each visit type code from "0" to "3" sets its own label, text color resource and fixed
        // ARGB background. The code must be non-null, and any other value leaves the badge
        // unchanged.
        if(content.getLastVisit().getVisitType().equals("0")){
            holder.visitTypeText.setText("门诊");
            holder.visitTypeText.setTextColor(context.getResources().getColor(R.color.txt_out_type0));
            holder.visitTypeText.setBackgroundColor(Color.parseColor("#FFFEF5CF"));
        }
        else if(content.getLastVisit().getVisitType().equals("1")){
            holder.visitTypeText.setText("住院");
            holder.visitTypeText.setTextColor(context.getResources().getColor(R.color.txt_out_type1));
            holder.visitTypeText.setBackgroundColor(Color.parseColor("#FFDDEDFF"));
        }
        else if(content.getLastVisit().getVisitType().equals("2")){
            holder.visitTypeText.setText("体检");
            holder.visitTypeText.setTextColor(context.getResources().getColor(R.color.txt_out_type2));
            holder.visitTypeText.setBackgroundColor(Color.parseColor("#FFC5F7D0"));
        }
        else if(content.getLastVisit().getVisitType().equals("3")){
            holder.visitTypeText.setText("急诊");
            holder.visitTypeText.setTextColor(context.getResources().getColor(R.color.txt_out_type3));
            holder.visitTypeText.setBackgroundColor(Color.parseColor("#FFFFECE3"));
        }
        // Only "0" hides the attention icon and only "1" shows it; any other value keeps its
        // current visibility.
        if(content.getAttentionFlag().equals("0")){
            holder.focusIcon.setVisibility(View.GONE);
        }
        else if(content.getAttentionFlag().equals("1")){
            holder.focusIcon.setVisibility(View.VISIBLE);
        }
        //将position保存在itemView的Id中，以便点击时进行获取
        holder.iconView.setId(position);
        // onClick and onLongClick read this id as the position. It must be rewritten on every
        // bind, because holders are reused for other positions.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return contents.size();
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
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for it.
        return true;
    }

    @Override
    public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frag_out_item, parent, false);
        ContentHolder holder = new ContentHolder(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(ContentHolder holder, int position, List<Object> payloads) {
        // The payload variant hands off to the base class, which calls the two-argument
        // onBindViewHolder, so partial updates rebind the whole row.
        super.onBindViewHolder(holder, position, payloads);
    }

    public class ContentHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public TextView bedText;
        public TextView allergyText;
        public TextView baseInfoText;
        public TextView visitTypeText;
        private ImageView iconView,focusIcon;


        public ContentHolder(View itemView) {
            super(itemView);
            bedText = itemView.findViewById(R.id.patient_bed);
            allergyText = itemView.findViewById(R.id.penici_anaphy);
            baseInfoText = itemView.findViewById(R.id.patient_base_info);
            visitTypeText = itemView.findViewById(R.id.tv_pat_tip);
            iconView = itemView.findViewById(R.id.patient_icon);
            focusIcon = itemView.findViewById(R.id.iv_focus);
        }

    }


    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * patients must be a different list object from contents: the clear runs first and would
     * otherwise empty both.
     */
    public void replaceContents(List<Content> patients) {
        contents.clear();
        contents.addAll(patients);
        notifyDataSetChanged();
    }


}
