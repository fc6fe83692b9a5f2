/*
 * Handles a tap on a ward after a department was chosen. It hides the ward panel and both pickers,
 * then titles the screen with the ward's range name and patient count, and stores the ward's range
 * type under "in_rangType". It gives the presenter and the ward to the layout on flipper 0, caches
 * both the department and the ward, and requests that ward's patients while the loading dialog
 * shows.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.text.TextUtils;
import android.view.View;
import android.widget.ViewFlipper;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.ui.main.patient.adapter.WardCodeAdapter;
import com.landatro.doctormrb.ui.main.patient.inhospital.CommunLayout;
import com.dorredor.baseframe.utils.SpUtils;

class CodeItemClickListener implements WardCodeAdapter.OnItemClickListener {
    final DeptItemClickListener outer;
    final int deptPosition;

    /**
     * The index is the department position from DeptItemClickListener, so the department cached
     * below is the one tapped before this ward.
     */
    CodeItemClickListener(DeptItemClickListener outer, int i) {
        this.outer = outer;
        deptPosition = i;
    }

    @Override
    public void onItemClick(View view, int position) {
        outer.fragment.relayWard.setVisibility(View.INVISIBLE);
        outer.fragment.rcvWard.setVisibility(View.INVISIBLE);
        outer.fragment.rcvCode.setVisibility(View.INVISIBLE);
        String code;
        String num = outer.fragment.wardCodes.get(position).getPatientCount();
        // A count of "12" gives "(12)", so the title reads range name + "(12)"; an empty count
        // adds nothing.
        if (!TextUtils.isEmpty(num)) {
            code = "(" + num + ")";
        } else {
            code = num;
        }
        outer.fragment.tvPatientCode.setText(outer.fragment.wardCodes.get(position).getRangeName() + code);

        SpUtils.getDefault().putString2("in_rangType", outer.fragment.wardCodes.get(position).getRangeType());
        ViewFlipper flipper = outer.fragment.getFlipper(0);
        // The current child of flipper 0 is cast to CommunLayout, so that flipper must be showing
        // one when a ward is tapped.
        CommunLayout layout = (CommunLayout) flipper.getCurrentView();
        layout.setPresenterPatient(outer.fragment.presenter);
        layout.setWardCode(outer.fragment.wardCodes.get(position));
        outer.fragment.loadingDialog.show();
        CacheManager.getInstance().saveDeptCode(outer.fragment.deptCodes.get(deptPosition));
        CacheManager.getInstance().saveWardCode(outer.fragment.wardCodes.get(position));
        outer.fragment.presenter.loadPatientsByWard("0", outer.fragment.buildWardParams(outer.fragment.wardCodes.get(position)));
    }
}
