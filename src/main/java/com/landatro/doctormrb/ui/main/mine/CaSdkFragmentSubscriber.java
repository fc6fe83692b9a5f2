package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.main.home.bean.DoctorCaSdk;

/**
 * Binds a JSON converter for the doctor CA SDK response model to the Mine fragment; it adds no
 * behaviour beyond storing that fragment.
 */
class CaSdkFragmentSubscriber extends JsonResponseConverter<BaseModel<DoctorCaSdk>> {
    final MineFragment fragment;

    CaSdkFragmentSubscriber(MineFragment fragment) {
        this.fragment = fragment;
    }
}
