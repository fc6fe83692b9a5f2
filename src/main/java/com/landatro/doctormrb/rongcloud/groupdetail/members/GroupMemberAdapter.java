/*
 * Feeds the group detail grid with one cell per doctor, followed by an add button and, in edit
 * mode only, a delete button. Member cells show a round badge with the first character of the
 * doctor's name. Button cells hide the badge and show an icon. The listeners hold this adapter and
 * reach the activity and group data through it.
 */
package com.landatro.doctormrb.rongcloud.groupdetail.members;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.GroupInfo;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.groupdetail.GroupDetailActivity;
import com.landatro.doctormrb.rongcloud.utils.CircleTextImage;
import com.landatro.doctormrb.rongcloud.utils.SelectableRoundedImageView;
import com.landatro.doctormrb.untils.ToastUtils;

/**
 * 群成员Adapter
 */

public class GroupMemberAdapter extends BaseAdapter {
    GroupDetailActivity activity;
    GroupInfo groupInfo;
    private boolean editMode;

    public GroupMemberAdapter(GroupDetailActivity activity, GroupInfo groupInfo, boolean editMode) {
        this.activity = activity;
        this.groupInfo = groupInfo;
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        // With 5 doctors, edit mode gives 7 cells (members 0 to 4, add at 5, delete at 6);
        // otherwise it gives 6 cells with add at 5.
        return editMode ? groupInfo.getDoctors().size() + 2 : groupInfo.getDoctors().size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the doctor list directly, so only member positions are valid; the trailing
        // button positions have no matching doctor.
        return groupInfo.getDoctors().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its earlier state, so each branch below sets the visibility of
        // both the avatar and the badge again.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.social_chatsetting_gridview_item, parent, false);
        }

        final SelectableRoundedImageView imageView = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_avatar);
        final TextView textView = (TextView) convertView.findViewById(R.id.tv_username);
        final CircleTextImage badgeDeleteView = (CircleTextImage) convertView.findViewById(R.id.badge_delete);

        // 编辑模式下最后一项为删除按钮，其前一项（非编辑模式下为最后一项）为添加按钮
        if (position == getCount() - 1 && editMode) {
            textView.setText("");
            badgeDeleteView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.icon_btn_deleteperson);
            imageView.setOnClickListener(new DeleteMemberClickListener(this));
        } else if ((editMode && position == getCount() - 2) || (!editMode && position == getCount() - 1)) {
            textView.setText("");
            badgeDeleteView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.jy_drltsz_btn_addperson);
            imageView.setOnClickListener(new AddMemberClickListener(this));
        } else {
            // Member cells come first, so the position is also the index into the doctor list.
            SelectFriend user = groupInfo.getDoctors().get(position);
            badgeDeleteView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            String username = user.getDoctorName();
            // For a blank name the badge and label keep whatever text they already had; otherwise
            // the badge shows the name's first character.
            if (!ToastUtils.isBlankString(username)) {
                badgeDeleteView.setText4CircleImage(username.substring(0, 1));
                textView.setText(user.getDoctorName());
            }
        }
        return convertView;
    }
}
