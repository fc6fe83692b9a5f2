/*
 * Converter for the hospital update request that parses the JSON body into a BaseModel wrapping
 * UpdateHospitalInfo, holding the model that created it.
 */
package com.landatro.doctormrb.ui.selecthospital;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.selecthospital.bean.UpdateHospitalInfo;

class UpdateHospitalCallback extends JsonResponseConverter<BaseModel<UpdateHospitalInfo>> {
  final SelectHospitalModel model;

  UpdateHospitalCallback(SelectHospitalModel m) {
    super();
    model = m;
  }

}
