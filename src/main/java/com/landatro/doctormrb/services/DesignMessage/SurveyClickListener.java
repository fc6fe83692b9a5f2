/*
 * Handles a tap on a survey bubble. It stores the survey module name, the message id, and the
 * status and order id from the parsed ResponseData in preferences through SpUtils. It then opens
 * ReactNativeActivity from BaseApplication's current activity.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class SurveyClickListener implements View.OnClickListener {
    final ResponseData responseData;
    final String messageId;
    final SurveyReportProvider provider;

    /**
     * messageId arrives already turned into text by SurveyReportProvider.bindView.
     */
    SurveyClickListener(SurveyReportProvider provider, String messageId, ResponseData responseData) {
        this.provider = provider;
        this.messageId = messageId;
        this.responseData = responseData;
    }

    @Override
    public void onClick(View v) {
        // The other click listeners here write the same moduleName key, so the value from the most
        // recent tap is the one stored.
        SpUtils.getDefault().putString2("moduleName", "CreatSuveryRecord");
        SpUtils.getDefault().putString2("suveryrecordmessageid", messageId);
        SpUtils.getDefault().putString2("suveryStatus", responseData.getStatus());
        SpUtils.getDefault().putString2("suvery_orderid", responseData.getOrderId());
        Activity activity = BaseApplication.currentActivity;
        Intent intent = new Intent(activity, ReactNativeActivity.class);
        activity.startActivity(intent);

    }
}
