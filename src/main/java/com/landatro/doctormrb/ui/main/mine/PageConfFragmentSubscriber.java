/*
 * Binds a JSON converter for the page configuration list response to the Mine fragment; it adds no
 * behaviour beyond storing that fragment.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.Register.bean.PageConf;

import java.util.List;

class PageConfFragmentSubscriber extends JsonResponseConverter<BaseModel<List<PageConf>>>{
    final MineFragment fragment;

    PageConfFragmentSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }

}
