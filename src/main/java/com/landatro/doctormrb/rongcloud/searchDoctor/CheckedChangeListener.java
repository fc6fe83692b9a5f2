/*
 * Stores each checkbox change in the activity's checkedMap under the row position fixed at
 * construction. The state is read from the holder's checkBox rather than from the callback's
 * boolean.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SelectFriendsActivity.FriendListAdapter adapter;
    final int position;
    final SelectFriendsActivity.FriendListAdapter.FriendViewHolder holder;


    CheckedChangeListener(SelectFriendsActivity.FriendListAdapter adapter, int position, SelectFriendsActivity.FriendListAdapter.FriendViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // put replaces any earlier value for the same position, so the map keeps only the latest
        // state per row.
        adapter.activity.checkedMap.put(position, holder.checkBox.isChecked());
    }
}
