/*
 * Handles a tap on a ward row: makes it the current ward, relabels the header, closes the
 * selection panel, caches the ward and requests page 1 of its patients.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.text.TextUtils;
import android.view.View;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;

final class WardClickListener implements WardCodeAdapter.OnItemClickListener {
    final DoctorRoundActivity activity;

    WardClickListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // pageNum resets so paging starts again for the new ward.
        activity.pageNum = 1;
        // position indexes the wardList held now, which the latest showWardCodes response
        // replaced.
        activity.currentWard = activity.wardList.get(position);
        String patientCount = activity.currentWard.getPatientCount();
        if (!TextUtils.isEmpty(patientCount)) {
            // A count "12" on range name "A" gives "A(12)"; an empty string count adds nothing.
            patientCount = "(" + patientCount + ")";
        }
        activity.tvPatientCode.setText(activity.currentWard.getRangeName() + patientCount);
        activity.relayWard.setVisibility(View.INVISIBLE);
        activity.rcvWard.setVisibility(View.INVISIBLE);
        activity.rcvCode.setVisibility(View.INVISIBLE);
        activity.loadingDialog.show();
        // Only the ward is cached here; the cached department is left as it is.
        CacheManager.getInstance().saveWardCode(activity.wardList.get(position));
        activity.presenter.loadPatientList("0",
                activity.buildWardParams(activity.pageNum, activity.wardList.get(position)));
    }
}
