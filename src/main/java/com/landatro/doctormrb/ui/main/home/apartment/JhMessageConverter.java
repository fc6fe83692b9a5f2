/*
 * Gives JsonResponseConverter the target type BaseModel<JhMessage> for the patient-list request in
 * DoctorRoundModel, adding no behavior of its own.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;

class JhMessageConverter extends JsonResponseConverter<BaseModel<JhMessage>> {

    final DoctorRoundModel model;

    JhMessageConverter(DoctorRoundModel model) {

        this.model = model;
    }
}
