/*
 * Lists a consult order's questions in a RecyclerView, one item_question row per QuestionListBean,
 * showing only the question title. Each bind attaches a QuestionClickListener. That listener reads
 * the adapter's listener field at tap time, so setItemListener can be called before or after rows
 * are bound.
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

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    /**
     * Kept by reference from the constructor and must be non-null once the RecyclerView asks for
     * getItemCount.
     */
    public List<ConsultOrderVo.QuestionListBean> questions = null;

    private Context context;

    /**
     * The list arrives as pays and is stored as questions without copying.
     */
    public QuestionAdapter(List<ConsultOrderVo.QuestionListBean> pays, Context context) {
        this.questions = pays;
        this.context = context;
    }

    /**
     * Package-private so QuestionClickListener can reach it when a row is tapped.
     */
    QuestionItemListener listener;

    @Override
    public int getItemCount() {
        return questions.size();
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    public void setItemListener(QuestionItemListener listener) {
        this.listener = listener;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        // Uses the adapter position as the row view's id.
        holder.itemView.setId(position);
        ConsultOrderVo.QuestionListBean question = questions.get(position);
        holder.title.setText(question.getQuestionTitle());

        // A new listener per bind means a recycled row always reports the question it currently
        // shows.
        QuestionClickListener clickListener = new QuestionClickListener(this, question);
        holder.itemView.setOnClickListener(clickListener);
    }


    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    /**
     * Keeps the inflated row and its title view so binding does no lookups.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        public View itemView;
        public TextView title;

        public QuestionViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            title = itemView.findViewById(R.id.question_name);
        }
    }

    public interface QuestionItemListener {

        void onQuestionClick(ConsultOrderVo.QuestionListBean question);
    }
}
