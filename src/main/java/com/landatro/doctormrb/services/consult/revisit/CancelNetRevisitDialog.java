/*
 * Dialog asking for a reason to cancel an online revisit. initViews preselects the first reason by
 * filling a three-item list with label, refund notice and code 1. It then gives that same list to
 * CancelCauseListener, which refills it on each radio change. Callers read the current list
 * through getCauses and attach their own handlers to the two buttons.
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

import java.util.ArrayList;
import java.util.List;

public class CancelNetRevisitDialog extends Dialog {

    private Button positiveButton, negativeButton;
    private TextView titleView;
    private RadioGroup causeGroup;
    RadioButton notBestButton;
    RadioButton serverButton;
    RadioButton otherButton;
    /**
     * Normally the list shared with the listener, so a reference a caller kept changes along with
     * the selection.
     */
    private List<String> causes;

    public CancelNetRevisitDialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancle_netrevisit_dialog, null);
        titleView = (TextView) view.findViewById(R.id.qu_approve_thro);
        causeGroup = (RadioGroup) view.findViewById(R.id.rg_cancle_cause);
        notBestButton = (RadioButton) view.findViewById(R.id.rb_not_mybest);
        serverButton = (RadioButton) view.findViewById(R.id.rb_cant_server);
        otherButton = (RadioButton) view.findViewById(R.id.rb_cant_other);
        ArrayList<String> items = new ArrayList<>();
        items.add(notBestButton.getText().toString());
        items.add("本次就诊已取消（疾病/科室不符复诊要求），诊疗费将在3~5个工作日退回到支付账户");
        items.add("1");
        // Gives getCauses a value before any radio change, with code 1 for the first reason.
        setCauses(items);
        causeGroup.setOnCheckedChangeListener(new CancelCauseListener(this, items));
        positiveButton = (Button) view.findViewById(R.id.qu_positiveButtons);
        negativeButton = (Button) view.findViewById(R.id.qu_negativeButtons);
        // Must go to the parent, because this class's own setContentView overrides would discard
        // the view.
        super.setContentView(view);
    }

    public List<String> getCauses() {
        return causes;
    }

    /**
     * Only swaps the reference; the next radio change sets it back to the listener's list.
     */
    public void setCauses(List<String> causes) {
        this.causes = causes;
    }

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
