package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;

/**
 * Converts a JSON response wrapping a DoctorPer and keeps its model.
 */
class DoctorPerCallback extends JsonResponseConverter<BaseModel<DoctorPer>> {
    final HomeModel model;

    DoctorPerCallback(HomeModel model) {
        this.model = model;
    }
}
