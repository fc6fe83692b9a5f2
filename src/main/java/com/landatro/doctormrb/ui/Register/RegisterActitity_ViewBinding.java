/*
 * Wires RegisterActitity's widgets and click handlers from its inflated layout, and unbind undoes
 * that wiring. The constructor finds each view by id in source and casts it into the activity's
 * field. For the five clickable views it also attaches a debouncing listener that forwards to
 * onViewClicked. Those five views are kept here too, because unbind must detach their listeners
 * after clearing the activity's fields. The constructor runs once, and unbind may run only once
 * after it.
 */
package com.landatro.doctormrb.ui.Register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class RegisterActitity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private RegisterActitity target;

    /**
     * Kept only so unbind can remove the listener the constructor attached.
     */
    private View ivResetBackView;
    private View ivResterPowView;
    private View btResgiterView;
    private View txtServiceAgreementView;
    private View txtPrivatePolicyView;

    /**
     * ButterKnife's lookups fail with the quoted field and method description when an id is
     * missing from source, so dropping one of these ids from the layout breaks screen creation.
     */
    public RegisterActitity_ViewBinding(final RegisterActitity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_reset_back, "field 'ivResetBack' and method 'onViewClicked'");
        target.ivResetBack = Utils.castView(view, R.id.iv_reset_back, "field 'ivResetBack'", ImageView.class);
        ivResetBackView = view;
        // The back arrow uses the named BackClickListener and the other four use anonymous
        // listeners; all of them forward to onViewClicked.
        view.setOnClickListener(new BackClickListener(this, target));
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rester_pow, "field 'ivResterPow' and method 'onViewClicked'");
        target.ivResterPow = Utils.castView(view, R.id.iv_rester_pow, "field 'ivResterPow'", ImageView.class);
        ivResterPowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'mEtPhone'", EditText.class);
        target.mEtAuth = Utils.findRequiredViewAsType(source, R.id.et_register_auth, "field 'mEtAuth'", EditText.class);
        target.btResetAuth = Utils.findRequiredViewAsType(source, R.id.bt_reset_auth, "field 'btResetAuth'", Button.class);
        target.mEtPwsd = Utils.findRequiredViewAsType(source, R.id.et_register_pwsd, "field 'mEtPwsd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_resgiter, "field 'btResgiter' and method 'onViewClicked'");
        target.btResgiter = Utils.castView(view, R.id.bt_resgiter, "field 'btResgiter'", Button.class);
        btResgiterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llReLine = Utils.findRequiredViewAsType(source, R.id.ll_re_line, "field 'llReLine'", LinearLayout.class);
        target.ctvAgreement = Utils.findRequiredViewAsType(source, R.id.ctv_agreement, "field 'ctvAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.txt_service_agreement, "field 'txtServiceAgreement' and method 'onViewClicked'");
        target.txtServiceAgreement = Utils.castView(view, R.id.txt_service_agreement, "field 'txtServiceAgreement'", TextView.class);
        txtServiceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The privacy-policy text has a click handler but no activity field, so only its view is
        // kept here.
        view = Utils.findRequiredView(source, R.id.txt_private_policy, "method 'onViewClicked'");
        txtPrivatePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActitity target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to the views; any later use of
        // them sees null.
        target.ivResetBack = null;
        target.tvTopTitle = null;
        target.tvHospital = null;
        target.ivResterPow = null;
        target.mEtPhone = null;
        target.mEtAuth = null;
        target.btResetAuth = null;
        target.mEtPwsd = null;
        target.btResgiter = null;
        target.llReLine = null;
        target.ctvAgreement = null;
        target.txtServiceAgreement = null;

        // The listeners hold target, so they are detached to stop the views keeping the activity
        // reachable.
        ivResetBackView.setOnClickListener(null);
        ivResetBackView = null;
        ivResterPowView.setOnClickListener(null);
        ivResterPowView = null;
        btResgiterView.setOnClickListener(null);
        btResgiterView = null;
        txtServiceAgreementView.setOnClickListener(null);
        txtServiceAgreementView = null;
        txtPrivatePolicyView.setOnClickListener(null);
        txtPrivatePolicyView = null;
    }
}
