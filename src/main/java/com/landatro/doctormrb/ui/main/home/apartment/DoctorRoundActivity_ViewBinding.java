/*
 * Binds DoctorRoundActivity's view fields to the views under a layout root, wires the four
 * clickable views, and undoes all of it in unbind. The constructor looks up each view by id
 * through ButterKnife's Utils; a missing required id throws, and the description strings name the
 * field in that error. The four views given click listeners are also kept in private fields,
 * because unbind must detach their listeners after the target's fields are cleared. unbind may run
 * once, and a second call throws.
 */
package com.landatro.doctormrb.ui.main.home.apartment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 查房
 */
public class DoctorRoundActivity_ViewBinding implements Unbinder {
    private DoctorRoundActivity target;

    /**
     * source must contain every bound id; target's fields are written directly, so they must stay
     * non-private in the activity.
     */
    public DoctorRoundActivity_ViewBinding(DoctorRoundActivity target, View source) {
        this.target = target;

        target.ivResetBack = Utils.findRequiredViewAsType(source, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // Each clickable view is fetched as a plain View, cast into the target field, kept in this
        // binding and given its own listener built from this binding and the target.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        // The four wired ids match the @OnClick list on the activity's onViewClicked.
        view.setOnClickListener(new DoctorRoundSearchClickListener(this, target));
        target.llSift = Utils.findRequiredViewAsType(source, R.id.ll_sift, "field 'llSift'", LinearLayout.class);
        target.llInhospital = Utils.findRequiredViewAsType(source, R.id.ll_inhospital, "field 'llInhospital'", LinearLayout.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_patient_ward, "field 'tvPatientWard' and method 'onViewClicked'");
        target.tvPatientWard = Utils.castView(view1, R.id.tv_patient_ward, "field 'tvPatientWard'", TextView.class);
        patientWardView = view1;
        view1.setOnClickListener(new PatientWardClickListener(this, target));
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_patient_code, "field 'tvPatientCode' and method 'onViewClicked'");
        target.tvPatientCode = Utils.castView(view2, R.id.tv_patient_code, "field 'tvPatientCode'", TextView.class);
        patientCodeView = view2;
        view2.setOnClickListener(new PatientCodeClickListener(this, target));
        target.rcyOutView = Utils.findRequiredViewAsType(source, R.id.rcy_out_view, "field 'rcyOutView'", XRecyclerView.class);
        target.ivDataAbnormal = Utils.findRequiredViewAsType(source, R.id.iv_data_abnormal, "field 'ivDataAbnormal'", ImageView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.tvAfreshLoad = Utils.findRequiredViewAsType(source, R.id.tv_afresh_load, "field 'tvAfreshLoad'", TextView.class);
        target.tvAfreshBind = Utils.findRequiredViewAsType(source, R.id.tv_afresh_bind, "field 'tvAfreshBind'", TextView.class);
        target.tvAfreshRegister = Utils.findRequiredViewAsType(source, R.id.tv_afresh_register, "field 'tvAfreshRegister'", TextView.class);
        target.re_commonality = Utils.findRequiredViewAsType(source, R.id.resource_commonality,
                "field 're_commonality'", ConstraintLayout.class);
        target.rcvWard = Utils.findRequiredViewAsType(source, R.id.rcv_ward, "field 'rcvWard'", XRecyclerView.class);
        target.rcvCode = Utils.findRequiredViewAsType(source, R.id.rcv_code, "field 'rcvCode'", XRecyclerView.class);
        target.relayWard = Utils.findRequiredViewAsType(source, R.id.relay_ward, "field 'relayWard'", RelativeLayout.class);
        View view3;
        view3 = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
        target.llGoBack = Utils.castView(view3, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
        goBackView = view3;
        view3.setOnClickListener(new DoctorRoundBackClickListener(this, target));

    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a repeated call hits the check and
        // throws instead of clearing again.
        DoctorRoundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views so the activity no longer holds them after unbinding.
        target.ivResetBack = null;
        target.tvTopTitle = null;
        target.tvSearch = null;
        target.llSift = null;
        target.llInhospital = null;
        target.tvPatientWard = null;
        target.tvPatientCode = null;
        target.rcyOutView = null;
        target.ivDataAbnormal = null;
        target.tvData = null;
        target.tvAfreshLoad = null;
        target.tvAfreshBind = null;
        target.tvAfreshRegister = null;
        target.re_commonality = null;
        target.rcvWard = null;
        target.rcvCode = null;
        target.relayWard = null;
        target.llGoBack = null;

        // Listeners are detached through the views kept here, because the target's fields are
        // already null.
        searchView.setOnClickListener(null);
        searchView = null;
        patientWardView.setOnClickListener(null);
        patientWardView = null;
        patientCodeView.setOnClickListener(null);
        patientCodeView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }

    /**
     * Set only in the constructor and cleared in unbind, so they are non-null only between those
     * two calls.
     */
    private View searchView;
    private View patientWardView;
    private View patientCodeView;
    private View goBackView;
}
