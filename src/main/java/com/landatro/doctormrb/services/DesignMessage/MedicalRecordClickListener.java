/*
 * Handles a tap on a medical record bubble. It writes the tapped message's id, the record's status
 * and its record id, along with fixed module settings, into preferences through SpUtils. It then
 * launches ReactNativeActivity from BaseApplication's current activity.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

import io.rong.imkit.model.UIMessage;

class MedicalRecordClickListener implements View.OnClickListener {

    final WMedicalReMsgProvider provider;
    final UIMessage uiMessage;
    final MedicalReData medicalData;

    /**
     * medicalData is the object that WMedicalReMsgProvider.bindView already parsed, so a tap does
     * not parse the JSON again.
     */
    MedicalRecordClickListener(WMedicalReMsgProvider provider, UIMessage uiMessage, MedicalReData medicalData) {
        this.provider = provider;
        this.uiMessage = uiMessage;
        this.medicalData = medicalData;
    }

    @Override
    public void onClick(View v) {
        // Concatenating with an empty string turns the numeric message id into its decimal text.
        final String messageId = uiMessage.getMessageId() + "";
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "CreatMedicineRecord");
        // mrTemplate is overwritten with an empty string on every tap, replacing whatever an
        // earlier launch stored there.
        SpUtils.getDefault().putString2("mrTemplate", "");
        SpUtils.getDefault().putString2("medicine_record_messageId", messageId);
        SpUtils.getDefault().putString2("mrStatus", medicalData.getStatus());
        SpUtils.getDefault().putString2("medicalRecordId", medicalData.getMedicalRecordId());
        // The activity is read when the tap happens, not when the listener is created.
        Activity activity = BaseApplication.currentActivity;
        Intent intent = new Intent(activity, ReactNativeActivity.class);
        activity.startActivity(intent);
    }
}
