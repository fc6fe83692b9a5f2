/*
 * Reacts to the logout response on the main thread, letting LoadingObserver act first and then
 * telling the presenter's view that logout is done. Only one branch differs: a failed response
 * that is not an SSO, ticket or login error also shows its error message as a long toast.
 */
package com.landatro.doctormrb.ui.main.mine;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * Observer for requestLogout; every path, errors and success alike, ends in onLogoutFinished.
 */
class StringResultObserver extends LoadingObserver<BaseModel<String>> {
    final MinePresenter presenter;

    StringResultObserver(MinePresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Network or parsing failures also finish the logout, so the view is never left waiting
        // after a failed request.
        presenter.getView().onLogoutFinished();
    }

    @Override
    public void onNext(BaseModel<String> model) {
        super.onNext(model);
        // If isDataRight is false or the payload is null, the response takes the failure branch.
        if (!model.isDataRight() || model == null || model.getData() == null) {
            // Session-type failures skip the toast and only end the logout.
            if (model.isSSOError() || model.isTIKETError() || model.isLOGINError()) {
                presenter.getView().onLogoutFinished();
            } else {
                // session errors are handled elsewhere; others are shown to the user
                ToastUtils.showLong(model.getErrMsg());
                presenter.getView().onLogoutFinished();
            }
        } else {
            presenter.getView().onLogoutFinished();
        }
    }

    @Override
    public void onSubscribe(Disposable b) {
        super.onSubscribe(b);
    }
}
