/*
 * Binds a list of GroupInfo rows into RecyclerView items that show a title, the last message, a
 * relative time and an unread badge. onCreateViewHolder inflates each row and registers the
 * adapter itself as the row's click listener. onBindViewHolder fills the row and stores its
 * position as the row view's id, which onClick reads back to report the clicked position to the
 * listener set through setOnItemClickListener. updateGroups replaces the list contents in place
 * and redraws every row.
 */
package com.landatro.doctormrb.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.utils.TimeFormatUtils;
import com.landatro.doctormrb.untils.ToastUtils;
import com.landatro.doctormrb.view.b.EmptyContract;

import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.GroupViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * The list is held by reference, so updateGroups changes the caller's list; getItemCount
     * treats a null list as empty.
     */
    private List<GroupInfo> groups;
    private OnItemClickListener itemClickListener;

    public GroupListAdapter(Context context, List<GroupInfo> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public void onBindViewHolder( GroupViewHolder viewHolder, int i) {
        GroupInfo groupInfo = groups.get(i);
        if(groupInfo.getMsgcontent()== null || ToastUtils.isBlankString(groupInfo.getMsgcontent())){
            viewHolder.contentView.setText("暂无最新消息");
        }else {
            viewHolder.contentView.setText(""+groupInfo.getMsgcontent());
        }
        SimpleDateFormat sdf;
        String msgtime = "";
        // The time is shown only when the value is longer than eight characters and does not start
        // with a fixed eight-digit prefix; otherwise the time text is set to empty. For example, a
        // value of eight characters or fewer leaves the time blank.
        if (groupInfo.getMsgtime()!=null && !TextUtils.isEmpty(groupInfo.getMsgtime()) && groupInfo.getMsgtime().length()>8 && !groupInfo.getMsgtime().substring(0, 8).equals("13361472")) {
            sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String sd = "";
            try {
                // The value is read as epoch milliseconds and formatted in the device's default
                // time zone; if it is not a number, the exception is printed and the empty string
                // is passed on to formatRelativeTime.
                sd = sdf.format(new Date(Long.valueOf(groupInfo.getMsgtime())));
            }catch (Exception e){
                e.printStackTrace();
            }

            msgtime = TimeFormatUtils.formatRelativeTime(""+sd,"yyyy-MM-dd HH:mm:ss");
        }
        viewHolder.timeView.setText(msgtime);

        //未读消息
        if(ToastUtils.isBlankString(groupInfo.getUnRead())){
            viewHolder.unreadView.setVisibility(View.GONE);
        }else {
            if(Integer.parseInt(groupInfo.getUnRead())>0){
                viewHolder.unreadView.setVisibility(View.VISIBLE);
                viewHolder.unreadView.setText(""+groupInfo.getUnRead());
            }else {
                viewHolder.unreadView.setVisibility(View.GONE);
            }
        }

        String groupName = groupInfo.getGroupName();
        // Without a group name, the title is the patient's name followed directly by the diagnosis
        // description with no separator, so getPatientInfo must then be non-null.
        if (groupName!=null && !TextUtils.isEmpty(groupName)) {
            viewHolder.titleView.setText(""+groupName);
        }else{
            viewHolder.titleView.setText(groupInfo.getPatientInfo().getName() + groupInfo.getPatientInfo().getDiagnosisDesc());
            RongIMClient.getInstance().getCurrentUserId();
            groupInfo.setGroupName(groupName);
        }
        // The position is stored as the view id so onClick can pass it to the listener; it is set
        // on each bind because recycled rows get new positions.
        viewHolder.itemView.setId(i);
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, v.getId());
        }
    }

    // 创建ViewHolder
    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_im_item, viewGroup, false);
        GroupViewHolder viewHolder = new GroupViewHolder(view);
        // One adapter instance is the listener for every row and tells rows apart only by view id.
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void updateGroups(List<GroupInfo> newGroups){
        // Clearing first means newGroups must be a different list object; passing the held list
        // itself would leave it empty.
        groups.clear();
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    /**
     * Looks up each child view once per inflated row so binding does not search the layout again.
     */
    public class GroupViewHolder extends RecyclerView.ViewHolder implements  EmptyContract {
        RelativeLayout body;
        TextView contentView;
        TextView timeView;
        TextView  dividerView;
        TextView unreadView;
        TextView titleView;
        ImageView progressView;

        public GroupViewHolder(View view) {
        super (view);
        body = (RelativeLayout) view.findViewById(R.id.main_body);
        contentView = (TextView) view.findViewById(R.id.tv_imcontent);
        timeView = (TextView) view.findViewById(R.id.tv_imtime);
        dividerView = (TextView) view.findViewById(R.id.div_line);
        unreadView = (TextView) view.findViewById(R.id.unread_meg_count);
        titleView = (TextView) view.findViewById(R.id.tv_imtitle);
        progressView = (ImageView) view.findViewById(R.id.progressd_flg);
    }
    }
}
