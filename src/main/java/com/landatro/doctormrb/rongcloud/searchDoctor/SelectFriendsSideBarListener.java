/*
 * Scrolls the activity's friend list to the first row of the section whose letter the side bar
 * reports.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import com.landatro.doctormrb.rongcloud.utils.SideBar;

class SelectFriendsSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final SelectFriendsActivity activity;

    SelectFriendsSideBarListener(SelectFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // charAt(0) throws on an empty string, so the side bar must report at least one character.
        char firstChar = s.charAt(0);
        int position = activity.friendAdapter.getPositionForSection(firstChar);
        // -1 means no row starts with that letter, and the list is left where it is.
        if (position != -1) {
            activity.friendListView.scrollToPosition(position);
        }
    }
}
