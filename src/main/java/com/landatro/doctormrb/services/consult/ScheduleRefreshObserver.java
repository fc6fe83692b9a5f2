/*
 * Handles the boolean result of the pause request from ConsultPresenter.pauseSchedule in the same
 * way as the delete observer. After LoadingObserver's onNext, true data on a valid response calls
 * onArrangeFinished; any other outcome toasts the error message.
 */
package com.landatro.doctormrb.services.consult;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

class ScheduleRefreshObserver extends LoadingObserver<BaseModel<Boolean>>  {
    final ConsultPresenter presenter;

    ScheduleRefreshObserver(ConsultPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseModel<Boolean> schedulePauseBaseModel) {
        super.onNext(schedulePauseBaseModel);
        if (schedulePauseBaseModel.isDataRight() && schedulePauseBaseModel.getData()) {
            // In ConsultActivity this resets pageNo to 1 and reloads the current tab.
            presenter.getView().onArrangeFinished();
        }else{
            ToastUtil.toastShortMessage(schedulePauseBaseModel.getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are left entirely to LoadingObserver; no toast is added here.
        super.onError(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
