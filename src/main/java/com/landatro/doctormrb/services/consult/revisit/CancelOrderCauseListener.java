/*
 * Copies the checked radio button's label into the order-cancel dialog's cause. Only the two known
 * ids change it, and any other id leaves the cause as it was.
 */
package com.landatro.doctormrb.services.consult.revisit;

import android.widget.RadioGroup;

import com.JXZLDoctor.hessian.R;

class CancelOrderCauseListener implements RadioGroup.OnCheckedChangeListener {
	

final CancelOrderDialog dialog;
	
	CancelOrderCauseListener(CancelOrderDialog dialog){
		this.dialog=dialog;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		switch (checkedId) {
		case R.id.rb_not_mybest:
			dialog.setCause(dialog.notBestButton.getText().toString());
			break;
		case R.id.rb_cant_server:
			dialog.setCause(dialog.serverButton.getText().toString());
			break;
		}
	}

}
