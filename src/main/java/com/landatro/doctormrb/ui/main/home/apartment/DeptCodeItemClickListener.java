/*
 * Handles a tap on a department row. It stores the chosen DeptCode on the activity, shows the
 * department's name and patient count, makes the ward header and rcvCode list visible, and asks
 * the presenter for that department's ward codes. It also installs a ward click listener bound to
 * the tapped position.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatro.doctormrb.ui.main.patient.adapter.DeptCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;

class DeptCodeItemClickListener implements DeptCodeAdapter.OnItemClickListener {

    final DoctorRoundActivity activity;

    DeptCodeItemClickListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {

        activity.currentDept = (DeptCode) activity.deptList.get(i);
        // Name and count are joined with no separator, so a count of 12 is printed straight after
        // the name.
        activity.tvPatientWard.setText(activity.currentDept.getDeptName() + activity.currentDept.getPatientCount());
        activity.relayWard.setVisibility(View.VISIBLE);
        activity.rcvCode.setVisibility(View.VISIBLE);
        activity.rcvCode.setLayoutManager(new LinearLayoutManager(activity));
        // "1" is the refresh type that WardCodeSubscriber hands back unchanged to showWardCodes.
        activity.presenter.loadWardCodes("1", activity.buildDeptParams((DeptCode) activity.deptList.get(i)));
        activity.wardAdapter.setOnItemClickListener(new DeptWardClickListener(this, i));
    }
}
