/*
 * Inflates the patient dialog layout once and keeps references to its text views, the add-group
 * layout, the group XRecyclerView and the edit field. Getters hand these out so the caller
 * attaches all behavior; the dialog itself handles no clicks.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PatientDialog extends Dialog {
    private TextView quireText;
    private TextView confirmText;
    private TextView addGroupText;
    private TextView addQuireText;
    private LinearLayout patientLayout;
    private RelativeLayout addGroupLayout;
    private XRecyclerView groupRecycler;
    private TextView addConfirmText;
    private EditText groupEdit;
    private TextView nameText;

    public PatientDialog(Context context) {
        // Views are bound in the constructor, so the getters return them right after construction,
        // before show().
        super(context, R.style.CustomDialog);
        bindViews();
    }

    private void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.patient_dialog, null);
        nameText = v.findViewById(R.id.tv_name);
        quireText = (TextView) v.findViewById(R.id.tv_quire);
        confirmText = (TextView) v.findViewById(io.rong.callkit.R.id.tv_confirm);
        addGroupText = v.findViewById(R.id.tv_add_group);
        addQuireText = v.findViewById(R.id.tv_add_quire);
        addConfirmText = v.findViewById(io.rong.callkit.R.id.tv_add_confirm);
        patientLayout = v.findViewById(R.id.ll_patient_dialog);
        addGroupLayout = v.findViewById(R.id.rl_add_group);
        groupRecycler = v.findViewById(R.id.rcv_group);
        groupEdit = v.findViewById(R.id.edit_group);
        // super is used because the overrides below ignore every setContentView call.
        super.setContentView(v);
    }

    public View getAddGroupView() {
        return addGroupText;
    }

    public View getAddConfirmView(){
        return addConfirmText;
    }

    public View getAddQuireView(){
        return addQuireText;
    }

    public View getQuireView(){
        return quireText;
    }

    public View getConfirmView(){
        return confirmText;
    }

    /**
     * All getters return View; callers cast, for example to EditText or XRecyclerView, to use
     * type-specific methods.
     */
    public View getGroupEditView(){
        return groupEdit;
    }

    public View getAddGroupLayout() {
        return addGroupLayout;
    }

    public View getGroupRecycler(){
        return groupRecycler;
    }

    public View getNameView() {
        return nameText;
    }

    /**
     * These overrides are no-ops, keeping the constructor's layout as the only content.
     */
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
