/*
 * A JSON response converter typed to a BaseModel that wraps one JhMessage, keeping its PatientApi
 * in a final field.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;

class JhMessageHolderA extends JsonResponseConverter<BaseModel<JhMessage>> {
    final PatientApi service;

    JhMessageHolderA(PatientApi service) {
        this.service = service;
    }
}
