package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.HomeConfig;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of HomeConfig and keeps its model.
 */
class HomeConfigListCallback extends JsonResponseConverter<BaseModel<List<HomeConfig>>> {
    final HomeModel model;

    HomeConfigListCallback(HomeModel model) {
        this.model = model;
    }
}
