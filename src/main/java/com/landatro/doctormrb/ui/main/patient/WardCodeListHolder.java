/*
 * A JSON response converter typed to a BaseModel that wraps a list of WardCode, keeping a final
 * reference to its PatientApi.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.bean.WardCode;

import java.util.List;

class WardCodeListHolder extends JsonResponseConverter<BaseModel<List<WardCode>>> {

    final PatientApi service;
    WardCodeListHolder(PatientApi service) {
        this.service = service;
    }
}
