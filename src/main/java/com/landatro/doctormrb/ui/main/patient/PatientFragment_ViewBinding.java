/*
 * Binds the PatientFragment's view fields to views found in the given root and wires click
 * listeners, using ButterKnife's Unbinder contract. The constructor resolves every required view
 * by id, and a missing view or wrong type throws with the quoted field description. Six clickable
 * views get listeners and are also stored here, so unbind can remove those listeners later. unbind
 * reverses the work: it clears the fragment's view fields and listeners, and it may run only once
 * per binding.
 */
package com.landatro.doctormrb.ui.main.patient;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PatientFragment_ViewBinding implements Unbinder {
  /**
   * Bound target; set to null by unbind, which marks the binding as cleared.
   */
  private PatientFragment patientFragment;

  /**
   * Each of these six fields holds a clickable view only so unbind can detach its listener without
   * looking it up again.
   */
  private View searchView;
  private View inhospitalView;
  private View wardView;
  private View codeView;
  private View siftView;
  private View relayWardView;

  public PatientFragment_ViewBinding(final PatientFragment patientFragment, View source) {
    this.patientFragment = patientFragment;

    // Non-clickable views are resolved and cast in one step; the quoted text only labels the
    // failure message.
    patientFragment.bringToFront = Utils.findRequiredViewAsType(source, R.id.fr_water_home, "field 'bringToFront'", ConstraintLayout.class);
    patientFragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_patient, "field 'mTabLayout'", TabLayout.class);
    patientFragment.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_emr, "field 'mViewPager'", ViewPager.class);
    View view;
    // Clickable views are found first as plain View, then cast into the fragment field, and the
    // same instance is kept locally for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    patientFragment.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new PatientFragmentClickListener(this, patientFragment));
    view = Utils.findRequiredView(source, R.id.ll_inhospital, "field 'llInhospital' and method 'onViewClicked'");
    patientFragment.llInhospital = Utils.castView(view, R.id.ll_inhospital, "field 'llInhospital'", LinearLayout.class);
    inhospitalView = view;
    view.setOnClickListener(new PatientFragmentBindingClickListener(this, patientFragment));
    view = Utils.findRequiredView(source, R.id.tv_patient_ward, "field 'tvPatientWard' and method 'onViewClicked'");
    patientFragment.tvPatientWard = Utils.castView(view, R.id.tv_patient_ward, "field 'tvPatientWard'", TextView.class);
    wardView = view;
    view.setOnClickListener(new PatientClickListener(this, patientFragment));
    view = Utils.findRequiredView(source, R.id.tv_patient_code, "field 'tvPatientCode' and method 'onViewClicked'");
    patientFragment.tvPatientCode = Utils.castView(view, R.id.tv_patient_code, "field 'tvPatientCode'", TextView.class);
    codeView = view;
    view.setOnClickListener(new PatientBindingClickListener(this, patientFragment));
    view = Utils.findRequiredView(source, R.id.ll_sift, "field 'llSift' and method 'onViewClicked'");
    patientFragment.llSift = Utils.castView(view, R.id.ll_sift, "field 'llSift'", LinearLayout.class);
    siftView = view;
    view.setOnClickListener(new PatientViewClickListener(this, patientFragment));
    view = Utils.findRequiredView(source, R.id.relay_ward, "field 'relayWard' and method 'onViewClicked'");
    patientFragment.relayWard = Utils.castView(view, R.id.relay_ward, "field 'relayWard'", RelativeLayout.class);
    relayWardView = view;
    // The relay ward view gets a listener of the same class as the search view, as a new instance.
    view.setOnClickListener(new PatientFragmentClickListener(this, patientFragment));
    patientFragment.rcvWard = Utils.findRequiredViewAsType(source, R.id.rcv_ward, "field 'rcvWard'", XRecyclerView.class);
    patientFragment.rcvCode = Utils.findRequiredViewAsType(source, R.id.rcv_code, "field 'rcvCode'", XRecyclerView.class);
    patientFragment.llConstView = Utils.findRequiredViewAsType(source, R.id.ll_const_view, "field 'llConstView'", ConstraintLayout.class);
    patientFragment.reWardCode = Utils.findRequiredViewAsType(source, R.id.re_ward_code, "field 'reWardCode'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PatientFragment target = patientFragment;
    // A second unbind fails fast, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure part-way still marks
    // this binding as used.
    patientFragment = null;

    target.bringToFront = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.tvSearch = null;
    target.llInhospital = null;
    target.tvPatientWard = null;
    target.tvPatientCode = null;
    target.llSift = null;
    target.relayWard = null;
    target.rcvWard = null;
    target.rcvCode = null;
    target.llConstView = null;
    target.reWardCode = null;

    // Removing listeners stops the retained views from calling into the fragment after the binding
    // ends.
    searchView.setOnClickListener(null);
    searchView = null;
    inhospitalView.setOnClickListener(null);
    inhospitalView = null;
    wardView.setOnClickListener(null);
    wardView = null;
    codeView.setOnClickListener(null);
    codeView = null;
    siftView.setOnClickListener(null);
    siftView = null;
    relayWardView.setOnClickListener(null);
    relayWardView = null;
  }
}
