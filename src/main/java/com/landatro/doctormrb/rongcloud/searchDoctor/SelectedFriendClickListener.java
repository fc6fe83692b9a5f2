/*
 * Toggles a friend in the activity's selectedFriends on a row click. It records the checkbox state
 * in checkedMap and passes the whole map to the adapter. It then either removes the friend and its
 * avatar view, or appends the friend and a new avatar view to selectedFriendsLayout.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.view.View;
import android.widget.LinearLayout;

import com.JXZLDoctor.hessian.R;
import com.landatro.doctormrb.rongcloud.bean.SelectFriend;
import com.landatro.doctormrb.rongcloud.utils.SelectableRoundedImageView;

import io.rong.imageloader.core.ImageLoader;

class SelectedFriendClickListener implements View.OnClickListener {
    final SelectFriendsActivity.FriendListAdapter adapter;
    final int position;
    final SelectFriendsActivity.FriendListAdapter.FriendViewHolder holder;
    final SelectFriend friend;


    SelectedFriendClickListener(SelectFriendsActivity.FriendListAdapter adapter, int position, SelectFriendsActivity.FriendListAdapter.FriendViewHolder holder, SelectFriend friend) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.friend = friend;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.checkedMap.put(position, holder.checkBox.isChecked());
        adapter.updateSelection(adapter.activity.checkedMap);
        // selectedFriends and the layout's children are added and removed in step, so a friend's
        // list index is also its view index: removing the third selected friend removes child 2.
        if (adapter.activity.selectedFriends.contains(friend)) {
            int index = adapter.activity.selectedFriends.indexOf(friend);
            if (index > -1) {
                adapter.activity.selectedFriendsLayout.removeViewAt(index);
            }
            adapter.activity.selectedFriends.remove(friend);
        } else {
            adapter.activity.selectedFriends.add(friend);
            // The avatar is inflated from item_selected_friends with no parent and then detached
            // from its inflated container. A view that still has a parent makes addView throw
            // IllegalStateException.
            LinearLayout iconLayout = (LinearLayout) View.inflate(adapter.context, R.layout.item_selected_friends, null);
            SelectableRoundedImageView selectedFriendsIcon = (SelectableRoundedImageView) iconLayout.findViewById(R.id.iv_selected_friends);
            ImageLoader.getInstance().displayImage("", selectedFriendsIcon);
            iconLayout.removeView(selectedFriendsIcon);
            adapter.activity.selectedFriendsLayout.addView(selectedFriendsIcon);
        }
    }
}
