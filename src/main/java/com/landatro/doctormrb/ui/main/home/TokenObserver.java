/*
 * After a valid token response, writes the token to SpUtils' default store. It then reads the
 * saved service module from that store and opens the matching page, passing along the LoginDto
 * given at construction.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.login.bean.LoginDto;
import com.landatro.doctormrb.ui.main.home.bean.Token;
import com.dorredor.baseframe.utils.SpUtils;

import io.reactivex.disposables.Disposable;

class TokenObserver extends LoadingObserver<BaseModel<Token>> {

    /**
     * Login data handed unchanged to whichever open method the module selects.
     */
    final LoginDto loginDto;
    final HomePresenter presenter;
    TokenObserver(HomePresenter presenter, Context context, LoginDto dto) {
        super(context);
        this.presenter = presenter;
        loginDto = dto;

    }

    @Override
    public void onNext(BaseModel<Token> model) {
        super.onNext(model);
        if (model.isDataRight()) {
            // Saved under is_token before either open call runs.
            SpUtils.getDefault().putString2("is_token", model.getData().getToken());
            // 按当前服务模块进入对应页面
            String module = SpUtils.getDefault().getString("servemodule");
            // A netrevisit module goes to openNetRevisit. Consult, pharconsult and nurse share
            // openServiceModule. Any other value stores the token but opens nothing.
            switch (module) {
                case "servemodule_netrevisit":
                    presenter.openNetRevisit(loginDto);
                    break;
                case "servemodule_consult":
                case "servemodule_pharconsult":
                case "servemodule_nurse":
                    presenter.openServiceModule(loginDto);
                    break;
            }

        } else {
            // Errors other than SSO, ticket or login show nothing.
            if (model.isSSOError() || model.isTIKETError() || model.isLOGINError()){
                presenter.getView().showMessage(model.getErrMsg());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
