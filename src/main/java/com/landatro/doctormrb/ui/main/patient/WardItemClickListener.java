/*
 * Handles a tap in the ward list through the fragment directly. It runs the steps of
 * CodeItemClickListener but titles the screen before hiding the pickers and caches only the ward.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.text.TextUtils;
import android.view.View;
import android.widget.ViewFlipper;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.inhospital.CommunLayout;
import com.dorredor.baseframe.utils.SpUtils;

class WardItemClickListener implements WardCodeAdapter.OnItemClickListener {
    final PatientFragment fragment;

    WardItemClickListener(PatientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        String code;
        String num = fragment.wardCodes.get(position).getPatientCount();
        // For a count of "7" the title becomes range name + "(7)"; an empty count appends nothing.
        if (!TextUtils.isEmpty(num)) {
            code = "(" + num + ")";
        } else {
            code = num;
        }
        fragment.tvPatientCode.setText(fragment.wardCodes.get(position).getRangeName() + code);

        SpUtils.getDefault().putString2("in_rangType", fragment.wardCodes.get(position).getRangeType());
        fragment.relayWard.setVisibility(View.INVISIBLE);
        fragment.rcvWard.setVisibility(View.INVISIBLE);
        fragment.rcvCode.setVisibility(View.INVISIBLE);
        ViewFlipper flipper = fragment.getFlipper(0);
        // Flipper 0's current child must be a CommunLayout, or this cast throws
        // ClassCastException.
        CommunLayout layout = (CommunLayout) flipper.getCurrentView();
        layout.setPresenterPatient(fragment.presenter);
        layout.setWardCode(fragment.wardCodes.get(position));
        fragment.loadingDialog.show();
        // No department is saved, so the cached department keeps whatever value was stored before.
        CacheManager.getInstance().saveWardCode(fragment.wardCodes.get(position));
        fragment.presenter.loadPatientsByWard("0", fragment.buildWardParams(fragment.wardCodes.get(position)));
    }
}
