package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;

/**
 * Converts a JSON response wrapping one DoctorCaSdk and keeps its presenter.
 */
class DoctorCaSdkCallback extends JsonResponseConverter<BaseModel<DoctorCaSdk>> {
    final HomePresenter presenter;

    DoctorCaSdkCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
