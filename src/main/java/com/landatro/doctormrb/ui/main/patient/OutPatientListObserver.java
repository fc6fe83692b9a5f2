/*
 * Handles a paged list of outpatients. On a right response it reads the Content list and the page
 * count from the OutPatient payload and hands them to the PatientView. SSO, ticket and login
 * errors go to showError. A transport error resets the search. Other failed responses call no view
 * method, unlike InHospitalListObserver, which shows no data in that case.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.Content;
import com.landatro.doctormrb.ui.main.patient.outhospital.bean.OutPatient;

import java.util.List;

import io.reactivex.disposables.Disposable;

class OutPatientListObserver extends LoadingObserver<BaseModel<OutPatient>> {
  final PatientPresenter presenter;

  final String action;

  OutPatientListObserver(PatientPresenter presenter, Context context, String action) {
    super(context);
    this.presenter = presenter;
    this.action=action;
  }

  @Override
  public void onNext(BaseModel<OutPatient> outPatientBaseModel) {
    super.onNext(outPatientBaseModel);
    if(outPatientBaseModel.isDataRight()&&outPatientBaseModel.getData()!=null){
        // getData() is read again in each branch to get the page count, so both values come from
        // the same payload object.
        List<Content> contents = outPatientBaseModel.getData().getContent();
        // Here "0" calls showMoreContents and "1" calls showContents. This mapping is the reverse
        // of InHospitalListObserver's, so each caller must pass the codes this observer expects.
        if(action.equals("0")){
            ((PatientView) presenter.getView()).showMoreContents(contents,outPatientBaseModel.getData().getPageCount());
        }else if(action.equals("1")){
            ((PatientView) presenter.getView()).showContents(contents, outPatientBaseModel.getData().getPageCount());
        }
    }else if(outPatientBaseModel.isSSOError()||outPatientBaseModel.isTIKETError()||outPatientBaseModel.isLOGINError()){
        presenter.getView().showError(outPatientBaseModel.getErrMsg());
    }
  }

  @Override
  public void onError(Throwable e) {
    super.onError(e);
    // On any transport error the search state is reset, while the list shown before is not touched
    // here.
    presenter.getView().resetSearch();
  }

  @Override
  public void onSubscribe(Disposable d) {
    super.onSubscribe(d);
  }
}
