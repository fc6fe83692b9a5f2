/*
 * Opens a tapped patient's in-hospital record, and blocks a confidential patient unless the
 * logged-in user is one of that patient's doctors.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.inhospital.adapter.PatientInfoAdapter;
import com.dorredor.baseframe.utils.ToastUtils;

final class PatientClickListener implements PatientInfoAdapter.OnItemClickListener {
    final DoctorRoundActivity activity;

    PatientClickListener(DoctorRoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the flag "1" marks a confidential patient; any other value opens the record at
        // once.
        if (activity.patientList.get(position).getIsConfidential().equals("1")) {
            // The user's EMR id must equal the super, request or parent doctor id; a match on any
            // one is enough.
            if (activity.loginDto.getEmrAccountInfo().getEmrUserId()
                    .equals(activity.patientList.get(position).getSuperDoctorId())
                    || activity.loginDto.getEmrAccountInfo().getEmrUserId()
                    .equals(activity.patientList.get(position).getRequestDoctorId())
                    || activity.loginDto.getEmrAccountInfo().getEmrUserId()
                    .equals(activity.patientList.get(position).getParentDoctorId())) {
                activity.openInHospital(position);
            } else {
                // Without a match a permission toast is shown and nothing opens.
                ToastUtils.showLong("该患者是保密病人，您暂时没有权限查看患者信息");
            }
        } else {
            activity.openInHospital(position);
        }
    }
}
