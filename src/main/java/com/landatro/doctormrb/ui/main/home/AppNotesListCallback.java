package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.AppNotesDto;

import java.util.List;

/**
 * Converts a JSON response wrapping a list of AppNotesDto and keeps its model.
 */
class AppNotesListCallback extends JsonResponseConverter<BaseModel<List<AppNotesDto>>> {
    final HomeModel model;

    AppNotesListCallback(HomeModel model) {
        this.model = model;
    }
}
