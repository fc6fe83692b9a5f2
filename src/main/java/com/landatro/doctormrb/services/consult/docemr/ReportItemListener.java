/*
 * Opens the selected report in ReactNativeActivity. It marks the document as a report message and
 * writes four string values to preferences: the module name, the watermark flag, the document as
 * JSON and the source module. Only then does it start the activity from
 * BaseApplication.currentActivity.
 */
package com.landatro.doctormrb.services.consult.docemr;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.landatro.doctormrb.rn.ReactNativeActivity;
import com.landatro.doctormrb.rongcloud.bean.ConsultOrderVo;
import com.landatro.doctormrb.services.consult.adapter.DocEmrAdapter;
import com.dorredor.baseframe.BaseApplication;
import com.dorredor.baseframe.utils.SpUtils;

class ReportItemListener implements DocEmrAdapter.DocEmrItemListener {

  final DocEmrActivity activity;

  ReportItemListener(DocEmrActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDocClick(ConsultOrderVo.DocListBean docVo) {
    // The object name is set before serialization, so the stored JSON includes it.
    docVo.setObjectName("Mocire:ReportMsg");
    SpUtils.getDefault().putString2("moduleName", "PatientCounseling_MedicalBrowse");
    SpUtils.getDefault().putString2("is_water_mark", "1");
    SpUtils.getDefault().putString2("lookReportAndVisitParmas", JSON.toJSONString(docVo));
    SpUtils.getDefault().putString2("sourceModule", "2");
    activity.startActivity(new Intent(BaseApplication.currentActivity,
        ReactNativeActivity.class));
  }
}
