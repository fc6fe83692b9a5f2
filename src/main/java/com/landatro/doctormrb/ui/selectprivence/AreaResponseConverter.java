/*
 * Parses the area-list JSON reply into a BaseModel holding AreaOpenVo items.
 * SelectPrivenceModel.fetchAreas installs it on the request and passes itself in, stored in the
 * model field.
 */
package com.landatro.doctormrb.ui.selectprivence;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.ui.selectprivence.bean.AreaOpenVo;

import java.util.List;

/**
 * 省市响应数据处理-转换器类
 */
class AreaResponseConverter extends JsonResponseConverter<BaseModel<List<AreaOpenVo>>> {
    final SelectPrivenceModel model;

    AreaResponseConverter(SelectPrivenceModel selectPrivenceModel) {
        model = selectPrivenceModel;
    }
}
