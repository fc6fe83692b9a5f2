/*
 * Keeps the preview screen's page counter in step with the pager by rewriting the indicator text
 * whenever a page becomes selected.
 */
package com.landatro.doctormrb.services.consult.consultimage;

import androidx.viewpager.widget.ViewPager;

import com.JXZLDoctor.hessian.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PreViewPhotoActivity activity;
   PageChangeListener(PreViewPhotoActivity activity){
	   this.activity=activity;
   }
	@Override
	public void onPageSelected(int position) {
		// The zero-based position is shifted by one for display, so on the third of five pages the
		// resource gets 3 and 5.
		String text = activity.getString(R.string.viewpager_indicator,
				position + 1, activity.mPager.getAdapter().getCount());
		activity.indicator.setText(text);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
}
