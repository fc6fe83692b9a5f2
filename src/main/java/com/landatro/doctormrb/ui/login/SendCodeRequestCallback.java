/*
 * Response converter for the verification-code request, parsing JSON into BaseModel<SendReMsg>;
 * LoginModel.postSendCode builds a new one for each request.
 */
package com.landatro.doctormrb.ui.login;

import com.cyriro.utils.blacklist.bean.SendReMsg;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;

class SendCodeRequestCallback extends JsonResponseConverter<BaseModel<SendReMsg>> {

  final LoginModel model;

  SendCodeRequestCallback(LoginModel model) {
    this.model = model;
  }
}
