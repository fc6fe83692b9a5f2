/*
 * Routes the patient order list reply to ConsultView after LoadingObserver has seen it. Data goes
 * to showConsultInfo for type "0" or to appendConsultInfo for type "1". An SSO or ticket error
 * passes its message to showError, and any other reply without data calls hideLoading. Stream
 * errors are left to LoadingObserver alone.
 */
package com.landatro.doctormrb.chat.activity.consultation.history;

import android.content.Context;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;

import io.reactivex.disposables.Disposable;

class HistoryConsultInfoObserver extends LoadingObserver<BaseModel<InitialConsultInfo>> {

    final HistoryConsultPresenter presenter;
    // "0": first page, "1": next page
    final String type;

    HistoryConsultInfoObserver(HistoryConsultPresenter presenter, Context context, String type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

    @Override
    public void onNext(BaseModel<InitialConsultInfo> dataModel) {
        // The base class sees every reply before any of the branches below run.
        super.onNext(dataModel);
        if (dataModel != null && dataModel.getData() != null) {
            // Any other type value drops the data.
            if (type.equals("0")) {
                presenter.getView().showConsultInfo(dataModel.getData());
            } else if (type.equals("1")) {
                presenter.getView().appendConsultInfo(dataModel.getData());
            }
        } else {
            if (dataModel != null && (dataModel.isSSOError() || dataModel.isTIKETError())) {
                presenter.getView().showError(dataModel.getErrMsg());
            } else {
                presenter.getView().hideLoading();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
