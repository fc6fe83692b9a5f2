/*
 * Ties JsonResponseConverter to BaseModel<LoginDto> and holds the HospitalModel it is given; it
 * overrides nothing, so all its behavior is inherited.
 */
package com.landatro.doctormrb.ui.hospital;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

class LoginObserver extends JsonResponseConverter<BaseModel<LoginDto>> {

    final HospitalModel model;

    LoginObserver(HospitalModel model) {
        this.model = model;
    }
}
