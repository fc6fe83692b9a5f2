/*
 * Response converter for the login request, parsing JSON into BaseModel<LoginDto> through
 * JsonResponseConverter; LoginModel.postLogin creates a fresh one for each request.
 */
package com.landatro.doctormrb.ui.login;

import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.ui.login.bean.LoginDto;

class LoginRequestCallback extends JsonResponseConverter<BaseModel<LoginDto>> {

  final LoginModel model;

  LoginRequestCallback(LoginModel model) {
    this.model = model;
  }
}
