/*
 * RevisitPresenter.requestCheckOpen uses this converter. It sets the JsonResponseConverter result
 * type to BaseModel<Boolean> and keeps the presenter.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class OpenApplySubscriber extends JsonResponseConverter<BaseModel<Boolean>> {
  final RevisitPresenter presenter;

  OpenApplySubscriber(RevisitPresenter presenter) {
    this.presenter = presenter;
  }
}
