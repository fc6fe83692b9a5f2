/*
 * Handles a tap on a visit bubble. It writes the browse module name, a watermark flag and a source
 * module into preferences. It then parses the message's JSON content into ReportVisitParams,
 * stores its visit parameters, and opens ReactNativeActivity if a current activity exists.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class VisitClickListener implements View.OnClickListener {
    final VisitMessage message;
    final VisitMessageProvider provider;

    /**
     * Keeps the raw message rather than parsed data, so the content is parsed again at click time.
     */
    VisitClickListener(VisitMessageProvider provider, VisitMessage message) {
        this.provider = provider;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
        SpUtils.getDefault().putString2("is_water_mark", "1");

        // If this parse yields null, the next line throws before anything is launched.
        ReportVisitParams reportVisitParams = JSON.parseObject(message.getContent(), ReportVisitParams.class);
        SpUtils.getDefault().putString2("lookReportAndVisitParmas", reportVisitParams.getVisitParams());
        SpUtils.getDefault().putString2("sourceModule", "2");

        Activity activity = BaseApplication.currentActivity;
        // Without a current activity, the preferences are still written but nothing is launched.
        if (activity != null) {
            Intent intent = new Intent(activity, ReactNativeActivity.class);
            activity.startActivity(intent);
        }
    }
}
