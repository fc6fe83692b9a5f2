/*
 * A JSON response converter for a BaseModel that wraps a list of AllGroup, storing the PatientApi
 * passed in as a final field.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.AllGroup;

import java.util.List;

class AllGroupListHolderB extends JsonResponseConverter<BaseModel<List<AllGroup>>> {
    final PatientApi service;
    AllGroupListHolderB(PatientApi service) {
        this.service = service;
    }
}
