package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.WaitCritical;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of WaitCritical and keeps its model.
 */
class WaitCriticalListCallback extends JsonResponseConverter<BaseModel<List<WaitCritical>>> {
    final HomeModel model;

    WaitCriticalListCallback(HomeModel model) {
        this.model = model;
    }
}
