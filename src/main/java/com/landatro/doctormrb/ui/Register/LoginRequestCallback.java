/*
 * Parses the registration response into BaseModel<LoginDto> with the inherited
 * JsonResponseConverter; RegisterModel.loginRequest sets it as the converter of its POST.
 */
package com.landatro.doctormrb.ui.Register;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

class LoginRequestCallback extends JsonResponseConverter<BaseModel<LoginDto>> {
    final RegisterModel model;

    LoginRequestCallback(RegisterModel registerModel) {
        model = registerModel;
    }
}
