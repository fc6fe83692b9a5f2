/*
 * Row click handler that refreshes layout.loginInfo from the cache and writes the clicked
 * patient's identifiers, the doctor id and two fixed values into SpUtils' default store. It then
 * starts ReactNativeActivity from the given context.
 */
package com.landatro.doctormrb.ui.main.patient.outhospital;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.common.CacheManager;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.ui.main.patient.outhospital.adapter.ContentAdapter;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.dorredor.baseframe.utils.SpUtils;

class ReactNativeItemClickListener implements ContentAdapter.OnItemClickListener {
    final CommunoutHosLayout layout;
    final Context context;

    ReactNativeItemClickListener(CommunoutHosLayout layout, Context context) {
        this.layout = layout;
        this.context = context;
    }

    @Override
    public void onItemClick(View view, int position) {
        layout.loginInfo = CacheManager.getInstance().getUser();
        Content content = layout.contents.get(position);
        // Every value is stored before startActivity is called, and each key is overwritten on the
        // next click, so only the last clicked patient is kept.
        SpUtils.getDefault().putString2("moduleName", "LeaveHospital");
        SpUtils.getDefault().putString2("IdNo", content.getIdNo());
        SpUtils.getDefault().putString2("name", content.getName());
        SpUtils.getDefault().putString2("patientId", content.getPatientId());
        SpUtils.getDefault().putString2("pid", content.getPid());
        // Needs a cached user with HIS account info, because the doctor id is read from that
        // account.
        SpUtils.getDefault().putString2("doctorId", layout.loginInfo.getHisAccountInfo().getDoctorId());
        SpUtils.getDefault().putString2("is_water_mark", "1");

        context.startActivity(new Intent(context, ReactNativeActivity.class));
    }
}
