package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.AppAdDto;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of AppAdDto and keeps its model.
 */
class AppAdListCallback extends JsonResponseConverter<BaseModel<List<AppAdDto>>> {
    final HomeModel model;

    AppAdListCallback(HomeModel model) {
        this.model = model;
    }
}
