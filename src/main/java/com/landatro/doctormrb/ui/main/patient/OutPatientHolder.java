/*
 * A JSON response converter typed to a BaseModel that wraps one OutPatient, keeping a final
 * PatientApi reference.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OutPatient;

class OutPatientHolder extends JsonResponseConverter<BaseModel<OutPatient>> {
    final PatientApi service;

    OutPatientHolder(PatientApi service) {
        this.service = service;
    }
}
