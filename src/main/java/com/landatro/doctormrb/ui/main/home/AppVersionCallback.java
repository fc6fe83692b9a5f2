package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

/**
 * Converts a JSON response wrapping AppVersion data and keeps its presenter.
 */
class AppVersionCallback extends JsonResponseConverter<BaseModel<AppVersion>> {
    final HomePresenter presenter;

    AppVersionCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
