/*
 * Lists a consult order's documents in a RecyclerView, one item_docemr row per DocListBean. Each
 * row shows the report name and a dotted date. Each bind builds a DocEmrClickListener that
 * forwards taps to the listener set through setItemListener.
 */
package com.landatro.doctormrb.services.consult.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class DocEmrAdapter extends RecyclerView.Adapter<DocEmrAdapter.DocEmrViewHolder> {

    /**
     * Kept by reference from the constructor and must be non-null before the RecyclerView first
     * counts items.
     */
    public List<ConsultOrderVo.DocListBean> docs = null;

    private Context context;

    public DocEmrAdapter(List<ConsultOrderVo.DocListBean> docs, Context context) {
        this.docs = docs;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return docs.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Package-private so DocEmrClickListener can read it when a row is tapped.
     */
    DocEmrItemListener listener;

    public void setItemListener(DocEmrItemListener listener) {
        this.listener = listener;
    }

    @Override
    public DocEmrViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_docemr, parent, false);
        return new DocEmrViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DocEmrViewHolder holder, int position) {
        // Uses the adapter position as the row view's id.
        holder.itemView.setId(position);
        ConsultOrderVo.DocListBean doc = docs.get(position);
        holder.name.setText(doc.getReportName());

        // Keep only the date part and show it as yyyy.MM.dd
        String dateString = doc.getReportDateTime();
        // Only strings longer than 10 characters are trimmed, so "yyyy-MM-dd HH:mm" becomes
        // "yyyy.MM.dd". Null or 10-character values are shown unchanged, dashes included.
        if( dateString !=null && dateString.length()>10){
            dateString = dateString.substring(0, 10).replaceAll("-", ".");
        }

        holder.time.setText(dateString);

        // A new listener per bind keeps a recycled row pointing at its current document.
        DocEmrClickListener clickListener = new DocEmrClickListener(this, doc);
        holder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public void onBindViewHolder(DocEmrViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * Holds the row's child views. Its own itemView field refers to the same view that the
     * superclass stores.
     */
    public class DocEmrViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public View itemView;

        public ImageView image;
        public TextView name;
        public TextView time;
        public TextView content;

        public DocEmrViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (ImageView) itemView.findViewById(R.id.doc_emr_img);
            name = (TextView) itemView.findViewById(R.id.doc_emr_name);
            time = (TextView) itemView.findViewById(R.id.doc_emr_time);
            content = (TextView) itemView.findViewById(R.id.doc_emr_content);
        }
    }

    public interface DocEmrItemListener {

        void onDocClick(ConsultOrderVo.DocListBean doc);
    }
}
