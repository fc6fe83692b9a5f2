/*
 * Forwards debounced clicks on the reload text view, tv_afresh_load, to
 * CommunLayout.onViewClicked, which shares one handler with the other two clickable views and
 * tells them apart by the view passed in.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 重新加载点击监听
 */
class AfreshLoadClickListener extends DebouncingOnClickListener {
    final CommunLayout_ViewBinding binding;
    final CommunLayout layout;

    AfreshLoadClickListener(CommunLayout_ViewBinding binding, CommunLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }
    @Override
    public void doClick(View view) {
        layout.onViewClicked(view);
    }
}
