/*
 * Makes the adapter's checkboxes act as a single choice. Checking one box unchecks every box
 * recorded in adapter.checkBoxes and then records only the clicked one; unchecking clears the
 * record.
 */
package com.landatro.doctormrb.rongcloud.searchDoctor;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxClickListener implements View.OnClickListener {
    final SelectFriendsActivity.FriendListAdapter adapter;

    CheckBoxClickListener(SelectFriendsActivity.FriendListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        if (checkBox != null) {
            if (checkBox.isChecked()) {
                //添加一个新的 先去除上一个
                for (CheckBox cb : adapter.checkBoxes) {
                    cb.setChecked(false);
                }
                // Clearing after the loop and adding one box keeps the list at no more than one
                // element.
                adapter.checkBoxes.clear();
                adapter.checkBoxes.add(checkBox);
            } else {
                adapter.checkBoxes.clear();
            }
        }
    }
}
