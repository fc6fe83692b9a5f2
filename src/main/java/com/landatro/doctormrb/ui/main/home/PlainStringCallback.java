/*
 * Holds a HomeModel and reuses the JSON converter for responses whose BaseModel wraps a String.
 */
package com.landatro.doctormrb.ui.main.home;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class PlainStringCallback extends JsonResponseConverter<BaseModel<String>> {
    final HomeModel model;

    PlainStringCallback(HomeModel model) {
        this.model = model;
    }
}
