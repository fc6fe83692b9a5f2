/*
 * Converter for the logout request that fixes its result type to BaseModel of String; MineModel
 * passes itself in.
 */
package com.landatro.doctormrb.ui.main.mine;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;

class StringResponseConverter extends JsonResponseConverter<BaseModel<String>> {
  final MineModel model;

  StringResponseConverter(MineModel model) {
    this.model = model;
  }
}
