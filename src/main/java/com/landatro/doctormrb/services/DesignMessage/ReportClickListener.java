/*
 * Handles a tap on a report message. It writes the target React Native module name, a watermark
 * flag, a parameter string from the message's JSON content and a source marker into SpUtils. It
 * then opens ReactNativeActivity. The launch is skipped when BaseApplication.currentActivity is
 * null, but the values are still written.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class ReportClickListener implements View.OnClickListener{

    final ReportMessageProvider provider;
    final ReportMessage message;

    ReportClickListener(ReportMessageProvider reportMessageProvider, ReportMessage message) {
        this.provider = reportMessageProvider;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");//RN模块
        SpUtils.getDefault().putString2("is_water_mark", "1");

        // The content is parsed as JSON into ReportVisitParams, and only the value from getParams
        // is stored.
        ReportVisitParams params = JSON.parseObject(message.getContent(),ReportVisitParams.class);
        SpUtils.getDefault().putString2("lookReportAndVisitParmas", params.getParams());
        SpUtils.getDefault().putString2("sourceModule", "2");
        Activity mActivity = BaseApplication.currentActivity;
        if(null != mActivity){
            mActivity.startActivity(new Intent(mActivity, ReactNativeActivity.class));
        }


    }
}
