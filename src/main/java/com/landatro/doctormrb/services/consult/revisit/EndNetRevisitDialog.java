/*
 * Dialog for choosing why an online revisit is ended. initViews fills a list with the first
 * button's label and code 1, stores it as the causes and passes the same list to
 * EndNetRevisitCauseListener. That listener clears and refills the list on each radio change.
 * Callers read label and code with getCauses and wire the two buttons through the setters.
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

public class EndNetRevisitDialog extends Dialog {

    private Button positiveButton, negativeButton;
    private TextView titleView;
    private RadioGroup causeGroup;
    RadioButton notBestButton;
    RadioButton serverButton;
    /**
     * The field initializer runs before the constructor body, so initViews replaces this empty
     * list with the shared one.
     */
    private ArrayList<String> causes = new ArrayList<>();

    public EndNetRevisitDialog(Context context) {
        super(context, R.style.CustomDialog);
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.end_netrevisit_dialog, null);
        titleView = (TextView) view.findViewById(R.id.qu_approve_thro);
        causeGroup = (RadioGroup) view.findViewById(R.id.rg_cancle_cause);
        notBestButton = (RadioButton) view.findViewById(R.id.rb_not_mybest);
        serverButton = (RadioButton) view.findViewById(R.id.rb_cant_server);
        // Picking the second reason later turns this same list into that button's label followed
        // by 2.
        ArrayList<String> items = new ArrayList<>();
        items.add(notBestButton.getText().toString());
        items.add("1");
        setCauses(items);
        causeGroup.setOnCheckedChangeListener(new EndNetRevisitCauseListener(this, items));
        positiveButton = (Button) view.findViewById(R.id.qu_positiveButtons);
        negativeButton = (Button) view.findViewById(R.id.qu_negativeButtons);
        // Has to reach the parent, because this class's overrides would discard the view.
        super.setContentView(view);
    }

    public ArrayList<String> getCauses() {
        return causes;
    }

    /**
     * A caller-supplied list is detached from the listener until the next radio change puts the
     * shared list back.
     */
    public void setCauses(ArrayList<String> causes) {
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
