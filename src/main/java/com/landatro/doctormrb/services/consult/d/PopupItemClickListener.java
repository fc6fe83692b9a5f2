/*
 * Handles a row tap in OrderCancelPopup. It dismisses the popup first, then passes the tapped
 * position to the listener if one is set.
 */
package com.landatro.doctormrb.services.consult.d;

import android.view.View;
import android.widget.AdapterView;

class PopupItemClickListener implements AdapterView.OnItemClickListener {

  final OrderCancelPopup popup;

  PopupItemClickListener(OrderCancelPopup popup) {
    this.popup = popup;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    popup.dismiss();
    if (popup.getListener() != null) {
      popup.getListener().onSelected(position);
    }
  }
}
