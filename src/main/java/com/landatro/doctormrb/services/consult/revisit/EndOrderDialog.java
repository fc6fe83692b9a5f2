/*
 * Confirmation dialog for ending an order, with no choice of reason. It inflates its layout once
 * in the constructor, keeps references to the title and two buttons, and lets callers attach click
 * handlers to the buttons.
 */
package com.landatro.doctormrb.services.consult.revisit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

public class EndOrderDialog extends Dialog {

    private Button positiveButton, negativeButton;
    private TextView titleView;

    public EndOrderDialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.end_order_dialog, null);
        titleView = (TextView) view.findViewById(R.id.qu_approve_thro);
        positiveButton = (Button) view.findViewById(R.id.qu_positiveButtons);
        negativeButton = (Button) view.findViewById(R.id.qu_negativeButtons);
        // Calls the parent directly, since the overrides below would drop any view passed to them.
        super.setContentView(view);
    }


    /**
     * Replaces any earlier handler, and nothing here dismisses the dialog, so the handler decides
     * whether it closes.
     */
    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
    }

    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    // The content is set once in initViews; later calls are ignored.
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
