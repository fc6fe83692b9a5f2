/*
 * Handles the patient-list response. Usable JhMessage data is split into its patient list and page
 * count and sent to one of two view methods chosen by type. An SSO error shows the server's
 * message, and other replies show showLoadError. Transport errors also end in showLoadError,
 * unlike the two code-list subscribers, which show a fixed message.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.content.Context;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.observer.LoadingObserver;
import com.landatro.doctormrb.ui.main.patient.inhospital.JhMessage;
import com.landatro.doctormrb.ui.main.patient.inhospital.PatientInfo;

import java.util.List;

import io.reactivex.disposables.Disposable;

class PatientListSubscriber extends LoadingObserver<BaseModel<JhMessage>>{

    final DoctorRoundPresenter presenter;
    final String type;

    PatientListSubscriber(DoctorRoundPresenter presenter, Context context, String type) {
        super(context);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.getView().showLoadError();
    }

    @Override
    public void onNext(BaseModel<JhMessage> model) {
        super.onNext(model);

        if (model.isDataRight() && model.getData() != null) {
            JhMessage message = model.getData();
            int page = message.getPages();
            List<PatientInfo> patients = message.getList();
            // "0" goes to showPatientList and "1" to showPatientListByState. Any other value, such
            // as "2", drops usable data without calling the view.
            if (this.type.equals("0")) {
                DoctorRoundPresenter roundPresenter = this.presenter;
                roundPresenter.getView().showPatientList(patients, page);
            } else if (this.type.equals("1")) {
                DoctorRoundPresenter roundPresenter = this.presenter;
                roundPresenter.getView().showPatientListByState(patients, page);
            }
        } else if (model.isSSOError()) {
            this.presenter.getView().showErrorMessage(model.getErrMsg());
        } else {
            this.presenter.getView().showLoadError();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
    }
}
