/*
 * Handles a tap on a record entry by writing the record and several flag strings into the default
 * SpUtils store. It then starts ReactNativeActivity from whichever activity BaseApplication holds
 * as current.
 */
package com.landatro.doctormrb.services.consult.recordemr;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.services.consult.adapter.RecordAdapter;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class RecordEmrClickListener implements RecordAdapter.RecordItemListener {

    final RecordEmrActivity activity;

    RecordEmrClickListener(RecordEmrActivity activity) {
        this.activity = activity;
    }

    // Stores the selected record's parameters and opens the React Native viewer.
    @Override
    public void onRecordClick(ConsultOrderVo.RecordListBean record) {

        // This is set before the record is serialized below, so the stored JSON carries the object
        // name. It also changes the caller's own record object.
        record.setObjectName("Mocire:VisitMsg");
        SpUtils.getDefault().putString2("is_health_type", "100");
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
        SpUtils.getDefault().putString2("is_water_mark", "1");

        SpUtils.getDefault().putString2("lookReportAndVisitParmas", JSON.toJSONString(record));

        SpUtils.getDefault().putString2("sourceModule", "2");

        // Uses the application-wide current activity rather than the stored RecordEmrActivity. If
        // that is null, the values stay written but no screen opens.
        Activity currentActivity = BaseApplication.currentActivity;
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, ReactNativeActivity.class);
            currentActivity.startActivity(intent);
        }
    }
}
