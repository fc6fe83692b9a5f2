/*
 * Wires SelectPrivenceActivity's views in Butter Knife's way. The constructor finds each required
 * view in source, casts it to the field's type and stores it on the activity, then gives the three
 * clickable views debounced listeners. unbind undoes this, nulling the fields and removing the
 * listeners, and works only once. A view missing from the layout or of the wrong type makes the
 * constructor throw, with the quoted field text in the message.
 */
package com.landatro.doctormrb.ui.selectprivence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class SelectPrivenceActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; that null is how a second unbind is caught.
	 */
	private SelectPrivenceActivity target;

	/**
	 * The clickable views are kept so unbind can detach their listeners.
	 */
	private View tvCurPrivenceView;

	private View entireCountruyView;

	private View ivResetBackView;

	public SelectPrivenceActivity_ViewBinding(final SelectPrivenceActivity target, View source) {
		this.target = target;

		View view;
		target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
		// Clickable views are first found as plain View and then cast, so the same reference gets
		// the listener and is kept for unbind.
		view = Utils.findRequiredView(source, R.id.tv_cur_privence, "field 'tvCurPrivence' and method 'onViewClicked'");
		target.tvCurPrivence = Utils.castView(view, R.id.tv_cur_privence, "field 'tvCurPrivence'", TextView.class);
		tvCurPrivenceView = view;
		// Each listener holds the binding and the activity and sends the click to onViewClicked.
		view.setOnClickListener(new TvCurPrivenceClickListener(this, target));
		target.tvReLocat = Utils.findRequiredViewAsType(source, R.id.tv_re_locat, "field 'tvReLocat'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
		target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
		ivResetBackView = view;
		view.setOnClickListener(new IvResetBackClickListener(this, target));
		target.tvCurpriNohosptils = Utils.findRequiredViewAsType(source, R.id.tv_curpri_nohosptils, "field 'tvCurpriNohosptils'", TextView.class);
		view = Utils.findRequiredView(source, R.id.entire_countruy, "field 'entireCountruy' and method 'onViewClicked'");
		target.entireCountruy = Utils.castView(view, R.id.entire_countruy, "field 'entireCountruy'", TextView.class);
		entireCountruyView = view;
		view.setOnClickListener(new EntireCountryClickListener(this, target));
		// From here on the views have no click handler; they are only found, cast and assigned.
		target.privencesRecycler = Utils.findRequiredViewAsType(source, R.id.privences_recycler, "field 'privencesRecycler'", RecyclerView.class);
		target.citysRecycler = Utils.findRequiredViewAsType(source, R.id.citys_recycler, "field 'citysRecycler'", RecyclerView.class);
		target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
		target.tvCurLocat = Utils.findRequiredViewAsType(source, R.id.tv_cur_locat, "field 'tvCurLocat'", TextView.class);
		target.ivLocatPoint = Utils.findRequiredViewAsType(source, R.id.iv_locat_point, "field 'ivLocatPoint'", ImageView.class);
		target.tvPrivence = Utils.findRequiredViewAsType(source, R.id.tv_privence, "field 'tvPrivence'", TextView.class);
		target.barrier = Utils.findRequiredViewAsType(source, R.id.barrier, "field 'barrier'", TextView.class);
		target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
		target.privenceCity = Utils.findRequiredViewAsType(source, R.id.privence_city, "field 'privenceCity'", ConstraintLayout.class);
		target.baseline = Utils.findRequiredViewAsType(source, R.id.baseline, "field 'baseline'", TextView.class);
		target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
		target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
	}

	@Override
	public void unbind() {
		SelectPrivenceActivity target = this.target;
		// A second call fails here before it can touch fields that are already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTopTitle = null;
		target.tvCurPrivence = null;
		target.tvReLocat = null;
		target.ivResetBack = null;
		target.tvCurpriNohosptils = null;
		target.entireCountruy = null;
		target.privencesRecycler = null;
		target.citysRecycler = null;
		target.tvAdress = null;
		target.tvCurLocat = null;
		target.ivLocatPoint = null;
		target.tvPrivence = null;
		target.barrier = null;
		target.tvCity = null;
		target.privenceCity = null;
		target.baseline = null;
		target.guideline = null;
		target.constraintLayout = null;

		// Removing the listeners drops the views' references to the activity that each listener
		// holds.
		tvCurPrivenceView.setOnClickListener(null);
		tvCurPrivenceView = null;
		ivResetBackView.setOnClickListener(null);
		ivResetBackView = null;
		entireCountruyView.setOnClickListener(null);
		entireCountruyView = null;
	}
}
