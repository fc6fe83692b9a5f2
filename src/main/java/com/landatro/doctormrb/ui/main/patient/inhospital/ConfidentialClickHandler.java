/*
 * Decides whether a tap on a patient row opens that patient's detail. A non-confidential patient
 * ("0") always opens. A confidential one ("1") opens only when the logged-in doctor's EMR user id
 * equals the patient's super, request or parent doctor id. Otherwise a toast is shown.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;

import com.landatro.doctormrb.ui.main.patient.inhospital.adapter.PatientInfoAdapter;
import com.dorredor.baseframe.utils.ToastUtils;

/**
 * 病人列表点击：保密病人仅限相关医生打开详情
 */
class ConfidentialClickHandler implements PatientInfoAdapter.OnItemClickListener {
    final CommunLayout layout;

    ConfidentialClickHandler(CommunLayout layout) {
        this.layout = layout;
    }
    @Override
    public void onItemClick(View itemView, int position) {
        // Example: the user id is "D7", with superDoctorId "D1" and requestDoctorId "D7"; the
        // second comparison matches, so the detail opens. Any isConfidential value other than "0"
        // or "1" does nothing.
        if (layout.patients.get(position).getIsConfidential().equals("1")) {
            // 保密病人        1:保密病人 0:非保密病人
            if (!layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getSuperDoctorId()) &&
                    !layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getRequestDoctorId()) &&
                    !layout.loginInfo.getEmrAccountInfo().getEmrUserId().equals(layout.patients.get(position).getParentDoctorId())) {
                ToastUtils.showLong("该患者是保密病人，您暂时没有权限查看患者信息");
            } else {
                layout.openPatientDetail(position);
            }
        } else if (layout.patients.get(position).getIsConfidential().equals("0")){
            // 非保密病人
            layout.openPatientDetail(position);
        }
    }
}
