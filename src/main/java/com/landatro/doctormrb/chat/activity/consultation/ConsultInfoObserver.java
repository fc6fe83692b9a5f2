/*
 * Turns the first-visit list reply into calls on the presenter's view. When the reply has data,
 * type picks the first-page or next-page callback. An SSO or ticket error shows the reply's
 * message as a toast. Any other reply without data, and any stream error, shows the empty state.
 */
package com.landatro.doctormrb.chat.activity.consultation;

import android.content.Context;

import com.landatro.doctormrb.chat.bean.InitialConsultInfo;
import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.BaseObserver;

class ConsultInfoObserver extends BaseObserver<BaseModel<InitialConsultInfo>>{

    final ConsultPresenter presenter;
    // "0": first page, "1": next page
    final String type;

    ConsultInfoObserver(ConsultPresenter presenter, Context context, String type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
    }


    @Override
    public void onNext(BaseModel<InitialConsultInfo> dataModel) {
        if (dataModel!=null&&dataModel.getData()!=null){
            // A type other than "0" or "1" drops the data without calling the view.
            if (type.equals("0")){
                presenter.getView().onConsultListLoaded(dataModel.getData());
            }else if (type.equals("1")){
                presenter.getView().onMoreConsultsLoaded(dataModel.getData());
            }
        }else {
            if (dataModel!=null&&(dataModel.isSSOError()||dataModel.isTIKETError())){
                presenter.getView().showToast(dataModel.getErrMsg());
            }else {
                presenter.getView().showEmptyState();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.getView().showEmptyState();
    }
}
