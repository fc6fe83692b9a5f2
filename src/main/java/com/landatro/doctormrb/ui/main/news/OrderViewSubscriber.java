/*
 * JSON response converter typed to a BaseModel wrapping OrderViewVo; it holds the given
 * NewsFragment and overrides nothing.
 */
package com.landatro.doctormrb.ui.main.news;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.services.consult.bean.OrderViewVo;

class OrderViewSubscriber extends JsonResponseConverter<BaseModel<OrderViewVo>> {

    final NewsFragment fragment;

    OrderViewSubscriber(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
