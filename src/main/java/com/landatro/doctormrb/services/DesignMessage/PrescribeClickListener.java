/*
 * Handles a tap on a prescription message card. It writes the card's details into SpUtils under
 * fixed keys, then opens ReactNativeActivity from BaseApplication.currentActivity. Every write
 * happens before the launch. The activity is started from whichever activity is current at tap
 * time, not from the tapped view's context.
 */
package com.landatro.doctormrb.services.DesignMessage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class PrescribeClickListener implements View.OnClickListener{

    final PrescribeMessageProvider provider;
    final PrescribeData data;
    final String messageId;

    PrescribeClickListener(PrescribeMessageProvider prescribeMessageProvider, PrescribeData data,String messageId) {
        this.provider = prescribeMessageProvider;
        this.data = data;
        this.messageId = messageId;
    }

    @Override
    public void onClick(View v) {
        SpUtils.getDefault().putString2("is_water_mark", "1");
        SpUtils.getDefault().putString2("moduleName", "premedicinedetail");//RN模块
        SpUtils.getDefault().putString2("recipeOrderId", data.getRecipeOrderId());
        // messageId arrives as a string that the provider built from the message's numeric id.
        SpUtils.getDefault().putString2("messageId", messageId);
        SpUtils.getDefault().putString2("medicineStatue", data.getStatus());
        SpUtils.getDefault().putString2("sendFromModule", data.getSendFromModule());
        Activity mActivity = BaseApplication.currentActivity;
        mActivity.startActivity(new Intent(mActivity, ReactNativeActivity.class));
    }
}
