/*
 * Rewrites the cancel dialog's shared cause list when one of three known radio buttons is checked.
 * After such a choice the list holds the button label, a refund notice and a code from 1 to 3.
 */
package com.landatro.doctormrb.services.consult.revisit;

import android.widget.RadioGroup;

import com.JXZLDoctor.hessian.R;

import java.util.ArrayList;

class CancelCauseListener implements RadioGroup.OnCheckedChangeListener {

final CancelNetRevisitDialog dialog;
final ArrayList items;
CancelCauseListener(CancelNetRevisitDialog dialog,ArrayList items){
	this.dialog=dialog;
	this.items=items;
}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rb_not_mybest:
			// The list is the same object the dialog already holds, so it is emptied and refilled
			// in place before being set again.
			items.clear();
			items.add(dialog.notBestButton.getText().toString());
			items.add("本次就诊已取消（疾病/科室不符复诊要求），诊疗费将在3~5个工作日退回原账户");
			items.add("1");
			dialog.setCauses(items);
			break;
		case R.id.rb_cant_server:
			items.clear();
			items.add(dialog.serverButton.getText().toString());
			items.add("本次就诊已取消（预约科室/医生有误），诊疗费将在3~5个工作日退回到支付账户");
			items.add("2");
			dialog.setCauses(items);
			break;
		case R.id.rb_cant_other:
			items.clear();
			items.add(dialog.otherButton.getText().toString());
			items.add("本次就诊已取消（目前无法提供服务），诊疗费将在3~5个工作日退回到支付账户");
			items.add("3");
			dialog.setCauses(items);
			break;
		// Any other id leaves the previous choice in place.
		default:
			break;
		}
	}

}
