/*
 * Debounced click handler that the binding attaches to the entire_countruy view. It forwards to
 * SelectPrivenceActivity.onViewClicked, which posts an empty SELECT_CITY selection and closes the
 * screen.
 */
package com.landatro.doctormrb.ui.selectprivence;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EntireCountryClickListener extends DebouncingOnClickListener {
	final SelectPrivenceActivity_ViewBinding binding;
	final SelectPrivenceActivity activity;

	EntireCountryClickListener(SelectPrivenceActivity_ViewBinding binding,
			SelectPrivenceActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		activity.onViewClicked(view);
	}
}
