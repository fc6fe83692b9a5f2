/*
 * Binds the conversation screen's group title text and three click targets to a
 * BaseConversationActivity, and later undoes that binding. The constructor looks up each view by
 * resource id and keeps it in a field so unbind can detach its listener. Clicks go to listener
 * objects that hold both this binding and the activity. Unbind may run only once; a second call
 * throws.
 */
package com.landatro.doctormrb.chat.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.JXZLDoctor.hessian.R;

public class BaseConversationActivity_ViewBinding implements Unbinder {
    private BaseConversationActivity   target;
    private View groupView;
    private View backView;
    private View groupDetailView;

    public BaseConversationActivity_ViewBinding(final BaseConversationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
        target.tvGroup = Utils.castView(view, R.id.tv_group, "field 'tvGroup'", TextView.class);
        groupView = view;
        view.setOnClickListener(new CloseClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_groupdetail, "method 'onViewClicked'");
        groupDetailView = view;
        view.setOnClickListener(new ConversationClickListener(this, target));
    }

    @Override
    public void unbind() {
        BaseConversationActivity target = this.target;
        // The target field doubles as the "still bound" flag. It is cleared before anything else,
        // so a repeated unbind fails fast instead of touching views a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGroup = null;

        groupView.setOnClickListener(null);
        groupView = null;
        backView.setOnClickListener(null);
        backView = null;
        groupDetailView.setOnClickListener(null);
        groupDetailView = null;
    }
}
