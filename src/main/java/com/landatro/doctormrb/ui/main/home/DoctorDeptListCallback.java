package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.rn.bean.DoctorDept;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of DoctorDept and keeps its model.
 */
class DoctorDeptListCallback extends JsonResponseConverter<BaseModel<List<DoctorDept>>> {
    final HomeModel model;

    DoctorDeptListCallback(HomeModel model) {
        this.model = model;
    }
}
