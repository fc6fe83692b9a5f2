/*
 * Opens the friend picker to remove group members: a click builds an Intent for
 * SelectFriendsActivity that marks delete mode and carries the adapter's current doctor list,
 * group id and group name.
 */
package com.landatro.doctormrb.rongcloud.groupdetail.members;

import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.rongcloud.searchDoctor.SelectFriendsActivity;

import java.io.Serializable;

/**
 * 点击删除成员
 */
class DeleteMemberClickListener implements View.OnClickListener {
    final GroupMemberAdapter adapter;

    DeleteMemberClickListener(GroupMemberAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, SelectFriendsActivity.class);
        intent.putExtra("isDeleteGroupMember", true);

        // The current members go under a delete-specific key, so the picker can tell them apart
        // from the add flow's list.
        intent.putExtra("DeleteDiscuMember", (Serializable) adapter.groupInfo.getDoctors());
        intent.putExtra("GroupId", adapter.groupInfo.getGroupId());
        intent.putExtra("GroupName", adapter.groupInfo.getGroupName());
        adapter.activity.startActivity(intent);
    }
}
