/*
 * OpenRevisitTipActivity.submitApply uses this converter. It sets the JsonResponseConverter result
 * type to BaseModel<Boolean> and keeps the activity.
 */
package com.landatro.doctormrb.services.consult;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class OpenConverterSubscriber extends JsonResponseConverter<BaseModel<Boolean>> {
  final OpenRevisitTipActivity activity;

  OpenConverterSubscriber(OpenRevisitTipActivity activity) {
    this.activity = activity;
  }
}
