package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/**
 * 网络请求响应处理器
 */
 class StringResponseCallback extends JsonResponseConverter<BaseModel<String>> {
    /**
     * Converts a JSON response wrapping a string and keeps its model.
     */
    final HomeModel model;

    StringResponseCallback(HomeModel model) {
        this.model = model;
    }
}
