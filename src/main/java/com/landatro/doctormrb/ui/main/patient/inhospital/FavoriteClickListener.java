/*
 * Handles the favourite entry in a patient's popup menu. It shows the layout's loading dialog if
 * one exists and records the patient in layout.selectedPatient. The presenter call is chosen from
 * the patient's isFavorite flag, and then the popup is dismissed.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;

import com.dorredor.baseframe.utils.ToastUtils;

/**
 * 收藏或取消收藏病人
 */
class FavoriteClickListener implements View.OnClickListener {
    final CommunLayout layout;
    final PatientInfo info;

    FavoriteClickListener(CommunLayout layout, PatientInfo info) {
        this.layout = layout;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        if (layout.loadingDialog != null) {
            layout.loadingDialog.show();
        }
        // "0" requests patient detail with the detail parameters; "1" calls loadInHospitalMessage
        // with "0" and the id parameters. Any other value leaves the dialog shown and the popup
        // open, with no request issued.
        if (info.getIsFavorite().equals("0")) {
            ToastUtils.showLong("收藏");
            // 未收藏
            layout.selectedPatient = info;
            layout.presenterPatient.loadPatientDetail(layout.buildPatientDetailParams(info));
            layout.popupWindow.dismiss();
        } else if (info.getIsFavorite().equals("1")) {
            ToastUtils.showLong("取消收藏");
            // 已收藏
            layout.selectedPatient = info;
            layout.presenterPatient.loadInHospitalMessage("0", layout.buildPatientIdParams(info));
            layout.popupWindow.dismiss();
        }
    }
}
