package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

/**
 * Converts a JSON response wrapping AppVersion data and keeps its model.
 */
class AppVersionCallback extends JsonResponseConverter<BaseModel<AppVersion>> {
    final HomeModel model;

    AppVersionCallback(HomeModel model) {
        this.model = model;
    }
}
