package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.FaceDoctorDto;

/**
 * Converts a JSON response wrapping one FaceDoctorDto and keeps its model.
 */
class FaceDoctorCallback extends JsonResponseConverter<BaseModel<FaceDoctorDto>> {
    final HomeModel model;

    FaceDoctorCallback(HomeModel model) {
        this.model = model;
    }
}
