package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;

/**
 * Same response type as DoctorPerCallback, held as its own class with its own model.
 */
class DoctorPerSecondCallback extends JsonResponseConverter<BaseModel<DoctorPer>> {
    final HomeModel model;

    DoctorPerSecondCallback(HomeModel model) {
        this.model = model;
    }
}
