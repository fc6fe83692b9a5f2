package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;

/**
 * Converts a JSON response wrapping one DoctorCaSdk and keeps its model.
 */
class DoctorCaSdkCallback extends JsonResponseConverter<BaseModel<DoctorCaSdk>> {
    final HomeModel model;

    DoctorCaSdkCallback(HomeModel model) {
        this.model = model;
    }
}
