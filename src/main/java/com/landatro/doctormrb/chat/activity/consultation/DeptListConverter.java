/*
 * A JsonResponseConverter for the department list reply that only keeps the ConsultModel it was
 * created for; parsing is left entirely to the base class.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import com.landatro.doctormrb.chat.bean.InitialDoctorDeptInfo;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

import java.util.List;

class DeptListConverter extends JsonResponseConverter<BaseModel<List<InitialDoctorDeptInfo>>>{

    final ConsultModel model;

    DeptListConverter(ConsultModel model) {
        this.model = model;
    }
}
