/*
 * When one of the two known radio buttons is checked, refills the end-revisit dialog's shared
 * cause list with the chosen label and its code, 1 or 2.
 */
package com.landatro.doctormrb.services.consult.revisit;

import android.widget.RadioGroup;

import com.JXZLDoctor.hessian.R;

import java.util.ArrayList;

class EndNetRevisitCauseListener implements RadioGroup.OnCheckedChangeListener {

	final EndNetRevisitDialog dialog;
	final ArrayList items;
	EndNetRevisitCauseListener(EndNetRevisitDialog dialog,ArrayList items){
		this.dialog=dialog;
		this.items=items;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_not_mybest:
			// Clearing first keeps the list at exactly two items however often the choice changes.
			items.clear();
			items.add(dialog.notBestButton.getText().toString());
			items.add("1");
			dialog.setCauses(items);
			break;
		case R.id.rb_cant_server:
			items.clear();
			items.add(dialog.serverButton.getText().toString());
			items.add("2");
			dialog.setCauses(items);
			break;
		}
	}
}
