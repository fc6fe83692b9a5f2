package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.Token;

/**
 * Converts a JSON response wrapping a Token and keeps its model.
 */
class TokenCallback extends JsonResponseConverter<BaseModel<Token>> {
    final HomeModel model;

    TokenCallback(HomeModel model) {
        this.model = model;
    }
}
