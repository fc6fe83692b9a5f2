/*
 * JSON response converter for a BaseModel of Boolean that only holds the NewsFragment passed to
 * its constructor and overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class DeleteObserver extends JsonResponseConverter<BaseModel<Boolean>> {


    final NewsFragment fragment;

    DeleteObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
