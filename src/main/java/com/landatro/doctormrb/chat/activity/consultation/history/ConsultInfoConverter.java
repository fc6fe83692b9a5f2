/*
 * Parses the patient order list reply through JsonResponseConverter; it adds no parsing of its own
 * and only keeps the ConsultInfoModel that created it.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class ConsultInfoConverter extends JsonResponseConverter<BaseModel<InitialConsultInfo>>{

   final ConsultInfoModel model;

    ConsultInfoConverter(ConsultInfoModel model) {
        this.model = model;
    }
}
