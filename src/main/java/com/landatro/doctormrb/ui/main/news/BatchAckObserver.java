/*
 * Keeps a reference to NewsFragment in a JSON response converter typed to a BaseModel wrapping a
 * Boolean, and overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class BatchAckObserver extends JsonResponseConverter<BaseModel<Boolean>> {

    final NewsFragment fragment;

    BatchAckObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
