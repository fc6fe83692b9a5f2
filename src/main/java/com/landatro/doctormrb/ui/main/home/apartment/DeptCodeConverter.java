/*
 * Gives JsonResponseConverter the target type BaseModel<List<DeptCode>> for the department-code
 * request that DoctorRoundModel.fetchDeptCodes builds, and adds no behavior of its own.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.main.patient.bean.DeptCode;

import java.util.List;

class DeptCodeConverter extends JsonResponseConverter<BaseModel<List<DeptCode>>> {

    final DoctorRoundModel model;

    DeptCodeConverter(DoctorRoundModel model) {

        this.model = model;
    }
}
