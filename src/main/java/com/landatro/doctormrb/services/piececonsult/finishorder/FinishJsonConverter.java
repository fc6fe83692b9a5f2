/*
 * Response converter for the finished-order request, typed to a BaseModel that holds a
 * ConsultOrderList. The parsing comes from JsonResponseConverter, and the model passed in is only
 * stored.
 */
package com.landatro.doctormrb.services.piececonsult.finishorder;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.consult.bean.ConsultOrderList;

class FinishJsonConverter extends JsonResponseConverter<BaseModel<ConsultOrderList>> {

    final FinishModel presenter;

    FinishJsonConverter(FinishModel presenter) {
        this.presenter = presenter;
    }
}
