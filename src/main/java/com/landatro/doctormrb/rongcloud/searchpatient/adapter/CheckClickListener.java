/*
 * Handles taps on one row's check box in PatientSelectAdapter so that one patient stays chosen. It
 * writes the adapter's selectedPosition and selectedBoxes directly. It then passes the new
 * position, or -1 when the box is unticked, to selectListener if one is set.
 */
package com.landatro.doctormrb.rongcloud.searchpatient.adapter;

import android.view.View;
import android.widget.CheckBox;

class CheckClickListener implements View.OnClickListener {
    final int position;
    final PatientSelectAdapter adapter;

    CheckClickListener(PatientSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        CheckBox view = (CheckBox) v;
        if (view != null) {
            if (view.isChecked()) {
                adapter.selectedPosition = position;
                //取消上一个选中项的勾选，只保留当前选中项
                for (CheckBox c : adapter.selectedBoxes) {
                    if (c != view) {
                        c.setChecked(false);
                    }
                }
                // After this the list holds only this box, so a later tick on another row unchecks
                // it in the loop above.
                adapter.selectedBoxes.clear();
                adapter.selectedBoxes.add(view);
            } else {
                adapter.selectedPosition = -1;
                adapter.selectedBoxes.clear();
            }
            if (adapter.selectListener != null) {
                adapter.selectListener.setRightVisibility(adapter.selectedPosition);
            }
        }
    }
}
