/*
 * A JSON response converter typed to a BaseModel of String, storing its PatientApi.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class StringResultHolderC extends JsonResponseConverter<BaseModel<String>> {
    final PatientApi service;

    StringResultHolderC(PatientApi service) {
        this.service = service;
    }
}
