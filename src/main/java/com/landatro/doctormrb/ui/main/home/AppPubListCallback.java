package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of AppPubDto and keeps its presenter.
 */
class AppPubListCallback extends JsonResponseConverter<BaseModel<List<AppPubDto>>> {
    final HomePresenter presenter;

    AppPubListCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
