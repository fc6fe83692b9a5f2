/*
 * Builds a confirmation dialog from a fixed layout and lets callers attach click handlers to its
 * two buttons. The constructor inflates the layout and installs it through the parent's
 * setContentView. This class's own setContentView overrides do nothing, so the layout cannot be
 * replaced from outside. Listeners can be set any time after construction, because the buttons are
 * looked up during it.
 */
package com.landatro.doctormrb.rongcloud.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

/**
 * 退出群聊
 */

public class QuitGroupDialog extends Dialog {

    private TextView approveThrough;
    private Button positiveButton;

    private Button negativeButton;

    public QuitGroupDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    /**
     * Left empty so that later calls keep the layout from initView; the two overloads below behave
     * the same way.
     */
    @Override
    public void setContentView(int layoutResId) {

    }

    @Override
    public void setContentView(View view) {

    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {

    }

    private void initView() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.quitgroup_dialog, null);
        approveThrough = (TextView) layout.findViewById(R.id.qu_approve_thro);
        positiveButton = (Button) layout.findViewById(R.id.qu_positiveButtons);
        negativeButton = (Button) layout.findViewById(R.id.qu_negativeButtons);

        // Calls the parent directly, because this class's own setContentView overrides discard
        // whatever they are given.
        super.setContentView(layout);
    }

    /**
     * Returns the text view found in the inflated layout, typed as a plain View.
     */
    public View getApproveThrough() {

        return approveThrough;
    }

    public void setNegativeClickListener(View.OnClickListener listener) {

        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveClickListener(View.OnClickListener listener) {

        positiveButton.setOnClickListener(listener);
    }
}
