/*
 * A JSON response converter typed to a BaseModel that wraps a single AllGroup, keeping the
 * PatientApi it was built with.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

class AllGroupHolder extends JsonResponseConverter<BaseModel<AllGroup>> {
    final PatientApi service;
    AllGroupHolder(PatientApi service) {
        this.service = service;
    }
}
