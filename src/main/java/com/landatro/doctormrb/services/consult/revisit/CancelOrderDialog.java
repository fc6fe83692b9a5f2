/*
 * Dialog for choosing why an order is cancelled, with the reason held as a single string.
 * initViews seeds it with the first button's label, and CancelOrderCauseListener overwrites it on
 * each radio change. Callers read it with getCause and supply handlers for the two buttons.
 */
package com.landatro.doctormrb.services.consult.revisit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.JXZLDoctor.hessian.R;

public class CancelOrderDialog extends Dialog {

    private Button positiveButton, negativeButton;
    private TextView titleView;
    private RadioGroup causeGroup;
    RadioButton notBestButton;
    RadioButton serverButton;
    private String cause;

    public CancelOrderDialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancle_order_dialog, null);
        titleView = (TextView) view.findViewById(R.id.qu_approve_thro);
        causeGroup = (RadioGroup) view.findViewById(R.id.rg_cancle_cause);
        notBestButton = (RadioButton) view.findViewById(R.id.rb_not_mybest);
        serverButton = (RadioButton) view.findViewById(R.id.rb_cant_server);
        // Seeding before the listener is attached means getCause returns a label even if the
        // selection never changes.
        setCause(notBestButton.getText().toString());

        causeGroup.setOnCheckedChangeListener(new CancelOrderCauseListener(this));
        positiveButton = (Button) view.findViewById(R.id.qu_positiveButtons);
        negativeButton = (Button) view.findViewById(R.id.qu_negativeButtons);
        // Must call the parent, since the overrides below would drop the view.
        super.setContentView(view);
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    /**
     * Both button setters rely on initViews having run, which the constructor guarantees, so they
     * can be called right after construction.
     */
    public void setNegativeClickListener(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
    }

    public void setPositiveClickListener(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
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
