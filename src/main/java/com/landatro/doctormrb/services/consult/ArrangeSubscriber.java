/*
 * RevisitPresenter.requestDoctorArrange hands this converter to OkGo. It sets the
 * JsonResponseConverter result type to BaseModel<DoctorArrange> and keeps the presenter.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.consult.bean.DoctorArrange;

class ArrangeSubscriber extends JsonResponseConverter<BaseModel<DoctorArrange>> {
  final RevisitPresenter presenter;

  ArrangeSubscriber(RevisitPresenter presenter) {
    this.presenter = presenter;
  }
}
