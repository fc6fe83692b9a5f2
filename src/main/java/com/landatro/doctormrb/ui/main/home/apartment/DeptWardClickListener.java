/*
 * Handles a tap on a ward row in the ward list reached through a department click. It closes the
 * selection panel, relabels the ward header, caches both the department and the ward in
 * CacheManager, and requests page 1 of that ward's patients.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.text.TextUtils;
import android.view.View;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;

final class DeptWardClickListener implements WardCodeAdapter.OnItemClickListener {
    /**
     * Screen state is reached through this listener's activity field.
     */
    final DeptCodeItemClickListener listener;
    /**
     * Index into deptList fixed when the listener is built; it is read at tap time, so it points
     * into whatever list deptList holds then.
     */
    final int position;

    DeptWardClickListener(DeptCodeItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int pos) {
        listener.activity.pageNum = 1;
        listener.activity.currentWard = listener.activity.wardList.get(pos);
        listener.activity.relayWard.setVisibility(View.INVISIBLE);
        listener.activity.rcvWard.setVisibility(View.INVISIBLE);
        listener.activity.rcvCode.setVisibility(View.INVISIBLE);
        String patientCount = listener.activity.currentWard.getPatientCount();
        if (!TextUtils.isEmpty(patientCount)) {
            // A count of "12" turns a range name "A" into the label "A(12)"; an empty string count
            // adds nothing.
            patientCount = "(" + patientCount + ")";
        }
        listener.activity.tvPatientCode.setText(listener.activity.currentWard.getRangeName() + patientCount);
        listener.activity.loadingDialog.show();
        // Unlike WardClickListener, the department at position is cached too, so the next
        // main-screen load in showDeptCodes picks it up.
        CacheManager.getInstance().saveDeptCode(listener.activity.deptList.get(position));
        CacheManager.getInstance().saveWardCode(listener.activity.wardList.get(pos));
        listener.activity.presenter.loadPatientList("0",
                listener.activity.buildWardParams(listener.activity.pageNum, listener.activity.wardList.get(pos)));
    }
}
