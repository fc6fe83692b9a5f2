package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of AppAdDto and keeps its presenter.
 */
class AppAdListCallback extends JsonResponseConverter<BaseModel<List<AppAdDto>>> {
    final HomePresenter presenter;

    AppAdListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
