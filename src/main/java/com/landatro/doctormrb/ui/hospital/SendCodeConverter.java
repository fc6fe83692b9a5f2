/*
 * Converts the send-code response into BaseModel<SendReMsg>. All parsing is inherited from
 * JsonResponseConverter; this class only keeps a reference to its HospitalModel.
 */
package com.landatro.doctormrb.ui.hospital;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class SendCodeConverter extends JsonResponseConverter<BaseModel<SendReMsg>> {
    final HospitalModel hospitalModel;

    SendCodeConverter(HospitalModel hospitalModel) {
        this.hospitalModel = hospitalModel;
    }
}
