/*
 * Converter that MineModel attaches to the version-check request, fixing its parsed result type to
 * BaseModel of AppVersion; the model passes itself in.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.mociredoctor.AppUpdateManager.AppVersion;

class AppVersionConverter extends JsonResponseConverter<BaseModel<AppVersion>> {
  final MineModel model;

  AppVersionConverter(MineModel model) {
    this.model = model;
  }
}
