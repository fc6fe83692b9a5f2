package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorPer;

/**
 * Converts a JSON response wrapping a DoctorPer and keeps its presenter.
 */
class DoctorPerCallback extends JsonResponseConverter<BaseModel<DoctorPer>> {
    final HomePresenter presenter;

    DoctorPerCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
