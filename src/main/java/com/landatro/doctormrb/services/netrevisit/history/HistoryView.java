/*
 * Callbacks the presenter's subscriber uses to show a loaded list or an error message.
 */
package com.landatro.doctormrb.services.netrevisit.history;

import com.landatro.doctormrb.services.netrevisit.bean.ListFurthConsult;

import java.util.List;

public interface HistoryView {

  void showList(List<ListFurthConsult> object);

  void showError(String error);

}
