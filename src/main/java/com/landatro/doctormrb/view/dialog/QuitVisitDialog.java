/*
 * Shows the quit-visit layout in a dialog with the HealthDialog theme. It exposes the
 * consult-doctor and confirm views so the caller attaches their click handling.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.callkit.R;

public class QuitVisitDialog extends Dialog {
    private TextView consultDoctorView;
    private TextView confirmView;

    /**
     * Views are bound in the constructor, so the getters work before show().
     */
    public QuitVisitDialog(Context context) {
        super(context, R.style.HealthDialog);
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(com.JXZLDoctor.hessian.R.layout.dialog_quitdoctor_visit, null);
        consultDoctorView = (TextView) v.findViewById(R.id.tv_cousult_doctor);
        confirmView = (TextView) v.findViewById(R.id.tv_add_confirm);
        // super is used because this class's setContentView overloads do nothing, so the layout
        // set here cannot be replaced.
        super.setContentView(v);
    }

    public View getConsultDoctorView() {
        return consultDoctorView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }
}
