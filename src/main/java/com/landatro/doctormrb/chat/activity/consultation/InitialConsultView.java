/*
 * Callbacks through which the consult list presenter updates the screen: the first page and
 * further pages, an order's changed status, department lists, and the empty, failure and toast
 * states.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.view.View;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;

import java.util.List;

/**
 * What ConsultPresenter's observers show on the first-visit consult list screen.
 */
public interface InitialConsultView {
    void onConsultListLoaded(InitialConsultInfo info);

    void onMoreConsultsLoaded(InitialConsultInfo info);

    void showToast(String message);

    void showEmptyState();

    void onStatusChanged(InitialConsultInfo info);

    void onDeptListLoaded(List<InitialDoctorDeptInfo> depts);

    void onLoadFailed();

    void onDeptListResult(List<InitialDoctorDeptInfo> depts, View view);
}
