/*
 * Specializes the JSON response converter for BaseModel<SendReMsg> responses and keeps the
 * RegisterModel it is constructed with.
 */
package com.landatro.doctormrb.ui.Register;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class SendCodeRequestCallback extends JsonResponseConverter<BaseModel<SendReMsg>> {
    /**
     * Set once in the constructor and package-private, so classes in this package can read it.
     */
    final RegisterModel model;

    SendCodeRequestCallback(RegisterModel registerModel) {
        model = registerModel;
    }
}
