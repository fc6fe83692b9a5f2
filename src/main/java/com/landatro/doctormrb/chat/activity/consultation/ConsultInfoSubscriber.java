/*
 * Response converter typed for BaseModel<InitialConsultInfo>. All parsing comes from
 * JsonResponseConverter; this subclass only fixes the type and carries the model.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

/**
 * Parses a consult-list reply into BaseModel<InitialConsultInfo>; it keeps the model that sent
 * the request.
 */
class ConsultInfoSubscriber extends JsonResponseConverter<BaseModel<InitialConsultInfo>> {
    final ConsultModel model;

    ConsultInfoSubscriber(ConsultModel model) {
        this.model = model;
    }
}
