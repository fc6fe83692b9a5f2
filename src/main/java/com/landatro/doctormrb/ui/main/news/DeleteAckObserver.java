/*
 * JSON response converter typed to a BaseModel wrapping a Boolean; it stores the given
 * NewsFragment and adds no behaviour of its own.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class DeleteAckObserver extends JsonResponseConverter<BaseModel<Boolean>> {


    final NewsFragment fragment;

    DeleteAckObserver(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
