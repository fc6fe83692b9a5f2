/*
 * Forwards debounced clicks on the re-bind text view, tv_afresh_bind, to
 * CommunLayout.onViewClicked, which receives the clicked view and must tell the three bound views
 * apart by it.
 */
package com.landatro.doctormrb.ui.main.patient.inhospital;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 重新绑定点击监听
 */
class AfreshBindClickListener extends DebouncingOnClickListener {
    final CommunLayout_ViewBinding binding;
    final CommunLayout layout;

    AfreshBindClickListener(CommunLayout_ViewBinding binding, CommunLayout layout) {
        this.binding = binding;
        this.layout = layout;
    }
    @Override
    public void doClick(View view) {
        layout.onViewClicked(view);
    }
}
