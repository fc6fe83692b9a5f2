/*
 * A JSON response converter typed to a BaseModel that wraps a list of DeptCode, keeping a final
 * reference to its PatientApi.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;

import java.util.List;

class DeptCodeListHolder extends JsonResponseConverter<BaseModel<List<DeptCode>>> {

    final PatientApi service;
    DeptCodeListHolder(PatientApi service) {
        this.service = service;
    }
}
