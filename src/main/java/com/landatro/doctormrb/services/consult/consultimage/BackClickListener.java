/*
 * Click handler that the view binding creates for the back view. Each click that passes the
 * debounce is forwarded to the activity's onViewClicked, which finishes the preview screen.
 */
package com.landatro.doctormrb.services.consult.consultimage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {

final PreViewPhotoActivity activity;
final PreViewPhotoActivity_ViewBinding binding;
   BackClickListener(PreViewPhotoActivity_ViewBinding binding,PreViewPhotoActivity activity){
	   this.binding=binding;
	   this.activity=activity;
   }
	@Override
	public void doClick(View p0) {
		activity.onViewClicked();
	}
}
