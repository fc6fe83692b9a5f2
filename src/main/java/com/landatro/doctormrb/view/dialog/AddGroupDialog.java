/*
 * Shows the add-group layout in a dialog and exposes its quire, confirm and edit views, so the
 * caller attaches all behavior. The dialog itself handles no clicks.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

public class AddGroupDialog extends Dialog {
    private TextView quireView;
    private TextView confirmView;
    private EditText groupEditText;


    public AddGroupDialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dialog_add_group, null);
        quireView = (TextView) v.findViewById(R.id.tv_add_quire);
        confirmView = (TextView) v.findViewById(io.rong.callkit.R.id.tv_add_confirm);
        groupEditText = v.findViewById(R.id.edit_group);
        // super is used because this class's own setContentView overloads do nothing. This is the
        // only place content is set.
        super.setContentView(v);
    }

    public View getQuireView() {
        return quireView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    /**
     * Returned as View, so callers cast it to EditText to read or change its text.
     */
    public View getGroupEditText() {
        return groupEditText;
    }

    /**
     * The three overloads are ignored, so callers cannot replace the inflated layout.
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
