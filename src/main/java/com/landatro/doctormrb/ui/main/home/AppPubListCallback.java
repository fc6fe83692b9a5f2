package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of AppPubDto and keeps its model.
 */
class AppPubListCallback extends JsonResponseConverter<BaseModel<List<AppPubDto>>> {
    final HomeModel model;

    AppPubListCallback(HomeModel model) {
        this.model = model;
    }
}
