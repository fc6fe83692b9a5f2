/*
 * Handles a tap on a department. It stores the department as the selected one, shows its name and
 * count, reveals the ward panel and code list, and requests that department's wards.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landatro.doctormrb.ui.main.patient.adapter.DeptCodeAdapter;

class DeptItemClickListener implements DeptCodeAdapter.OnItemClickListener {
    final PatientFragment fragment;

    DeptItemClickListener(PatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.selectedDept = fragment.deptCodes.get(position);
        fragment.tvPatientWard.setText(fragment.selectedDept.getDeptName() + fragment.selectedDept.getPatientCount());
        fragment.relayWard.setVisibility(View.VISIBLE);
        fragment.rcvCode.setVisibility(View.VISIBLE);
        fragment.rcvCode.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.loadingDialog.show();
        fragment.presenter.loadWardCodes("1", fragment.buildDeptParams(fragment.deptCodes.get(position)));
        // The ward listener is replaced on every department tap, so a later ward tap caches the
        // department tapped last.
        fragment.wardAdapter.setOnItemClickListener(new CodeItemClickListener(this, position));
    }
}
