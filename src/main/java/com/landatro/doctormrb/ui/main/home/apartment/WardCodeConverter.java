/*
 * Gives JsonResponseConverter the target type BaseModel<List<WardCode>> for the ward-code request
 * built in DoctorRoundModel.fetchWardCodes, with no added behavior.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;

import java.util.List;

class WardCodeConverter extends JsonResponseConverter<BaseModel<List<WardCode>>>{

    final DoctorRoundModel model;

    WardCodeConverter(DoctorRoundModel model) {

        this.model = model;
    }
}
