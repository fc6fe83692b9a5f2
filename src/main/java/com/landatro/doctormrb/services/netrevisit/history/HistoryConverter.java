/*
 * JSON response converter typed to a BaseModel that wraps a list of consultations; it only adds a
 * field holding the model that created it.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.doctormrb.common.net.model.BaseModel;
import com.landatro.doctormrb.common.request.converter.JsonResponseConverter;
import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

import java.util.List;

class HistoryConverter extends JsonResponseConverter<BaseModel<List<ListFurthConsult>>> {

   final HistoryModel model;

   HistoryConverter(HistoryModel model) {
      this.model = model;
   }
}
