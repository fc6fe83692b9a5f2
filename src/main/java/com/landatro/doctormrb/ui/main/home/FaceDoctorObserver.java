/*
 * Uses the face-doctor configuration response to choose what the chosen hospital service opens.
 * When face visits are enabled, the notice view opens; when they are disabled, the detail view
 * opens directly. The AppPubDto given at construction goes unchanged to whichever view call runs.
 */
package com.landatro.doctormrb.ui.main.home;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.home.bean.AppPubDto;
import com.landatro.doctormrb.ui.main.home.bean.FaceDoctorDto;
import com.dorredor.baseframe.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

class FaceDoctorObserver extends LoadingObserver<BaseModel<FaceDoctorDto>> {

    /**
     * Service item to open. It is passed, never modified, to showPubNotice or showPubDetail.
     */
    final AppPubDto pubDto;
    final HomePresenter presenter;

    FaceDoctorObserver(HomePresenter presenter, Context context, AppPubDto dto) {
        super(context);
        this.presenter = presenter;
        pubDto = dto;
    }

    @Override
    public void onNext(BaseModel<FaceDoctorDto> model) {
        super.onNext(model);
        // The enabled flag is tested before the disabled flag. A valid response whose data reports
        // neither state falls to the else branch and toasts errMsg.
        if (model.isDataRight() && model.getData().isFaceDoctorVisitEnable()) {
            presenter.getView().showPubNotice(pubDto);
        } else if (model.isDataRight() && model.getData().isFaceDoctorVisitDisanable()) {
            presenter.getView().showPubDetail(pubDto);
        } else {
            ToastUtils.showLongMessage(model.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        ToastUtils.showLongMessage("服务器异常，请联系管理员");
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }

}
