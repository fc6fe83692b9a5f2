/*
 * Handles a paged list of in-hospital patients. On a right response it takes the PatientInfo list
 * and the page count from the JhMessage payload and passes them to the view. Action "0" calls
 * showInHospitalPatients and "1" calls showMorePatients. Unlike the sibling observers, any other
 * failed response shows the no-data state, and a transport error shows the empty state.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

class InHospitalListObserver extends LoadingObserver<BaseModel<JhMessage>> {
  final PatientPresenter presenter;

  final String action;

  InHospitalListObserver(PatientPresenter presenter, Context context, String action) {
    super(context);
    this.presenter = presenter;
    this.action=action;
  }

  @Override
  public void onNext(BaseModel<JhMessage> jhMessageBaseModel) {
    super.onNext(jhMessageBaseModel);
    if(jhMessageBaseModel.isDataRight()&&jhMessageBaseModel.getData()!=null){
        JhMessage data = jhMessageBaseModel.getData();
        // The list goes to the view as it is, so a null list inside a non-null payload is not
        // caught here.
        List<PatientInfo> list = data.getList();
        // Both branches cast getView() to PatientView, so this observer only works with a
        // presenter whose view implements that type. Otherwise it throws ClassCastException.
        if(action.equals("0")){
          ((PatientView) presenter.getView()).showInHospitalPatients(list, data.getPages());
        }else if(action.equals("1")){
          ((PatientView) presenter.getView()).showMorePatients(list, data.getPages());
        }
    }else if(jhMessageBaseModel.isSSOError()||jhMessageBaseModel.isTIKETError()||jhMessageBaseModel.isLOGINError()){
        presenter.getView().showError(jhMessageBaseModel.getErrMsg());
    }else{
        // This branch covers every non-auth failure, including a right response whose data is
        // null.
        presenter.getView().showNoData();
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    presenter.getView().showEmpty();
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
