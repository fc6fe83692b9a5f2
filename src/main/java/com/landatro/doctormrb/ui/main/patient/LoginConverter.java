/*
 * JSON converter typed for BaseModel<LoginDto>, plugged into PatientLoginApi.postLogin; it adds
 * only that type and a reference to its owner.
 */
package com.landatro.doctormrb.ui.main.patient;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

class LoginConverter extends JsonResponseConverter<BaseModel<LoginDto>> {
    final PatientLoginApi outer;

    LoginConverter(PatientLoginApi outer) {
        this.outer = outer;
    }
}
