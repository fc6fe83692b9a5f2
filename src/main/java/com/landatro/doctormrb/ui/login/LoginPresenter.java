/*
 * Validates login input and starts the two requests. Validation errors go to LoginView as numeric
 * types, and SendCodeSubscriber or LoginSubscriber is subscribed to the model's Observables.
 */
package com.landatro.doctormrb.ui.login;

import android.text.TextUtils;

import com.landatro.mvplib.base.BaseMvpActivity;
import com.landatro.mvplib.base.BasePresenter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dorredor.baseframe.utils.RegexUtils;

import java.util.Map;

 public class LoginPresenter extends BasePresenter<LoginView, LoginModel> {

    public LoginPresenter(BaseMvpActivity activity) {
        super(activity);
    }

    @Override
    public LoginModel createModel(BaseMvpActivity activity) {
        return new LoginModel(activity);
    }

    @Override
    public LoginModel createModel(RxFragment lifecycle) {
        return null;
    }

   /**
    * Returns true only for non-empty text that RegexUtils.isMobile accepts; otherwise it shows
    * error type 1 for empty input or 2 for a rejected number.
    */
   public boolean checkPhone(CharSequence content) {
      if(!TextUtils.isEmpty(content)){
          if(RegexUtils.isMobile(content)){
              return true;
          }else {
              getView().showPhoneError(2);
          }
      }else {
          getView().showPhoneError(1);
      }
      return false;
    }




  /**
   * Needs at least six characters: "abc12" has length 5 and shows error 2, "" shows error 1, and
   * "abc123" returns true.
   */
  public boolean checkPassword(CharSequence content) {
    if(!TextUtils.isEmpty(content)){
      if(content.length()>=6){
        return true;
      }else {
        getView().showPasswordError(2);
      }
    }else {
      getView().showPasswordError(1);
    }
    return false;
  }

    public void sendAuthCode(Map<String, Object> map) {
        getModel().postSendCode(map).subscribe(new SendCodeSubscriber(this, context));
    }

    public void login(Map<String, Object> paramsMap) {
        getModel().postLogin(paramsMap).subscribe(new LoginSubscriber(this, context));
    }
}
