/*
 * Builds a themed dialog from a fixed layout and exposes its cancel and confirm views, so callers
 * attach their own click handlers through the two getters.
 */
package com.landatro.doctormrb.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.callkit.R;

public class QuitLoginDialog extends Dialog {
    private TextView cancelView,confirmView;

    /**
     * The three setContentView overrides do nothing, so callers can't replace the layout set in
     * initView.
     */
    @Override
    public void setContentView(View view) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(int layoutResId) {
    }

    public QuitLoginDialog(Context context) {
        super(context,R.style.Dialog);
        initView();
    }

    public View getCancelView() {
        return cancelView;
    }

    public View getConfirmView() {
        return confirmView;
    }

    private void initView() {

        View mView = LayoutInflater.from(getContext()).inflate(com.JXZLDoctor.hessian.R.layout.dialog_quit_login,null);

       cancelView = mView.findViewById(com.JXZLDoctor.hessian.R.id.tv_add_quire);
       confirmView = mView.findViewById(R.id.tv_add_confirm);
        // Goes to super because this class's own setContentView overrides ignore their arguments.
        super.setContentView(mView);
    }

}
