/*
 * Converter for the hospital page request that parses the JSON body into a BaseModel wrapping one
 * page of hospitals, holding the model that created it.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.selecthospital.bean.PageInfoOfHospitalInfoVo;

class HospitalPageCallback extends JsonResponseConverter<BaseModel<PageInfoOfHospitalInfoVo>> {
  final SelectHospitalModel model;

  HospitalPageCallback(SelectHospitalModel m) {
    super();
    model = m;
  }

}
