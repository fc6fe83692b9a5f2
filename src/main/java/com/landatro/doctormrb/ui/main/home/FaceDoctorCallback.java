package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.FaceDoctorDto;

/**
 * Converts a JSON response wrapping one FaceDoctorDto and keeps its presenter.
 */
class FaceDoctorCallback extends JsonResponseConverter<BaseModel<FaceDoctorDto>> {
    final HomePresenter presenter;

    FaceDoctorCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
