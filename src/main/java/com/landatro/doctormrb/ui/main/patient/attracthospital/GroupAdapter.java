/*
 * Renders attention groups as rows of name and patient count, and passes the tapped row's position
 * to an OnItemClickListener. The list given to the constructor is the one displayed, and setData
 * refills it in place, so the owner sees its contents change.
 */
package com.landatro.doctormrb.ui.main.patient.attracthospital;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;
import com.landatro.doctormrb.view.b.EmptyContract;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    private Context context;
    private List<AllGroup> groups;
    /**
     * Must be set before any row is tapped; GroupClickListener calls it without a null check.
     */
    OnItemClickListener onItemClickListener;
    public GroupAdapter(Context context, List<AllGroup> groups){
        this.groups= groups;
        this.context=context;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attract_groups,parent,false);
        GroupViewHolder vh=new GroupViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        // Concatenating with "" turns the values into strings for setText.
        holder.groupNameView.setText(""+groups.get(position).getGroupName());
        holder.memberCountView.setText(""+groups.get(position).getPatientCount());
        // A new listener is made on each bind so it carries the row's current position; recycled
        // rows get a fresh one.
        holder.itemView.setOnClickListener(new GroupClickListener(this,position));
    }

    public void setData(List<AllGroup> groupList) {
        // groupList must not be the same object as groups, or clearing first would leave both
        // empty.
        groups.clear();
        groups.addAll(groupList);
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder implements EmptyContract {

        TextView groupNameView;
        TextView memberCountView;
        View itemView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            groupNameView = (TextView) itemView.findViewById(R.id.group_name);
            memberCountView = (TextView) itemView.findViewById(R.id.group_members_count);
            this.itemView=itemView;
        }

    }

}
