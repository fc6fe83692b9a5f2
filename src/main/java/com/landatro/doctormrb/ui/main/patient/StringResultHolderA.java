/*
 * A JSON response converter typed to a BaseModel of String, keeping its PatientApi.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class StringResultHolderA extends JsonResponseConverter<BaseModel<String>> {
    final PatientApi service;

    StringResultHolderA(PatientApi service) {
        this.service = service;
    }
}
