package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.Token;

/**
 * Converts a JSON response wrapping a Token and keeps its presenter.
 */
class TokenCallback extends JsonResponseConverter<BaseModel<Token>> {
    final HomePresenter presenter;

    TokenCallback(HomePresenter presenter) {
        this.presenter = presenter;
    }
}
